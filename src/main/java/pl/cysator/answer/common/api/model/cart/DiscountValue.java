/*
 * Gson model of a discount amount split into a per-unit figure and a total, read from keys unit
 * and total; both read 0 when absent.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

public class DiscountValue {

    @SerializedName("unit")
    private float unitValue;

    @SerializedName("total")
    private float totalValue;

    public float getUnitValue() {
        return unitValue;
    }

    public float getTotalValue() {
        return totalValue;
    }
}
