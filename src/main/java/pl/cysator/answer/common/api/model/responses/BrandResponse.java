/*
 * One brand as Gson reads it: numeric id and order, display name, slug, description and a list of
 * images.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandResponse {

    public static final String TAG = "BrandResponse";

    @SerializedName("id")
    private int id;
    @SerializedName("order")
    private int order;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("description")
    private String description;
    /**
     * Null when the images key is absent, and an empty list when it holds an empty JSON array.
     */
    @SerializedName("images")
    private List<ImageResponse> images;

    public List<ImageResponse> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getId() {
        return id;
    }
}
