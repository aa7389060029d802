/*
 * Holds an order's delivery price and final price, read by Gson from the keys delivery and final.
 * Both default to 0 when missing.
 */
package pl.cysator.answer.common.api.model.responses.orders;

import com.google.gson.annotations.SerializedName;

public class OrderPriceResponse {

    @SerializedName("delivery")
    float deliveryPrice;

    @SerializedName("final")
    float finalPrice;

    public float getDeliveryPrice() {
        return deliveryPrice;
    }

    public float getFinalPrice() {
        return finalPrice;
    }
}
