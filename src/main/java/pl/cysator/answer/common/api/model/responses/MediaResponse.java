/*
 * Media block of a product or variant: lists of images and videos, read by Gson from the images
 * and videos keys, each null when its key is absent.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaResponse {

    public static final String TAG = "MediaResponse";

    @SerializedName("images")
    private List<PrimaryImageResponse> imageResponseList;

    @SerializedName("videos")
    private List<ProductVideoResponse> videosResponseList;

    public List<PrimaryImageResponse> getImageResponseList() {
        return imageResponseList;
    }

    public List<ProductVideoResponse> getVideosResponseList() {
        return videosResponseList;
    }
}
