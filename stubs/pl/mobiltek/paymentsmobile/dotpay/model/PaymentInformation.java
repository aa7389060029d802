// Stand-in for the Dotpay payment SDK (a payment service, not served here): the data of one payment.
package pl.mobiltek.paymentsmobile.dotpay.model;

import java.util.Map;

public class PaymentInformation {

    private final String merchantId;
    private final Double amount;
    private final String description;
    private final String currency;
    private Map<String, String> senderInformation;
    private String urlc;

    public PaymentInformation(String merchantId, Double amount, String description, String currency) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.description = description;
        this.currency = currency;
    }

    public void setSenderInformation(Map<String, String> senderInformation) {
        this.senderInformation = senderInformation;
    }

    /** The address the payment service notifies when the payment ends. */
    public void setUrlc(String urlc) {
        this.urlc = urlc;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getSenderInformation() {
        return senderInformation;
    }

    public String getUrlc() {
        return urlc;
    }
}
