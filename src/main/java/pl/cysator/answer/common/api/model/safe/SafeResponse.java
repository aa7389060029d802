/*
 * Gson root of the saved-items response, unwrapping the "items" array into SafeItem objects. A
 * missing key leaves the list null, not empty.
 */
package pl.cysator.answer.common.api.model.safe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SafeResponse {

    @SerializedName("items")
    private List<SafeItem> safeItems;

    public List<SafeItem> getSafeItems() {
        return safeItems;
    }
}
