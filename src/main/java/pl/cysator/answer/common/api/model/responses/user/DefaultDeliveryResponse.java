/*
 * Gson model of a user's default delivery choice, holding a delivery id, a point id and an
 * availability flag.
 */
package pl.cysator.answer.common.api.model.responses.user;

import com.google.gson.annotations.SerializedName;

public class DefaultDeliveryResponse {

    @SerializedName("deliveryId")
    String deliveryId;

    @SerializedName("pointId")
    String pointId;

    /**
     * The JSON key is "isAvailable" but the field is available. If the key is absent, Gson leaves
     * the default false.
     */
    @SerializedName("isAvailable")
    boolean available;

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getPointId() {
        return pointId;
    }

    public boolean isAvailable() {
        return available;
    }
}
