/*
 * Gson model of a single price read from key unit; it reads 0 when the key is absent.
 */
package pl.cysator.answer.common.api.model.cart.cartItem;

import com.google.gson.annotations.SerializedName;

public class PriceUnit {

    @SerializedName("unit")
    private float price;

    public float getPrice() {
        return price;
    }
}
