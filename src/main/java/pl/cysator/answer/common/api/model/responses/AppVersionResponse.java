/*
 * Maps the app-version JSON into per-country minimum Android versions and support settings, and
 * picks the one that matches an app language code.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {

    @SerializedName("android_min_version")
    private int androidMinVersion;
    @SerializedName("android_min_version_pl")
    private int androidMinVersionPl;
    @SerializedName("android_min_version_cz")
    private int androidMinVersionCz;
    @SerializedName("android_min_version_ro")
    private int androidMinVersionRo;
    @SerializedName("support_credentials_pl")
    private SupportCredentialsResponse supportCredentialsPL;
    @SerializedName("support_credentials_cz")
    private SupportCredentialsResponse supportCredentialsCZ;
    @SerializedName("support_credentials_ro")
    private SupportCredentialsResponse supportCredentialsRO;

    /**
     * Picks by language code: "ro" gives the Romanian value, "cs" the Czech one, and any other
     * code, null included, falls back to the Polish value; for example, "de" returns
     * androidMinVersionPl.
     */
    public int getAndroidMinVersion(String appLanguage) {
        if ("ro".equals(appLanguage)) {
            return androidMinVersionRo;
        } else if ("cs".equals(appLanguage)) {
            return androidMinVersionCz;
        } else {
            return androidMinVersionPl;
        }
    }

    /**
     * Unlike the version lookup, this has no fallback: only "ro", "cs" and "pl" map to
     * credentials, and any other code or null returns null, so callers must check.
     */
    public SupportCredentialsResponse getAndroidSupportCredentials(String appLanguage) {
        if ("ro".equals(appLanguage)) {
            return supportCredentialsRO;
        } else if ("cs".equals(appLanguage)) {
            return supportCredentialsCZ;
        } else if ("pl".equals(appLanguage)) {
            return supportCredentialsPL;
        } else {
            return null;
        }
    }


}
