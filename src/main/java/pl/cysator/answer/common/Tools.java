package pl.cysator.answer.common;

import java.util.Locale;

public class Tools {

    private static final int MIN_SNACKBAR_DURATION = 2000;
    private static final int MAX_SNACKBAR_DURATION = 6000;
    private static final int DURATION_PER_CHARACTER = 50;

    /**
     * Longer messages stay longer: 2 s plus 50 ms per character, at most 6 s. A null message gets
     * the minimum.
     */
    public static int getMessageSnackbarDuration(String message) {
        int length = message != null ? message.length() : 0;
        return Math.min(MAX_SNACKBAR_DURATION, MIN_SNACKBAR_DURATION + length * DURATION_PER_CHARACTER);
    }

    /**
     * For example 12.5f and "PLN" give "12.50 PLN" (decimal separator of the default locale).
     */
    public static String createPriceWithTwoDecimals(float price, String currency) {
        return String.format(Locale.getDefault(), "%.2f %s", price, currency);
    }
}
