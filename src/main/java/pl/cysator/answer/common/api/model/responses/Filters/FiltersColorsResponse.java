/*
 * Color filter option: the inherited attribute fields plus an image reference.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class FiltersColorsResponse extends FiltersAttributesResponse {

    /**
     * The JSON key is image but the field is exposed as imageUrl.
     */
    @SerializedName("image")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
