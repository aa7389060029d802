/*
 * Gson model of one product variation in a saved item: identity, stock, availability, sale state,
 * regular and sale prices, SKU and primary image. Size, colour and brand are deserialized into the
 * cart item types, so the same attribute models serve both the cart and saved items.
 */
package pl.cysator.answer.common.api.model.safe;

import com.google.gson.annotations.SerializedName;

import pl.cysator.answer.common.api.model.cart.cartItem.BrandCartItem;
import pl.cysator.answer.common.api.model.cart.cartItem.ColorCartItem;
import pl.cysator.answer.common.api.model.cart.cartItem.SizeCartItem;
import pl.cysator.answer.common.api.model.responses.PrimaryImageResponse;

public class SafeItemVariation {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Stock is a plain count. A missing key yields 0, the same as an explicit zero.
     */
    @SerializedName("stock")
    private int stock;

    @SerializedName("isAvailable")
    private boolean available;

    /**
     * The sale flag is separate from the prices. Callers choose between priceRegular and priceSale
     * by checking it, since both fields are always filled, with 0 when absent.
     */
    @SerializedName("sale")
    private boolean sale;

    /**
     * Prices are floats, so decimal amounts may carry small rounding errors.
     */
    @SerializedName("priceRegular")
    private float priceRegular;

    @SerializedName("priceSale")
    private float priceSale;

    @SerializedName("sku")
    private String sku;

    @SerializedName("primaryImage")
    private PrimaryImageResponse primaryImage;

    /**
     * The JSON key "size" fills sizeItem. Likewise "color" fills colorItem and "brand" fills
     * brandItem.
     */
    @SerializedName("size")
    private SizeCartItem sizeItem;

    @SerializedName("color")
    private ColorCartItem colorItem;

    @SerializedName("brand")
    private BrandCartItem brandItem;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStock() {
        return stock;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isSale() {
        return sale;
    }

    public float getPriceRegular() {
        return priceRegular;
    }

    public float getPriceSale() {
        return priceSale;
    }

    public String getSku() {
        return sku;
    }

    public BrandCartItem getBrandItem() {
        return brandItem;
    }

    public SizeCartItem getSizeItem() {
        return sizeItem;
    }

    public ColorCartItem getColorItem() {
        return colorItem;
    }

    public PrimaryImageResponse getPrimaryImage() {
        return primaryImage;
    }
}
