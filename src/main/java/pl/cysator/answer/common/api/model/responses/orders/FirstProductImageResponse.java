/*
 * Holds image data for a product as parsed by Gson, each field from the JSON key in its
 * annotation.
 */
package pl.cysator.answer.common.api.model.responses.orders;

import com.google.gson.annotations.SerializedName;

public class FirstProductImageResponse {

    /**
     * Filled only from the key spelled witdh, so a payload that sends only width leaves this at 0.
     */
    @SerializedName("witdh")
    int width;

    @SerializedName("height")
    int height;

    @SerializedName("id")
    int id;

    @SerializedName("url")
    String photoUrl;

    @SerializedName("timestamp")
    int timestamp;

    public int getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
