package pl.cysator.answer.common.api.model.categories;

import com.google.gson.annotations.SerializedName;

/**
 * Data of GET categories/{id}; no field is read by the app.
 */
public class Category {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;
}
