/*
 * Gson model of the cart-level discount, holding the amount under key value and the list of parts
 * under key components.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartDiscountResponse {

    @SerializedName("value")
    DiscountValue discountValue;

    /**
     * Null, not an empty list, when the JSON has no components key.
     */
    @SerializedName("components")
    List<GeneralSingleDiscount> singleDiscounts;

    public List<GeneralSingleDiscount> getSingleDiscounts() {
        return singleDiscounts;
    }

    public DiscountValue getDiscountValue() {
        return discountValue;
    }
}
