package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * One variation id sent in CartVariations.
 */
public class VariationItem {

    @SerializedName("id")
    private String id;

    public VariationItem(String id) {
        this.id = id;
    }
}
