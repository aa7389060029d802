/*
 * One product video: its URL and a timestamp kept as text, both null when their keys are absent.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class ProductVideoResponse {

    @SerializedName("url")
    private String url;
    @SerializedName("timestamp")
    private String timestamp;

    public String getUrl() {
        return url;
    }


    public String getTimestamp() {
        return timestamp;
    }

}
