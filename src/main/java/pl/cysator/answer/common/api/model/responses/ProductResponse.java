/*
 * Product summary as Gson reads it from JSON: identifiers and codes, texts, new and sale flags,
 * regular and sale prices, a primary image and the ids of its variations. ProductDetailResponse
 * extends this class, so these fields are filled for detail records too.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse {

    @SerializedName("id")
    int id;

    /**
     * Zero when the key is absent, as with every int field here.
     */
    @SerializedName("defaultVariationId")
    int defaultVariationId;

    @SerializedName("name")
    String name;

    @SerializedName("slug")
    String slug;

    @SerializedName("url")
    String url;

    @SerializedName("code")
    String code;

    @SerializedName("codeFrontend")
    String codeFrontend;

    @SerializedName("codeProducent")
    String codeProducent;

    @SerializedName("ean")
    String ean;

    @SerializedName("descLong")
    String descriptionLong;

    @SerializedName("descShort")
    String descriptionShort;

    @SerializedName("modelInfo")
    String modelInfo;

    @SerializedName("new")
    boolean newProduct;

    /**
     * Prices are float, so decimal amounts such as 19.99 are held only approximately; both prices
     * default to 0 when missing.
     */
    @SerializedName("priceRegular")
    float priceRegular;

    @SerializedName("priceSale")
    float priceSale;

    @SerializedName("sale")
    boolean onSale;

    @SerializedName("primaryImage")
    PrimaryImageResponse primaryImage;

    /**
     * Uses boxed Integer ids because generic lists cannot hold int; null when the key is absent.
     */
    @SerializedName("variationIds")
    List<Integer> variationIds;

    public int getId() {
        return id;
    }

    public int getDefaultVariationId() {
        return defaultVariationId;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public String getCodeFrontend() {
        return codeFrontend;
    }

    public String getCodeProducent() {
        return codeProducent;
    }

    public String getEan() {
        return ean;
    }

    public String getDescriptionLong() {
        return descriptionLong;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getModelInfo() {
        return modelInfo;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public float getPriceRegular() {
        return priceRegular;
    }

    public float getPriceSale() {
        return priceSale;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public PrimaryImageResponse getPrimaryImage() {
        return primaryImage;
    }

    public List<Integer> getVariationIds() {
        return variationIds;
    }
}
