/*
 * Logs a completed purchase to Firebase Analytics as an "ecommerce_purchase" event carrying
 * currency, value and transaction id parameters.
 */
package pl.cysator.answer.common.helpers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtils {

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsUtils(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * putDouble unboxes value, so a null value throws NullPointerException before anything is
     * logged.
     */
    public void sendEcommercePurchaseEvent(String currency, Double value, String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
    }
}
