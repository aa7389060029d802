/*
 * A subcategory as id, display name and slug, filled by Gson; unlike CategoryInStructure it has no
 * nested children, and an absent id reads 0.
 */
package pl.cysator.answer.common.api.model.categories;

import com.google.gson.annotations.SerializedName;

public class CategoryChild {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
