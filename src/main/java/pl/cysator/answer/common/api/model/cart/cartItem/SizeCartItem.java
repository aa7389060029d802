/*
 * Gson model of a variation's size: an int under key value and a name. The value reads 0 when
 * absent.
 */
package pl.cysator.answer.common.api.model.cart.cartItem;

import com.google.gson.annotations.SerializedName;

public class SizeCartItem {

    @SerializedName("value")
    private int value;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
