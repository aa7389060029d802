/*
 * Sends two AdWords conversion events, app launch and sale, both under the same conversion ID with
 * different labels, values and repeatability flags.
 */
package pl.cysator.answer.common.helpers;

import android.content.Context;

import com.google.ads.conversiontracking.AdWordsConversionReporter;

public class AdwordsUtils {
    private static final String APP_ID = "YOUR_ADWORDS_CONVERSION_ID";

    public static void sendLaunchAppAdwords(Context context){
        // Value "0.00" with repeatable false.
        AdWordsConversionReporter.reportWithConversionId(context, APP_ID, "nCIgCIXvm3QQ1YyX2wM", "0.00", false);
    }

    public static void sendAdwordsSaleEvent(Context context){
        // Value "1.00" with repeatable true, so each sale is reported.
        AdWordsConversionReporter.reportWithConversionId(context, APP_ID, "wyo9CKaolXQQ1YyX2wM", "1.00", true);
    }
}
