/*
 * Holds the ordered variation of a product as parsed by Gson. It carries variation id, name, SKU,
 * brand, color and size attributes, and a primary image that reuses the first-product-image type.
 * Getters return each field unchanged.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

import pl.cysator.answer.common.api.model.responses.orders.FirstProductImageResponse;

public class OrderProductVariationResponse {

    /**
     * The id key fills variationId, an int that reads 0 when missing.
     */
    @SerializedName("id")
    int variationId;

    @SerializedName("name")
    String name;

    @SerializedName("sku")
    String sku;

    @SerializedName("brand")
    OrderBrandResponse brand;

    /**
     * Color and size share the name and value pair type.
     */
    @SerializedName("color")
    OrderAttributeResponse color;

    @SerializedName("size")
    OrderAttributeResponse size;

    @SerializedName("primaryImage")
    FirstProductImageResponse primaryImage;

    public int getVariationId() {
        return variationId;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public OrderBrandResponse getBrand() {
        return brand;
    }

    public OrderAttributeResponse getColor() {
        return color;
    }

    public OrderAttributeResponse getSize() {
        return size;
    }

    public FirstProductImageResponse getPrimaryImage() {
        return primaryImage;
    }

}
