/*
 * Gson model of a gift card applied to the cart: its code, the amount it started with (read from
 * key value) and the amount used.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

public class CartGiftcardResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("value")
    private float startedValue;

    @SerializedName("usedValue")
    private float usedValue;

    public float getUsedValue() {
        return usedValue;
    }

    public String getCode() {
        return code;
    }

    public float getStartedValue() {
        return startedValue;
    }
}
