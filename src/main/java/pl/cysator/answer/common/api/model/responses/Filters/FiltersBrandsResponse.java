/*
 * Gson-decoded brand filter option. It carries the common id, name, order, count and selection
 * fields plus a premium flag and a separate premiumOrder, which lets premium brands be ranked
 * apart from the plain order.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class FiltersBrandsResponse {
    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("order")
    int order;

    @SerializedName("premium")
    boolean premium;

    /**
     * Separate from order. It is read alongside isPremium, and an absent value decodes to 0.
     */
    @SerializedName("premiumOrder")
    int premiumOrder;

    /**
     * Boxed Integer, so null means the count was not sent, not zero.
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

    public boolean isPremium() {
        return premium;
    }

    public int getPremiumOrder() {
        return premiumOrder;
    }

    public String getName() {
        return name;
    }

    public Integer getProductsCount() {
        return productsCount;
    }

}
