/*
 * Sends statistics events that carry a fixed set of device details. The constructor reads five
 * values once: the device model, the build version code, a system name from string resources, the
 * Android ID and the stored FCM token. Each of the three send methods then passes those same
 * values to the matching API call. Values that change after construction are not seen by this
 * instance.
 */
package pl.cysator.answer.common.mvp.model;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import pl.cysator.answer.BuildConfig;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;

import rx.Observable;

public class StatisticsRepositoryImp implements StatisticsRepository {

    private static final int ANDROID_SYSTEM_RES = R.string.android_system;
    private static final int FAKE_PUSH_TOKEN_RES = R.string.fake_push_token;

    private AnswearApiService apiService;
    private ResourceProvider resourceProvider;

    private String deviceModel;
    private String appVersion;
    private String deviceSystem;
    private String deviceId;
    private String pushToken;

    public StatisticsRepositoryImp(Context context, AnswearApiService apiService, ResourceProvider resourceProvider, AnswearPreferences answearPreferences) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
        this.deviceModel = android.os.Build.MODEL;
        // The app version sent is this build's version code.
        this.appVersion = String.valueOf(BuildConfig.VERSION_CODE);
        this.deviceSystem = resourceProvider.getString(ANDROID_SYSTEM_RES);
        // ANDROID_ID comes from the system settings content provider and is sent as the device id.
        this.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        this.pushToken = answearPreferences.getFCMToken();
    }

    @Override
    public Observable<GeneralResponse> sendStatsLogin() {
        // The argument order is system, device id, push token, model, app version, the same for
        // all three calls.
        return apiService.sendStatsLogin(deviceSystem, deviceId, pushToken, deviceModel, appVersion);
    }

    @Override
    public Observable<GeneralResponse> sendStatsLogout() {
        return apiService.sendStatsLogout(deviceSystem, deviceId, pushToken, deviceModel, appVersion);
    }

    @Override
    public Observable<GeneralResponse> sendStatsRegister() {
        return apiService.sendStatsRegister(deviceSystem, deviceId, pushToken, deviceModel, appVersion);
    }
}
