/*
 * Wraps the list of payment entries that Gson reads from the JSON key list. The getter returns it
 * unchanged, or null if the key is absent.
 */
package pl.cysator.answer.common.api.model.responses.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentListResponse {

    @SerializedName("list")
    List<PaymentResponse> paymentResponseList;

    public List<PaymentResponse> getPaymentResponseList() {
        return paymentResponseList;
    }
}
