/*
 * Request body for authorization: Gson writes the id and password under the keys id and password,
 * and the no-argument constructor fills both from the class constants, so every instance carries
 * the same pair.
 */
package pl.cysator.answer.common.api.model.requests;

import com.google.gson.annotations.SerializedName;

public class AuthorizeRequest {

    public static final String TAG = "AuthorizeRequest";
    public static final String API_ID = "YOUR_API_ID";
    public static final String API_PASSWORD = "YOUR_API_PASSWORD";

    @SerializedName("id")
    private String id;
    @SerializedName("password")
    private String password;

    public AuthorizeRequest() {
        this.id = API_ID;
        this.password = API_PASSWORD;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }
}
