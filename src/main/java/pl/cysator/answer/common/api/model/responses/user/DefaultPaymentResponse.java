/*
 * Gson model that carries only the id of the user's default payment method.
 */
package pl.cysator.answer.common.api.model.responses.user;

import com.google.gson.annotations.SerializedName;

public class DefaultPaymentResponse {

    @SerializedName("paymentId")
    String paymentId;

    public String getPaymentId() {
        return paymentId;
    }
}
