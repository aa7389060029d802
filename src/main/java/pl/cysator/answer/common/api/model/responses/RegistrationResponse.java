/*
 * Reply to a registration call: Gson reads the new account's id and login, both as strings, each
 * null when missing.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    public static final String TAG = "RegistrationResponse";

    @SerializedName("id")
    private String id;

    @SerializedName("login")
    private String login;

    public RegistrationResponse() {
    }

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }
}
