/*
 * Holds an order status as parsed by Gson: its id string from key id and its name from key name.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderStatusResponse {

    @SerializedName("id")
    String statusId;

    @SerializedName("name")
    String statusName;

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }
}
