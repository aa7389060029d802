/*
 * Gson model of the product variation in a cart line: id, name, stock count, sale flag and sku,
 * plus nested brand, color, size and primary image objects. It has no setters, so Gson fills every
 * field.
 */
package pl.cysator.answer.common.api.model.cart.cartItem;

import com.google.gson.annotations.SerializedName;

public class ItemVariation {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Primitive, so a missing stock key reads 0, the same as a real stock of zero.
     */
    @SerializedName("stock")
    private int stock;

    /**
     * Reads false both when the key is absent and when the JSON sends false.
     */
    @SerializedName("sale")
    private boolean sale;

    @SerializedName("sku")
    private String sku;

    @SerializedName("brand")
    private BrandCartItem brandCartItem;

    @SerializedName("color")
    private ColorCartItem colorCartItem;

    @SerializedName("size")
    private SizeCartItem sizeCartItem;

    /**
     * Read from key primaryImage; null when the payload has no such entry.
     */
    @SerializedName("primaryImage")
    private ImageCartItem imageCartItem;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStock() {
        return stock;
    }

    public boolean isSale() {
        return sale;
    }

    public String getSku() {
        return sku;
    }

    public BrandCartItem getBrandCartItem() {
        return brandCartItem;
    }

    public ColorCartItem getColorCartItem() {
        return colorCartItem;
    }

    public SizeCartItem getSizeCartItem() {
        return sizeCartItem;
    }

    public ImageCartItem getImageCartItem() {
        return imageCartItem;
    }
}
