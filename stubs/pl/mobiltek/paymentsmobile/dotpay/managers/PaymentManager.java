// Stand-in for the Dotpay payment SDK (a payment service, not served here): runs a payment.
package pl.mobiltek.paymentsmobile.dotpay.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import pl.mobiltek.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.mobiltek.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.mobiltek.paymentsmobile.dotpay.model.ErrorResult;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentInformation;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentResult;

/**
 * No payment can be made here: every payment ends unpaid, with a failure, unless a test has set
 * the result of the next payment.
 */
public class PaymentManager {

    private static final PaymentManager INSTANCE = new PaymentManager();

    private String applicationVersion;
    private PaymentManagerCallback callback;
    private PaymentResult nextResult;

    private PaymentManager() {
    }

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setPaymentManagerCallback(PaymentManagerCallback callback) {
        this.callback = callback;
    }

    /** For tests: the next payment ends paid with this result. It is used once. */
    public synchronized void setNextPaymentResult(PaymentResult result) {
        nextResult = result;
    }

    /** The callback hears the end of the payment later on the main thread. */
    public void initialize(Activity activity, PaymentInformation paymentInformation) {
        PaymentResult result;
        synchronized (this) {
            result = nextResult;
            nextResult = null;
        }
        PaymentManagerCallback target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (result != null) {
                target.onPaymentSuccess(new PaymentEndedEventArgs(result, null));
            } else {
                target.onPaymentFailure(new PaymentEndedEventArgs(null,
                        new ErrorResult("The payment was not completed.")));
            }
        });
    }
}
