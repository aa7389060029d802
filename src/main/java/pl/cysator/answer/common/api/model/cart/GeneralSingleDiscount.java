package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * One component of the cart-wide discount: its type ("discount_code", "ac", "discount" or
 * another), name and total value.
 */
public class GeneralSingleDiscount {

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private float discountValue;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public float getDiscountValue() {
        return discountValue;
    }
}
