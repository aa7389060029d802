/*
 * Holds one filter option as decoded by Gson: id, display name, sort order, matching product count
 * and whether it is chosen. The fields are only read through getters.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class FilterValuesResponse {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("order")
    int order;

    /**
     * Primitive int, unlike the boxed counts in the sibling filter classes, so an absent count
     * reads as 0 rather than null.
     */
    @SerializedName("productsCount")
    int productsCount;

    @SerializedName("selected")
    boolean selected;

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public int getProductsCount() {
        return productsCount;
    }
}
