/*
 * Gson model pairing a list of points with a list of voivodships, read from keys points and
 * voivodships. Each list is null when its key is absent.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryPointsResponse {

    @SerializedName("voivodships")

    List<VoivodshipResponse> voivodshipResponses;
    @SerializedName("points")

    List<PointResponse> pointResponses;


    public List<PointResponse> getPointResponses() {
        return pointResponses;
    }

    public List<VoivodshipResponse> getVoivodshipResponses() {
        return voivodshipResponses;
    }
}
