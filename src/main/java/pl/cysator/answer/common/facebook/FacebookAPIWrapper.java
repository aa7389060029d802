package pl.cysator.answer.common.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;

import pl.cysator.answer.common.facebook.model.FacebookUserDetails;

public interface FacebookAPIWrapper {

    AccessToken getAccessToken();

    /**
     * Asks the Graph API for the signed-in user's details; exactly one of the callbacks is called.
     */
    void getUserDetails(ResultSuccessCallback<FacebookUserDetails> successCallback, ResultFailureCallback failureCallback);

    interface ResultSuccessCallback<T> {
        void onSuccess(T result);
    }

    interface ResultFailureCallback {
        void onFailure(FacebookRequestError error);
    }
}
