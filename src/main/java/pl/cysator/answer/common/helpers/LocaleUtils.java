/*
 * Country and locale helpers: they detect the user's country from the SIM or network, test country
 * codes, switch the app locale, and list which of the pl, cs and ro shops the server reports as
 * available. The list builders all check the same countries in the same order, so names, codes and
 * URLs built from one AppVersionResponse line up index by index. For example, with only the Polish
 * and Romanian shops available, the codes are [pl, ro], the names are the Poland and Romania
 * strings, and the URLs are entries 0 and 2 of country_url.
 */
package pl.cysator.answer.common.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.AppVersionResponse;

public class LocaleUtils {
    public static final String TAG = "LocaleUtils";

    /**
     * Prefers the SIM country and falls back to the network country except on CDMA phones. Only
     * two-letter codes are accepted, and they are returned in lowercase. Returns null when neither
     * code is usable or any call throws, for instance when no telephony service is returned.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // network country is not used on CDMA devices
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isUserPL(String countryCode) {
        return "pl".equals(countryCode);
    }

    public static boolean isUserRO(String countryCode) {
        return "ro".equals(countryCode);
    }

    /**
     * Czech matches both "cs" and "cz", while the Polish and Romanian checks each accept one code.
     */
    public static boolean isUserCS(String countryCode) {
        return "cs".equals(countryCode) || "cz".equals(countryCode);
    }

    /**
     * Changes the current Configuration of these Resources and the process-wide default Locale,
     * then writes the change back through updateConfiguration. Layout direction follows the new
     * locale on API 17 and above.
     */
    public static void changeLocale(Context context, String stringLocale) {
        Locale locale = new Locale(stringLocale);
        Configuration conf = context.getResources().getConfiguration();
        conf.locale = locale;
        Locale.setDefault(locale);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLayoutDirection(conf.locale);
        }
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
    }

    /**
     * Resolves the names through the Context; the ResourceProvider overload below builds the same
     * list.
     */
    public static List<String> getSupportCountryNames(Context context, AppVersionResponse appVersionResponse) {
        List<String> supportCountries = new ArrayList<>();
        if (appVersionResponse.getAndroidSupportCredentials("pl").isShopAvailable()) {
            supportCountries.add(context.getString(R.string.poland));
        }
        if (appVersionResponse.getAndroidSupportCredentials("cs").isShopAvailable()) {
            supportCountries.add(context.getString(R.string.czech));
        }
        if (appVersionResponse.getAndroidSupportCredentials("ro").isShopAvailable()) {
            supportCountries.add(context.getString(R.string.romania));
        }
        return supportCountries;
    }

    /**
     * The codes are the same keys used in the credential lookup. getAndroidSupportCredentials is
     * dereferenced directly, so each of pl, cs and ro needs an entry.
     */
    public static List<String> getSupportCountryCodes(AppVersionResponse appVersionResponse) {
        List<String> supportCountries = new ArrayList<>();
        if (appVersionResponse.getAndroidSupportCredentials("pl").isShopAvailable()) {
            supportCountries.add("pl");
        }
        if (appVersionResponse.getAndroidSupportCredentials("cs").isShopAvailable()) {
            supportCountries.add("cs");
        }
        if (appVersionResponse.getAndroidSupportCredentials("ro").isShopAvailable()) {
            supportCountries.add("ro");
        }
        return supportCountries;
    }

    public static List<String> getSupportCountryNames(ResourceProvider resourceProvider, AppVersionResponse appVersionResponse) {
        List<String> supportCountries = new ArrayList<>();
        if (appVersionResponse.getAndroidSupportCredentials("pl").isShopAvailable()) {
            supportCountries.add(resourceProvider.getString(R.string.poland));
        }
        if (appVersionResponse.getAndroidSupportCredentials("cs").isShopAvailable()) {
            supportCountries.add(resourceProvider.getString(R.string.czech));
        }
        if (appVersionResponse.getAndroidSupportCredentials("ro").isShopAvailable()) {
            supportCountries.add(resourceProvider.getString(R.string.romania));
        }
        return supportCountries;
    }

    /**
     * Needs country_url to hold at least three entries in pl, cs, ro order; a shorter array throws
     * ArrayIndexOutOfBoundsException once the missing country is available.
     */
    public static List<String> getSupportCountryUrls(ResourceProvider resourceProvider, AppVersionResponse appVersionResponse) {
        List<String> countriesUrls = new ArrayList<>();
        String[] defaultCountryUrls = resourceProvider.getStringArray(R.array.country_url);
        if (appVersionResponse.getAndroidSupportCredentials("pl").isShopAvailable()) {
            countriesUrls.add(defaultCountryUrls[0]);
        }
        if (appVersionResponse.getAndroidSupportCredentials("cs").isShopAvailable()) {
            countriesUrls.add(defaultCountryUrls[1]);
        }
        if (appVersionResponse.getAndroidSupportCredentials("ro").isShopAvailable()) {
            countriesUrls.add(defaultCountryUrls[2]);
        }
        return countriesUrls;
    }
}
