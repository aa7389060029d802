/*
 * Gson model of checkout payment data; both fields lack @SerializedName and bind by their field
 * names.
 */
package pl.cysator.answer.common.api.model.cart;

public class CheckoutOrderPaymentResponse {

    private String notificationUrl;
    private String url;

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getUrl() {
        return url;
    }
}
