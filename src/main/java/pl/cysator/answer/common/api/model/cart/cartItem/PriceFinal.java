/*
 * Gson model of a final price holding a unit figure and a total, from keys unit and total; both
 * read 0 when absent.
 */
package pl.cysator.answer.common.api.model.cart.cartItem;

import com.google.gson.annotations.SerializedName;

public class PriceFinal {

    @SerializedName("unit")
    private float unitPrice;

    @SerializedName("total")
    private float totalPrice;

    public float getUnitPrice() {
        return unitPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}
