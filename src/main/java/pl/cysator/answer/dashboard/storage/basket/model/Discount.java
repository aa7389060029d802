/*
 * Groups the discounts applied to one product or cart: the list of single discounts, plus their
 * combined per-unit and total values. BasketProduct.usedDiscount checks the list and the total,
 * and BasketRepository scans the list for discount_code entries.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

import java.util.List;

public class Discount {

    /**
     * Read by the repository and by usedDiscount without a null check, so it is expected to be
     * non-null.
     */
    private List<SingleDiscount> singleDiscounts;
    private float unitDiscountsValue;
    /**
     * usedDiscount counts a discount as used only when this value is above 0.
     */
    private float totalDiscountsValue;

    public Discount(List<SingleDiscount> singleDiscounts, float unitDiscountsValue, float totalDiscountsValue) {
        this.singleDiscounts = singleDiscounts;
        this.unitDiscountsValue = unitDiscountsValue;
        this.totalDiscountsValue = totalDiscountsValue;
    }

    public List<SingleDiscount> getSingleDiscounts() {
        return singleDiscounts;
    }

    public void setSingleDiscounts(List<SingleDiscount> singleDiscounts) {
        this.singleDiscounts = singleDiscounts;
    }

    public float getUnitDiscountsValue() {
        return unitDiscountsValue;
    }

    public void setUnitDiscountsValue(float unitDiscountsValue) {
        this.unitDiscountsValue = unitDiscountsValue;
    }

    public float getTotalDiscountsValue() {
        return totalDiscountsValue;
    }

    public void setTotalDiscountsValue(float totalDiscountsValue) {
        this.totalDiscountsValue = totalDiscountsValue;
    }
}
