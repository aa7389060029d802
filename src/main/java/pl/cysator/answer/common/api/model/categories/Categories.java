/*
 * Holds one page of a paged category listing as Gson fills it from JSON: the categories on this
 * page, plus counters for the page number, items on this page, total pages and total items.
 */
package pl.cysator.answer.common.api.model.categories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories {

    /**
     * If a key is missing, the list stays null and each counter stays 0.
     */
    @SerializedName("list")
    List<CategoryInStructure> categoriesList;
    @SerializedName("page")
    int page;
    @SerializedName("results")
    int results;
    @SerializedName("total_pages")
    int totalPages;
    @SerializedName("total_results")
    int totalResults;

    public List<CategoryInStructure> getCategoriesList() {
        return categoriesList;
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
