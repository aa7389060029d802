/*
 * One discount entry: its type, display name, and per-unit and total values. Discount holds a list
 * of these, and BasketRepository reads the type to detect code discounts.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

public class SingleDiscount {

    public static final String TAG = "SingleDiscount";

    /**
     * Compared with equals in BasketRepository, so a null type throws there.
     */
    private DiscountType discountType;
    private String discountName;
    private float unitValue;
    private float totalValue;

    public SingleDiscount(DiscountType discountType, String discountName, float unitValue, float totalValue) {
        this.discountType = discountType;
        this.discountName = discountName;
        this.unitValue = unitValue;
        this.totalValue = totalValue;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public float getUnitValue() {
        return unitValue;
    }

    public float getTotalValue() {
        return totalValue;
    }
}
