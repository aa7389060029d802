// Stand-in for the Facebook SDK (a sign-in service, not served here): routes activity results to SDK callbacks.
package com.facebook;

import android.content.Intent;

/**
 * No Facebook activity is ever started here, so no activity result belongs to the SDK.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
