/*
 * Per-country support settings: minimum Android version, Google Play URL, update and maintenance
 * messages, and flags for shop availability and technical break. AppVersionResponse chooses which
 * instance applies by app language.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class SupportCredentialsResponse {

    @SerializedName("android_min_version")
    private int androidMinVersion;
    @SerializedName("google_play_url")
    private String googlePlayUrl;
    @SerializedName("update_message")
    private String updateMessage;
    @SerializedName("technical_break_message")
    private String technicalBreakMessage;
    /**
     * Boxed Boolean, so both flags are null when their keys are absent, and unboxing them then
     * throws NullPointerException; check for null first.
     */
    @SerializedName("is_shop_available")
    private Boolean isShopAvailable;
    @SerializedName("is_technical_break")
    private Boolean isTechnicalBreak;


    public int getAndroidMinVersion() {
        return androidMinVersion;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getTechnicalBreakMessage() {
        return technicalBreakMessage;
    }

    public Boolean isShopAvailable() {
        return isShopAvailable;
    }

    public Boolean isTechnicalBreak() {
        return isTechnicalBreak;
    }
}
