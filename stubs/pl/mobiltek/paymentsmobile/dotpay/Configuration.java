// Stand-in for the Dotpay payment SDK (a payment service, not served here): colours of the payment screens.
package pl.mobiltek.paymentsmobile.dotpay;

/** Kept for the payment screens, which this stand-in never shows. */
public class Configuration {

    private static int buttonBackgroundColorResource;
    private static int toolBarBackgroundColor;
    private static int toolBarTitleTextColor;
    private static int paymentInfoBackgroundColor;
    private static int paymentDescriptionTextColor;
    private static int paymentReceiverTextColor;
    private static int paymentAmountTextColor;

    private Configuration() {
    }

    public static void setButtonBackgroundColorResource(int colorResource) {
        buttonBackgroundColorResource = colorResource;
    }

    public static void setToolBarBackgroundColor(int color) {
        toolBarBackgroundColor = color;
    }

    public static void setToolBarTitleTextColor(int color) {
        toolBarTitleTextColor = color;
    }

    public static void setPaymentInfoBackgroundColor(int color) {
        paymentInfoBackgroundColor = color;
    }

    public static void setPaymentDescriptionTextColor(int color) {
        paymentDescriptionTextColor = color;
    }

    public static void setPaymentReceiverTextColor(int color) {
        paymentReceiverTextColor = color;
    }

    public static void setPaymentAmountTextColor(int color) {
        paymentAmountTextColor = color;
    }
}
