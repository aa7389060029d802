// Stand-in for Google Analytics for Android (a Google service, not served here): a product of an ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps fields as text under readable names, shown only through toString; the real class adds them
 * to hits as protocol parameters.
 */
public class Product {

    private final Map<String, String> values = new LinkedHashMap<>();

    public Product() {
    }

    private Product set(String name, Object value) {
        values.put(name, String.valueOf(value));
        return this;
    }

    public Product setId(String id) {
        return set("id", id);
    }

    public Product setName(String name) {
        return set("name", name);
    }

    public Product setCategory(String category) {
        return set("category", category);
    }

    public Product setBrand(String brand) {
        return set("brand", brand);
    }

    public Product setVariant(String variant) {
        return set("variant", variant);
    }

    public Product setPrice(double price) {
        return set("price", price);
    }

    public Product setQuantity(int quantity) {
        return set("quantity", quantity);
    }

    public Product setCouponCode(String couponCode) {
        return set("coupon", couponCode);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
