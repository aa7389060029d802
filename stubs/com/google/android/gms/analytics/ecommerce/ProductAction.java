// Stand-in for Google Analytics for Android (a Google service, not served here): the action of an ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps action and transaction fields as text under readable names, shown only through toString,
 * not as the real class's protocol parameters.
 */
public class ProductAction {

    private final Map<String, String> values = new LinkedHashMap<>();

    public ProductAction(String action) {
        set("action", action);
    }

    private ProductAction set(String name, Object value) {
        values.put(name, String.valueOf(value));
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        return set("step", step);
    }

    public ProductAction setTransactionId(String transactionId) {
        return set("id", transactionId);
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        return set("affiliation", affiliation);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return set("revenue", revenue);
    }

    public ProductAction setTransactionTax(double tax) {
        return set("tax", tax);
    }

    public ProductAction setTransactionShipping(double shipping) {
        return set("shipping", shipping);
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        return set("coupon", couponCode);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
