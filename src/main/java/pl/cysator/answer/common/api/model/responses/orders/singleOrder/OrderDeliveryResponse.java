/*
 * Holds the delivery chosen for an order. Gson reads the delivery id from key id and the point id
 * from key pointId, both as strings.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderDeliveryResponse {

    @SerializedName("id")
    private String deliveryId;

    @SerializedName("pointId")
    private String pointId;

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getPointId() {
        return pointId;
    }
}
