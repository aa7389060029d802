/*
 * Wraps the deliveries list that Gson reads from the JSON key list, and the single getter returns
 * it unchanged.
 */
package pl.cysator.answer.common.api.model.responses.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveriesResponse {

    @SerializedName("list")
    List<DeliveryResponse> deliveriesList;

    public List<DeliveryResponse> getDeliveriesList() {
        return deliveriesList;
    }
}
