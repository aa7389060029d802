/*
 * Unwraps the default key of an address group into an AddressResponse.
 */
package pl.cysator.answer.common.api.model.responses.address;

import com.google.gson.annotations.SerializedName;

public class DefaultAddress {

    public static final String TAG = "DefaultAddress";

    /**
     * Null when the group has no default address.
     */
    @SerializedName("default")
    AddressResponse userAddress;

    public DefaultAddress() {
    }

    public AddressResponse getUserAddress() {
        return userAddress;
    }
}
