// Stand-in for the Dotpay payment SDK (a payment service, not served here): how a payment ended.
package pl.mobiltek.paymentsmobile.dotpay.events;

import pl.mobiltek.paymentsmobile.dotpay.model.ErrorResult;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentResult;

/** Holds a payment result after success, an error result after failure. */
public class PaymentEndedEventArgs {

    private final PaymentResult paymentResult;
    private final ErrorResult errorResult;

    public PaymentEndedEventArgs(PaymentResult paymentResult, ErrorResult errorResult) {
        this.paymentResult = paymentResult;
        this.errorResult = errorResult;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public ErrorResult getErrorResult() {
        return errorResult;
    }
}
