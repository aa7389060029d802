/*
 * Full product record: it extends the list-level product fields with categories, variations,
 * media, brand and size-table id. Gson also fills inherited fields, so one JSON object populates
 * both classes.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.cysator.answer.common.api.model.categories.CategoryChild;

public class ProductDetailResponse extends ProductResponse {

    public static final String TAG = "ProductDetailResponse";

    @SerializedName("categories")
    private List<CategoryChild> categories;

    /**
     * Each entry is one variation with its own prices, stock, attributes and media; the list is
     * null when the variations key is absent.
     */
    @SerializedName("variations")
    private List<ProductVariantResponse> productVariantResponseList;

    @SerializedName("media")
    private MediaResponse mediaResponse;

    @SerializedName("brand")
    private ProductDetailBrandResponse brandResponse;

    /**
     * Zero when the key is absent, since ints default to 0.
     */
    @SerializedName("sizeTableId")
    private int sizeTableId;

    public ProductDetailResponse() {
    }

    public List<ProductVariantResponse> getProductVariantResponseList() {
        return productVariantResponseList;
    }

    public MediaResponse getMediaResponse() {
        return mediaResponse;
    }

    public ProductDetailBrandResponse getBrandResponse() {
        return brandResponse;
    }

    public int getSizeTableId() {
        return sizeTableId;
    }

    public List<CategoryChild> getCategories() {
        return categories;
    }

}
