package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-decoded feature filter option with id, name, order, nullable product count and selection
 * flag, in the same shape as FiltersAttributesResponse.
 */
public class FiltersFeaturesResponse {
    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("order")
    int order;

    /**
     * Boxed, so callers must handle null before using it as a number.
     */
    @SerializedName("productsCount")
    Integer productsCount;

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

    public Integer getProductsCount() {
        return productsCount;
    }
}
