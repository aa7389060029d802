/*
 * Pairs a cart's product list with its optional warning message. BasketRepository builds one from
 * each saved cart and hands it out through getBasket and getSavedBasket.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

import java.util.List;

public class Basket {
    public static final String TAG = "Basket";

    private List<BasketProduct> basketProducts;
    private String warningMessage;

    /**
     * Both values are stored as given: the list is not copied, and the message may be null.
     */
    public Basket(List<BasketProduct> basketProducts, String warningMessage) {
        this.basketProducts = basketProducts;
        this.warningMessage = warningMessage;
    }

    public List<BasketProduct> getBasketProducts() {
        return basketProducts;
    }

    public String getWarningMessage() {
        return warningMessage;
    }
}
