/*
 * Decodes the reply to adding an address. Only the new address id is read.
 */
package pl.cysator.answer.common.api.model.responses.address;

import com.google.gson.annotations.SerializedName;

public class AddressAdditionResponse {

    public static final String TAG = "AddressAdditionResponse";

    /**
     * Primitive int, so a missing id reads as 0.
     */
    @SerializedName("id")
    private int id;

    public AddressAdditionResponse() {
    }

    public int getId() {
        return id;
    }
}
