/*
 * Gson model of the cart totals, with mutable float amounts for items, delivery and the final
 * price; the final price comes from key final.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

public class CartPriceModel {
    public static final String TAG = "CartPriceModel";
    /**
     * Primitive floats read 0 when their key is absent, so a missing amount looks the same as a
     * zero one.
     */
    @SerializedName("items")
    private float items;

    public float getItems() {
        return items;
    }

    public void setItems(float items) {
        this.items = items;
    }

    public float getDelivery() {
        return delivery;
    }

    public void setDelivery(float delivery) {
        this.delivery = delivery;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     * Declared after the accessors, but Gson binds fields by annotation, not by position, so field
     * order does not affect parsing.
     */
    @SerializedName("delivery")
    private float delivery;

    @SerializedName("final")
    private float finalPrice;
}
