/*
 * Firebase instance-ID service that, on each token refresh, stores the new FCM token in app
 * preferences and passes it to AppsFlyer as the uninstall-tracking token.
 */
package pl.cysator.answer.common.fcm;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.AnswearPreferencesImp;

public class AnswearInstanceIDService extends FirebaseInstanceIdService {

    private AnswearPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences are created here because onTokenRefresh uses them and runs only after the
        // service has been created.
        preferences = new AnswearPreferencesImp(getBaseContext());
    }

    @Override
    public void onTokenRefresh() {
        // The same token value goes both to local preferences and to AppsFlyer, so the two stay in
        // step.
        String tokenId = FirebaseInstanceId.getInstance().getToken();
        Log.i("AnswearInstanceIDServic", "tokenID refreshed");
        preferences.setFCMToken(tokenId);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), tokenId);
    }

}
