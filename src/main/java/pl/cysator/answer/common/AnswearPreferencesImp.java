/*
 * Implements AnswearPreferences on one private SharedPreferences file opened from the application
 * context. Each getter reads one key with a null or false default. Each setter writes one key and
 * commits synchronously. Categories are stored by enum constant name. clearUserData removes the
 * token, user id and login keys in one edit, leaving the locale, first-launch flag, categories and
 * FCM token in place.
 */
package pl.cysator.answer.common;

import android.content.Context;
import android.content.SharedPreferences;

import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

/**
 * Keeps every value in SharedPreferences only, so any number of instances share the same state.
 */
public class AnswearPreferencesImp implements AnswearPreferences {

    /**
     * Renaming the file or any key below leaves values saved under the old names unread.
     */
    private static final String PREFERENCES_NAME = "answear_preferences";

    private static final String API_TOKEN = "api_token";
    private static final String USER_TOKEN = "user_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String USER_ID = "user_id";
    private static final String LOCALE = "locale";
    private static final String USER_LOGIN = "user_login";
    private static final String FIRST_LAUNCH_DONE = "first_launch_done";
    private static final String PRODUCTS_CATEGORY = "products_category";
    private static final String TILE_CATEGORY = "tile_category";
    private static final String FCM_TOKEN = "fcm_token";

    private final SharedPreferences preferences;

    public AnswearPreferencesImp(Context context) {
        // The application context is used, so this object does not keep the activity that may have
        // been passed in.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getApiToken() {
        return preferences.getString(API_TOKEN, null);
    }

    @Override
    public void setApiToken(String apiToken) {
        putString(API_TOKEN, apiToken);
    }

    @Override
    public String getUserToken() {
        return preferences.getString(USER_TOKEN, null);
    }

    @Override
    public void setUserToken(String userToken) {
        putString(USER_TOKEN, userToken);
    }

    @Override
    public String getRefreshToken() {
        return preferences.getString(REFRESH_TOKEN, null);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        putString(REFRESH_TOKEN, refreshToken);
    }

    @Override
    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }

    @Override
    public void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    @Override
    public String getSavedLocale() {
        return preferences.getString(LOCALE, null);
    }

    @Override
    public void saveLocale(String locale) {
        putString(LOCALE, locale);
    }

    @Override
    public String getSavedLogin() {
        return preferences.getString(USER_LOGIN, null);
    }

    @Override
    public void setUserLogin(String login) {
        putString(USER_LOGIN, login);
    }

    @Override
    public boolean isFirstLaunchDone() {
        return preferences.getBoolean(FIRST_LAUNCH_DONE, false);
    }

    @Override
    public void setFirstLaunchDone() {
        // Once set, the flag is never cleared by any method here, so isFirstLaunchDone stays true
        // for every later launch.
        preferences.edit().putBoolean(FIRST_LAUNCH_DONE, true).commit();
    }

    @Override
    public void saveProductsCategory(MainCategories category) {
        // A null category writes null, which SharedPreferences treats as removing the key, so
        // getSavedProductsCategory then returns MainCategories.her.
        putString(PRODUCTS_CATEGORY, category != null ? category.name() : null);
    }

    @Override
    public MainCategories getSavedProductsCategory() {
        return getCategory(PRODUCTS_CATEGORY);
    }

    @Override
    public void saveTileCategory(MainCategories category) {
        putString(TILE_CATEGORY, category != null ? category.name() : null);
    }

    @Override
    public MainCategories getSavedTileCategory() {
        return getCategory(TILE_CATEGORY);
    }

    @Override
    public String getFCMToken() {
        return preferences.getString(FCM_TOKEN, null);
    }

    @Override
    public void setFCMToken(String token) {
        putString(FCM_TOKEN, token);
    }

    @Override
    public void clearUserData() {
        // One edit removes all five keys in a single commit, so no reader sees only some of them
        // cleared.
        preferences.edit()
                .remove(API_TOKEN)
                .remove(USER_TOKEN)
                .remove(REFRESH_TOKEN)
                .remove(USER_ID)
                .remove(USER_LOGIN)
                .commit();
    }

    private MainCategories getCategory(String key) {
        String name = preferences.getString(key, null);
        // valueOf throws IllegalArgumentException if the stored name is no longer a MainCategories
        // constant, for example after a constant is renamed.
        return name != null ? MainCategories.valueOf(name) : MainCategories.her;
    }

    /**
     * Written with commit, so a value is readable at once from any other instance and thread (the
     * Authorizator reads tokens on OkHttp threads).
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
