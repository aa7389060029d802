/*
 * Sends AppsFlyer in-app events, first resolving the event name and value from string resources
 * when given resource ids.
 */
package pl.cysator.answer.common.helpers;

import android.content.Context;

import androidx.annotation.StringRes;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerUtils {
    public static void trackEvent(Context context, @StringRes int eventResId, @StringRes int valueResId) {
        trackEvent(context, context.getString(eventResId), context.getString(valueResId));
    }

    /**
     * The event name is also the only key in the value map, so event "x" with value "y" is sent as
     * event x carrying {x: y}.
     */
    public static void trackEvent(Context context, String eventName, String eventValue) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(eventName, eventValue);
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
    }
}
