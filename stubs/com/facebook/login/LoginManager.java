// Stand-in for the Facebook SDK (a sign-in service, not served here): starts and ends Facebook sign-ins.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * There is no Facebook app or page to sign in with here. A sign-in succeeds only with the current
 * token a test has set; without one the user is reported to have cancelled.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** The registered callback hears the outcome later on the main thread. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> target = callback;
            if (target == null) {
                return;
            }
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token == null) {
                target.onCancel();
                return;
            }
            Set<String> granted = new HashSet<>(permissions);
            granted.retainAll(token.getPermissions());
            target.onSuccess(new LoginResult(token, granted));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
