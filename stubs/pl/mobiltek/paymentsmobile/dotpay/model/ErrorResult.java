// Stand-in for the Dotpay payment SDK (a payment service, not served here): why a payment did not complete.
package pl.mobiltek.paymentsmobile.dotpay.model;

public class ErrorResult {

    private final String errorMessage;

    public ErrorResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
