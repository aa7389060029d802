/*
 * One image record: id, URL, whether it is the primary image, pixel width and height, and a
 * timestamp read as an int.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class PrimaryImageResponse {

    @SerializedName("id")
    int id;
    @SerializedName("url")
    String url;
    @SerializedName("primary")
    boolean primary;
    @SerializedName("width")
    int width;
    @SerializedName("height")
    int height;
    /**
     * Stored as an int, so a JSON value beyond the int range or with a fraction fails to parse.
     */
    @SerializedName("timestamp")
    int timestamp;


    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPrimary() {
        return primary;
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
