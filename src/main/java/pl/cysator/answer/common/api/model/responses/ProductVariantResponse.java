/*
 * One product variation as Gson reads it: id, default, availability, status and validity flags,
 * stock count, three prices, sale and new flags, name, sku, URL, slug, attributes and its own
 * media.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class ProductVariantResponse {

    public static final String TAG = "ProductVariantResponse";

    @SerializedName("id")
    private int id;
    @SerializedName("isDefault")
    private boolean isDefault;
    /**
     * available, status and valid are separate JSON flags, each false when its key is missing.
     */
    @SerializedName("available")
    private boolean available;
    @SerializedName("status")
    private boolean status;
    @SerializedName("valid")
    private boolean valid;
    @SerializedName("stock")
    private int stock;
    @SerializedName("priceRegular")
    private float priceRegular;
    @SerializedName("priceSale")
    private float priceSale;
    /**
     * priceCurrent comes straight from the JSON; nothing here derives it from the regular and sale
     * prices.
     */
    @SerializedName("priceCurrent")
    private float priceCurrent;
    @SerializedName("sale")
    private boolean isSale;
    @SerializedName("new")
    private boolean isNew;
    @SerializedName("name")
    private String name;
    @SerializedName("sku")
    private String sku;
    @SerializedName("url")
    private String url;
    @SerializedName("slug")
    private String slug;
    /**
     * Size and color data for this variation; null when the attributes key is absent.
     */
    @SerializedName("attributes")
    private AttributeListResponse attributes;
    /**
     * Variation-level images and videos, separate from the media on ProductDetailResponse.
     */
    @SerializedName("media")
    private MediaResponse mediaResponse;

    public int getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isNew() {
        return isNew;
    }

    public int getStock() {
        return stock;
    }

    public float getPriceRegular() {
        return priceRegular;
    }

    public float getPriceSale() {
        return priceSale;
    }

    public float getPriceCurrent() {
        return priceCurrent;
    }

    public boolean isSale() {
        return isSale;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public String getUrl() {
        return url;
    }

    public String getSlug() {
        return slug;
    }

    public AttributeListResponse getAttributes() {
        return attributes;
    }

    public MediaResponse getMediaResponse() {
        return mediaResponse;
    }
}
