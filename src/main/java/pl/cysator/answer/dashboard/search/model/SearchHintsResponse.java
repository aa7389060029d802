/*
 * Gson target for the hints payload; the JSON field "list" fills hints, which stays null when
 * absent.
 */
package pl.cysator.answer.dashboard.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHintsResponse {
    @SerializedName("list")
    private List<String> hints;

    public List<String> getHints() {
        return hints;
    }
}
