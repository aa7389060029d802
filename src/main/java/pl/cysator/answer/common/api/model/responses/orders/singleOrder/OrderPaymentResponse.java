/*
 * Holds the payment of an order: its id, and the URL read from key url into finishPaymentUrl. Both
 * are returned unchanged.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String finishPaymentUrl;

    public String getId() {
        return id;
    }

    public String getFinishPaymentUrl() {
        return finishPaymentUrl;
    }
}
