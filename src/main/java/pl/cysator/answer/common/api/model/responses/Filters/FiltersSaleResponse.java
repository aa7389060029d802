/*
 * Two-flag toggle state, available and selected. It is decoded by Gson and read through
 * FiltersResponse.
 */
package pl.cysator.answer.common.api.model.responses.Filters;

import com.google.gson.annotations.SerializedName;

public class FiltersSaleResponse {

    /**
     * The field name isAvailable differs from the JSON key available. A missing key leaves false.
     */
    @SerializedName("available")
    private boolean isAvailable;

    @SerializedName("selected")
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
