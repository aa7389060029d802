/*
 * Gson model of one saved product, pairing its product id with the chosen variation. The variation
 * holds the stock, prices and attributes.
 */
package pl.cysator.answer.common.api.model.safe;

import com.google.gson.annotations.SerializedName;

public class SafeItem {

    @SerializedName("productId")
    private String productId;

    @SerializedName("variation")
    private SafeItemVariation variation;

    public String getProductId() {
        return productId;
    }

    public SafeItemVariation getVariation() {
        return variation;
    }
}
