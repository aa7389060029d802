// Stand-in for Google Analytics for Android (a Google service, not served here): builds hits as maps.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hit maps use readable keys such as type, category and dimension1, not the real Measurement
 * Protocol keys like &t, &ec and &cd1; each product or action is one entry holding its toString.
 */
public class HitBuilders {

    /** Collects the hit's parameters as readable name/value pairs. */
    protected static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> params = new LinkedHashMap<>();
        private int products;

        protected HitBuilder(String type) {
            params.put("type", type);
        }

        @SuppressWarnings("unchecked")
        protected T set(String name, String value) {
            params.put(name, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("dimension" + index, dimension);
        }

        public T addProduct(Product product) {
            products++;
            return set("product" + products, product.toString());
        }

        public T setProductAction(ProductAction action) {
            return set("productAction", action.toString());
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }
    }
}
