/*
 * Gson model that wraps a mutable list of variation items under key variations. The list is passed
 * in at construction and can be replaced through the setter.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartVariations {

    @SerializedName("variations")
    ArrayList<VariationItem> variationItems;

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getVariationItems.
     */
    public CartVariations(ArrayList<VariationItem> variationItems){
        this.variationItems = variationItems;
    }

    public ArrayList<VariationItem> getVariationItems() {
        return variationItems;
    }

    public void setVariationItems(ArrayList<VariationItem> variationItems) {
        this.variationItems = variationItems;
    }
}
