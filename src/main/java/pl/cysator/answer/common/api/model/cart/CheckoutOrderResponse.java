/*
 * Gson model of the checkout reply, pairing order details under key order with payment data under
 * key payment. Either one is null when its key is absent.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

public class CheckoutOrderResponse {

    @SerializedName("order")
    CheckoutOrderDetailsResponse order;

    @SerializedName("payment")
    CheckoutOrderPaymentResponse paymentResponse;

    public CheckoutOrderDetailsResponse getOrder() {
        return order;
    }

    public CheckoutOrderPaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
