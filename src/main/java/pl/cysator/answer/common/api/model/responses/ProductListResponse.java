/*
 * One page of a product search: the products on the page plus the page number, the result count on
 * this page, total results and total pages.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

    /**
     * Entries are parsed as ProductResponse only, so detail-only keys such as variations are
     * ignored here.
     */
    @SerializedName("list")
    List<ProductResponse> productList;
    @SerializedName("page")
    int pageNumber;
    @SerializedName("results")
    int resultsCount;
    @SerializedName("total_results")
    int totalResultsCount;
    @SerializedName("total_pages")
    int pagesCount;

    public List<ProductResponse> getProductList() {
        return productList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getResultsCount() {
        return resultsCount;
    }

    public int getTotalResultsCount() {
        return totalResultsCount;
    }

    public int getPagesCount() {
        return pagesCount;
    }

}
