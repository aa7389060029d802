/*
 * Result of a login call as parsed by Gson: a success flag, access and refresh tokens, the user
 * under data, and any error list.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.cysator.answer.common.api.model.responses.user.UserResponse;

public class AuthorizationResponse {

    public static final String TAG = "AuthorizationResponse";

    /**
     * Read through isSuccess; it is also false when the key is absent.
     */
    @SerializedName("action_status")
    private boolean actionStatus;
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("data")
    private UserResponse data;
    @SerializedName("errors")
    private List<ErrorResponse> errors;

    public AuthorizationResponse() {
    }

    public boolean isSuccess() {
        return actionStatus;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public UserResponse getUser() {
        return data;
    }

    public List<ErrorResponse> getErrors() {
        return errors;
    }

    /**
     * Returns the first listed error; when the list is null or empty, it returns a new
     * ErrorResponse built from an empty string and 0, so callers never get null.
     */
    public ErrorResponse getFirstError() {
        if (errors != null && errors.size() > 0) {
            return errors.get(0);
        }

        return new ErrorResponse("", 0);
    }
}
