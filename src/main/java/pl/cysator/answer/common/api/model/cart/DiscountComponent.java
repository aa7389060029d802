/*
 * Gson model of an item-level discount, holding the amount under key value and its parts under key
 * components. CartItem holds one under its discount key.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountComponent {

    @SerializedName("components")
    List<DiscountSingleComponent> discountSingleComponents;

    @SerializedName("value")
    private DiscountValue discountValue;


    public List<DiscountSingleComponent> getDiscountSingleComponents() {
        return discountSingleComponents;
    }

    public DiscountValue getDiscountValue() {
        return discountValue;
    }
}
