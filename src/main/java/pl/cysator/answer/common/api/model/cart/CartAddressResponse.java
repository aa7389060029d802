/*
 * Gson model of an address block in a cart payload. It adds a want flag, a phone number and an
 * email to the fields inherited from AddressResponse, and CartResponse uses it for billing,
 * invoice and shipping data.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

import pl.cysator.answer.common.api.model.responses.address.AddressResponse;

public class CartAddressResponse extends AddressResponse {
    public static final String TAG = "CartAddressResponse";
    /**
     * The flag is a primitive, so it reads false when the key is absent.
     */
    @SerializedName("want")
    private boolean want;

    public boolean want() {
        return want;
    }

    public void setWant(boolean want) {
        this.want = want;
    }

    @SerializedName("phone")
    private String phoneNumber;

    @SerializedName("email")
    private String emailAddress;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
