/*
 * Turns a checkout result into the payment library's PaymentInformation: the merchant id, amount
 * and description, a sender map filled from the order's user address, and the notification URL
 * from the result.
 */
package pl.cysator.answer.common.helpers;

import java.util.HashMap;
import java.util.Map;

import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentInformation;

public class PaymentUtils {

    public static final String MERCHANT_ID = "MERCHANT_ID_PLACEHOLDER";
    /**
     * Keys of the sender map handed to setSenderInformation.
     */
    public static final String SENDER_FIRSTNAME = "firstname";
    public static final String SENDER_LASTNAME = "lastname";
    public static final String SENDER_EMAIL = "email";
    public static final String SENDER_PHONE = "phone";
    public static final String SENDER_STREET = "street";
    public static final String SENDER_STREET_N_1 = "street_n1";
    public static final String SENDER_STREET_N_2 = "street_n2";
    public static final String SENDER_CITY = "city";
    public static final String SENDER_POSTCODE = "postcode";


    /**
     * Every address field goes through getStringOrEmpty, so a missing apartment, for example, is
     * sent as "" and not null. The user address itself is dereferenced, so the result must carry
     * one.
     */
    public static PaymentInformation createPaymentProcessData(Double value, CheckoutResult result) {
        PaymentInformation paymentInformation = new PaymentInformation(MERCHANT_ID, value, result.getDescription(), null);

        UserAddress userAddress = result.getUserAddress();
        Map<String, String> senderInfo = new HashMap<>();
        senderInfo.put(SENDER_FIRSTNAME, getStringOrEmpty(userAddress.getName()));
        senderInfo.put(SENDER_LASTNAME, getStringOrEmpty(userAddress.getSurname()));
        senderInfo.put(SENDER_EMAIL, getStringOrEmpty(userAddress.getEmail()));
        senderInfo.put(SENDER_PHONE, getStringOrEmpty(userAddress.getPhoneNumber()));
        senderInfo.put(SENDER_STREET, getStringOrEmpty(userAddress.getStreetName()));
        senderInfo.put(SENDER_STREET_N_1, getStringOrEmpty(userAddress.getStreetNumber()));
        senderInfo.put(SENDER_STREET_N_2, getStringOrEmpty(userAddress.getApartment()));
        senderInfo.put(SENDER_CITY, getStringOrEmpty(userAddress.getCity()));
        senderInfo.put(SENDER_POSTCODE, getStringOrEmpty(userAddress.getPostCode()));
        paymentInformation.setSenderInformation(senderInfo);

        // Set from the checkout result, not from a constant in this class.
        paymentInformation.setUrlc(result.getNotificationUrl());

        return paymentInformation;
    }

    /**
     * Turns null into an empty string and returns other values unchanged.
     */
    private static String getStringOrEmpty(String string) {
        return string == null ? "" : string;
    }

}
