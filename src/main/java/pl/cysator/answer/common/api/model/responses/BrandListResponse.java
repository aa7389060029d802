/*
 * Wraps the brands held under the JSON list key; getBrandResponses returns null when that key is
 * missing.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandListResponse {

    public static final String TAG = "BrandListResponse";

    @SerializedName("list")
    private List<BrandResponse> brandResponses;

    public List<BrandResponse> getBrandResponses() {
        return brandResponses;
    }
}
