// Stand-in for the Facebook SDK (a sign-in service, not served here): an error of the SDK.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
