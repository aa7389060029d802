/*
 * Holds one product line of an order as parsed by Gson: product id, quantity, the ordered
 * variation and its price, each returned unchanged.
 */
package pl.cysator.answer.common.api.model.responses.orders;

import com.google.gson.annotations.SerializedName;

import pl.cysator.answer.common.api.model.cart.cartItem.CartPriceItem;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.OrderProductVariationResponse;

public class OrderProductResponse {

    /**
     * The JSON key productId fills id, so getId returns the product's id.
     */
    @SerializedName("productId")
    int id;

    @SerializedName("quantity")
    int quantity;

    @SerializedName("variation")
    OrderProductVariationResponse variation;

    @SerializedName("price")
    CartPriceItem price;


    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public OrderProductVariationResponse getVariation() {
        return variation;
    }

    public CartPriceItem getPrice() {
        return price;
    }
}
