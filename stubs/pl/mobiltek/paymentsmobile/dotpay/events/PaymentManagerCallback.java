// Stand-in for the Dotpay payment SDK (a payment service, not served here): hears how a payment ended.
package pl.mobiltek.paymentsmobile.dotpay.events;

public interface PaymentManagerCallback {

    void onPaymentSuccess(PaymentEndedEventArgs paymentEndedEventArgs);

    void onPaymentFailure(PaymentEndedEventArgs paymentEndedEventArgs);
}
