// Stand-in for the Dotpay payment SDK (a payment service, not served here): a completed payment.
package pl.mobiltek.paymentsmobile.dotpay.model;

public class PaymentResult {

    private final String number;
    private final String control;

    public PaymentResult(String number, String control) {
        this.number = number;
        this.control = control;
    }

    /** The operation number of the payment. */
    public String getNumber() {
        return number;
    }

    public String getControl() {
        return control;
    }
}
