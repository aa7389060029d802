/*
 * Gson-decoded filter attribute with id, name, order, product count and selection flag.
 * FiltersResponse uses it directly for sizes, and FiltersColorsResponse extends it with an image.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class FiltersAttributesResponse {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("order")
    int order;

    /**
     * Boxed, so a missing or JSON-null count stays null. Callers must check it before unboxing, or
     * they get a NullPointerException.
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
