package pl.cysator.answer.common.api.model.categories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category with its subcategories; children is null when the key is absent.
 */
public class CategoryInStructure {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("children")
    private List<CategoryInStructure> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryInStructure> getChildren() {
        return children;
    }
}
