/*
 * Flattens one cart item's price block into four floats: regular, sale, final unit and final total
 * price. The constructor copies the values once, so later changes to the cart item do not reach
 * this object. The setters let callers overwrite any of the four.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

import pl.cysator.answer.common.api.model.cart.cartItem.CartItem;

public class BasketPriceItem {

    private float priceRegular;
    private float priceSale;
    private float finalUnitPrice;

    private float finalSummaryPrice;


    /**
     * Reads the cart item's nested price models: regular and sale use getPrice, and the two final
     * values use getUnitPrice and getTotalPrice. A null cart item, price block or nested price
     * makes the constructor throw.
     */
    public BasketPriceItem(CartItem cartItem) {
        this.priceRegular = cartItem.getCartPriceItem().getPriceRegular().getPrice();
        this.priceSale = cartItem.getCartPriceItem().getPriceSale().getPrice();
        this.finalUnitPrice = cartItem.getCartPriceItem().getPriceFinal().getUnitPrice();
        this.finalSummaryPrice = cartItem.getCartPriceItem().getPriceFinal().getTotalPrice();
    }


    public float getPriceRegular() {
        return priceRegular;
    }

    public void setPriceRegular(float priceRegular) {
        this.priceRegular = priceRegular;
    }

    public float getPriceSale() {
        return priceSale;
    }

    public void setPriceSale(float priceSale) {
        this.priceSale = priceSale;
    }

    public float getFinalUnitPrice() {
        return finalUnitPrice;
    }

    public void setFinalUnitPrice(float finalUnitPrice) {
        this.finalUnitPrice = finalUnitPrice;
    }

    public float getFinalSummaryPrice() {
        return finalSummaryPrice;
    }

    public void setFinalSummaryPrice(float finalSummaryPrice) {
        this.finalSummaryPrice = finalSummaryPrice;
    }
}
