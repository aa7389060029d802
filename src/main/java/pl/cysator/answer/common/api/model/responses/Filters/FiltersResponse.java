/*
 * Top-level Gson model of a filtered product listing. It holds option lists for colors, features,
 * brands, sizes and a subcategory tree, plus price ranges, sale and regular-price toggles, and
 * paging counts. List getters return whatever Gson set, possibly null. The four boolean
 * sale/regular-price helpers read a nested FiltersSaleResponse and turn its absence into false.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FiltersResponse {

    @SerializedName("colors")
    List<FiltersColorsResponse> colorsResponseList;

    @SerializedName("features")
    List<FiltersFeaturesResponse> featuresResponseList;

    @SerializedName("brands")
    List<FiltersBrandsResponse> filtersBrandsResponseList;

    @SerializedName("page")
    int page;

    @SerializedName("prices")
    FiltersPricesResponse pricesResponse;

    /**
     * Reuses FiltersSaleResponse because the regular-price toggle has the same available/selected
     * shape as sale.
     */
    @SerializedName("regular_price")
    FiltersSaleResponse regularPrice;

    @SerializedName("results")
    int results;

    @SerializedName("sale")
    FiltersSaleResponse sale;

    /**
     * Sizes have no dedicated type and are decoded as plain FiltersAttributesResponse items.
     */
    @SerializedName("sizes")
    List<FiltersAttributesResponse> sizesResponseList;

    /**
     * Only the top level of the subcategory tree; deeper levels hang off each item's children
     * list.
     */
    @SerializedName("subcategories")
    List<SubcategoriesChildrenResponse> subcategoriesMainResponseList;

    /**
     * The paging ints are primitives, so missing keys decode to 0. For example, an empty body
     * gives page 0 and totalPages 0.
     */
    @SerializedName("total_pages")
    int totalPages;

    @SerializedName("total_results")
    int totalResults;

    public List<FiltersAttributesResponse> getSizesResponseList() {
        return sizesResponseList;
    }

    public List<FiltersColorsResponse> getColorsResponseList() {
        return colorsResponseList;
    }

    public List<SubcategoriesChildrenResponse> getSubcategoriesMainResponseList() {
        return subcategoriesMainResponseList;
    }

    public List<FiltersBrandsResponse> getFiltersBrandsResponseList() {
        return filtersBrandsResponseList;
    }

    public FiltersPricesResponse getPricesResponse() {
        return pricesResponse;
    }

    public List<FiltersFeaturesResponse> getFeaturesResponseList() {
        return featuresResponseList;
    }

    /**
     * Falls back to false when the sale object is absent, so callers never need their own null
     * check here.
     */
    public boolean isOnSale() {
        return sale != null ? sale.isSelected() : false;
    }

    /**
     * Reports whether a sale toggle can be offered. It is kept separate from isOnSale because an
     * option may be available yet not selected.
     */
    public boolean isSaleAvailable() {
        return sale != null ? sale.isAvailable() : false;
    }

    /**
     * Same null-to-false fallback as isOnSale, applied to the regular-price object.
     */
    public boolean isOnRegularPrice() {
        return regularPrice != null ? regularPrice.isSelected() : false;
    }

    public boolean isRegularPriceAvailable() {
        return regularPrice != null ? regularPrice.isAvailable() : false;
    }

    public int getPage() {
        return page;
    }

    public int getResults() {
        return results;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
