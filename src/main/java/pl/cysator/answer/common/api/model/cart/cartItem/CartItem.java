/*
 * Gson model of one cart line: product id, category, quantity, the chosen variation, the item's
 * prices and its discount. Each nested object is null when its key is absent, and quantity reads
 * 0.
 */
package pl.cysator.answer.common.api.model.cart.cartItem;

import com.google.gson.annotations.SerializedName;

import pl.cysator.answer.common.api.model.cart.DiscountComponent;

public class CartItem {


    @SerializedName("productId")
    private String productId;

    @SerializedName("category")
    private String category;

    @SerializedName("quantity")
    private int quantity;

    /**
     * The variation carries the brand, color, size, primary image, stock and sale flag for this
     * line.
     */
    @SerializedName("variation")
    private ItemVariation itemVariation;

    /**
     * Prices are read as they come in the nested object; nothing here multiplies quantity by a
     * unit price.
     */
    @SerializedName("price")
    private CartPriceItem cartPriceItem;

    @SerializedName("discount")
    private DiscountComponent discountComponent;


    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCategory() {
        return category;
    }

    public ItemVariation getItemVariation() {
        return itemVariation;
    }

    public CartPriceItem getCartPriceItem() {
        return cartPriceItem;
    }

    public DiscountComponent getDiscountComponent() {
        return discountComponent;
    }
}
