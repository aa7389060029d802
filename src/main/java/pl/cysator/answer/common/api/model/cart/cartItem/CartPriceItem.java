/*
 * Gson model of an item's price in three forms: regular and sale each give one unit price, and
 * final gives both a unit price and a total.
 */
package pl.cysator.answer.common.api.model.cart.cartItem;

import com.google.gson.annotations.SerializedName;

public class CartPriceItem {


    @SerializedName("regular")
    private PriceUnit priceRegular;

    /**
     * Sale shares PriceUnit with regular, so only a unit figure is available for the sale price.
     */
    @SerializedName("sale")
    private PriceUnit priceSale;

    @SerializedName("final")
    private PriceFinal priceFinal;


    public PriceUnit getPriceRegular() {
        return priceRegular;
    }

    public PriceUnit getPriceSale() {
        return priceSale;
    }

    public PriceFinal getPriceFinal() {
        return priceFinal;
    }
}
