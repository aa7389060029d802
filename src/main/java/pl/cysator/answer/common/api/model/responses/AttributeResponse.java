package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

/**
 * A size or colour attribute: its numeric value id, its display name and, for colours, an
 * image. An absent value reads 0.
 */
public class AttributeResponse {

    @SerializedName("value")
    private int value;

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
