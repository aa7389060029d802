/*
 * Recursive category tree node. Each node carries id, name, slug, nullable product count and
 * selection, plus a children list of the same type, so Gson builds the whole nested tree in one
 * decode. Consumers walk getSubcategoriesChildrenResponseList until it is null or empty.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubcategoriesChildrenResponse {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("slug")
    String slug;

    /**
     * Boxed, so null stands for a missing count.
     */
    @SerializedName("productsCount")
    Integer productsCount;

    @SerializedName("selected")
    boolean selected;

    /**
     * Null on leaf nodes when the key is absent, so any walk must check for null as well as
     * emptiness.
     */
    @SerializedName("children")
    List<SubcategoriesChildrenResponse> subcategoriesChildrenResponseList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public Integer getProductsCount() {
        return productsCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<SubcategoriesChildrenResponse> getSubcategoriesChildrenResponseList() {
        return subcategoriesChildrenResponseList;
    }
}
