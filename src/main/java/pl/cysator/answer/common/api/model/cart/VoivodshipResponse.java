/*
 * Pairs a region's int id, 0 when absent, with its display name; Gson fills both and nothing
 * changes them after.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * A region grouping pickup points.
 */
public class VoivodshipResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
