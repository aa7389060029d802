/*
 * Holds one cart message text from the "message" key; null when absent.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

public class CartMessagesResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
