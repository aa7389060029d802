package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * One component of an item's discount, with unit and total values.
 */
public class DiscountSingleComponent {

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private DiscountValue discountValue;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public DiscountValue getDiscountValue() {
        return discountValue;
    }
}
