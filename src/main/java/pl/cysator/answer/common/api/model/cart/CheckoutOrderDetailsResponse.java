/*
 * Gson model of the order created at checkout: its id, its order number and the saved points.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

public class CheckoutOrderDetailsResponse {

    @SerializedName("id")
    String orderId;


    @SerializedName("orderNumber")
    String orderNumber;


    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("acSavedPoints")
    String acSavedPoints;


    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getAcSavedPoints() {
        return acSavedPoints;
    }
}
