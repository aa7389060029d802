package pl.cysator.answer.common;

import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

/**
 * Values kept between launches: tokens, the chosen shop locale, first-launch state and the
 * selected main categories. Getters of values never saved return null.
 */
public interface AnswearPreferences {

    String getApiToken();

    void setApiToken(String apiToken);

    String getUserToken();

    void setUserToken(String userToken);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getUserId();

    void setUserId(String userId);

    /**
     * Null until a locale is saved with saveLocale.
     */
    String getSavedLocale();

    void saveLocale(String locale);

    String getSavedLogin();

    void setUserLogin(String login);

    boolean isFirstLaunchDone();

    void setFirstLaunchDone();

    void saveProductsCategory(MainCategories category);

    /**
     * MainCategories.her when nothing was saved.
     */
    MainCategories getSavedProductsCategory();

    void saveTileCategory(MainCategories category);

    /**
     * MainCategories.her when nothing was saved.
     */
    MainCategories getSavedTileCategory();

    String getFCMToken();

    void setFCMToken(String token);

    /**
     * Drops the API and user tokens, the user id and the saved login, for example before the
     * shop is changed.
     */
    void clearUserData();
}
