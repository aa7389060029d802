/*
 * Holds the gift card amount used on an order, read from key usedValue. It is 0 when missing.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderGiftcardResponse {

    @SerializedName("usedValue")
    float usedValue;

    public float getUsedValue() {
        return usedValue;
    }
}
