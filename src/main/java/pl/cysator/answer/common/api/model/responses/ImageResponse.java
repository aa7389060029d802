/*
 * Wraps one image url from the "url" key; null when absent.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
