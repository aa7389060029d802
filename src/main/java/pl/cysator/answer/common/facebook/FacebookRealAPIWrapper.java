/*
 * Fetches the signed-in user's Facebook profile through the Graph API "me" request using the
 * stored access token. The result is delivered asynchronously to one of two optional callbacks:
 * success wraps the returned JSON in FacebookUserDetails, and failure passes on the Graph error.
 */
package pl.cysator.answer.common.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import pl.cysator.answer.common.facebook.model.FacebookUserDetails;

public class FacebookRealAPIWrapper implements FacebookAPIWrapper {

    /**
     * Comma-separated Graph field list sent as the "fields" parameter, so only these profile
     * fields come back in the JSON.
     */
    private static final String USER_DETAILS_FIELDS = "id,name,link,email,first_name,last_name,gender";

    private AccessToken accessToken;

    public FacebookRealAPIWrapper(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public void getUserDetails(ResultSuccessCallback<FacebookUserDetails> successCallback, ResultFailureCallback failureCallback){
        Bundle parameters = new Bundle();
        parameters.putString("fields", USER_DETAILS_FIELDS);

        // The lambda runs when the request completes, after getUserDetails has already returned. A
        // non-null response error selects the failure branch, so FacebookUserDetails is only built
        // from a response without an error.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                (object, response) -> {
                    if(response.getError() == null){
                        // Either callback may be null; the matching outcome is then dropped
                        // silently.
                        if(successCallback != null) {
                            successCallback.onSuccess(new FacebookUserDetails(object));
                        }
                    } else {
                        if(failureCallback != null){
                            failureCallback.onFailure(response.getError());
                        }
                    }
                });
        request.setParameters(parameters);
        // Parameters must be set before executeAsync, or the request would go out without the
        // field list.
        request.executeAsync();
    }
}
