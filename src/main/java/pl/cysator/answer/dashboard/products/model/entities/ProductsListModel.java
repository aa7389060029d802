/*
 * Immutable after construction: the four values are set once in the constructor and only read
 * through getters.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import java.util.List;

/**
 * One loaded page of products with the paging numbers of the whole result.
 */
public class ProductsListModel {

    private List<ProductModel> productModelList;
    /**
     * Count over all pages, not the size of productModelList.
     */
    private int totalProductsCount;
    private int page;
    /**
     * Compared with page, e.g. page 3 with totalPages 3 is the last page.
     */
    private int totalPages;

    public ProductsListModel(List<ProductModel> productModelList, int totalProductsCount, int page, int totalPages) {
        this.productModelList = productModelList;
        this.totalProductsCount = totalProductsCount;
        this.page = page;
        this.totalPages = totalPages;
    }

    public List<ProductModel> getProductModelList() {
        return productModelList;
    }

    public int getTotalProductsCount() {
        return totalProductsCount;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Pages are numbered from 1.
     */
    public boolean isFirstPage() {
        return page == 1;
    }
}
