package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * The payment method chosen in the cart.
 */
public class PaymentDeliveryModel {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
