/*
 * Groups a product variant's size, color and color-detail attributes, each parsed by Gson from its
 * own JSON key into an AttributeResponse.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class AttributeListResponse {

    public static final String TAG = "AttributeListResponse";

    /**
     * Any attribute missing from the JSON stays null.
     */
    @SerializedName("size")
    private AttributeResponse size;
    @SerializedName("color")
    private AttributeResponse color;
    @SerializedName("color_details")
    private AttributeResponse colorDetails;

    public AttributeResponse getSize() {
        return size;
    }

    public AttributeResponse getColor() {
        return color;
    }

    public AttributeResponse getColorDetails() {
        return colorDetails;
    }
}
