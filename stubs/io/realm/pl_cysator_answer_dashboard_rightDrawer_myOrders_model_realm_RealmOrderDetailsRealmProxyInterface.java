// Stand-in for the Realm SDK (native code, cannot run on the JVM): the accessor interface made
// by Realm's annotation processor for RealmOrderDetails.
package io.realm;

import pl.cysator.answer.address.model.RealmAddress;
import pl.cysator.answer.paymentAndDelivery.model.delivery.RealmDeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.payment.RealmPaymentType;

public interface pl_cysator_answer_dashboard_rightDrawer_myOrders_model_realm_RealmOrderDetailsRealmProxyInterface {

    RealmDeliveryType realmGet$deliveryType();

    String realmGet$finishPaymentUrl();

    String realmGet$orderId();

    String realmGet$orderNumber();

    int realmGet$orderStatus();

    String realmGet$orderStatusName();

    RealmPaymentType realmGet$paymentType();

    /**
     * Declared with a raw RealmList, where Realm's annotation processor writes the element type of
     * the field.
     */
    RealmList realmGet$products();

    RealmAddress realmGet$recipientAddress();

    String realmGet$returnFormUrl();

    RealmAddress realmGet$shippingAddress();

    boolean realmGet$wantInvoice();

    boolean realmGet$wantUseShipping();

    void realmSet$deliveryType(RealmDeliveryType deliveryType);

    void realmSet$finishPaymentUrl(String finishPaymentUrl);

    void realmSet$orderId(String orderId);

    void realmSet$orderNumber(String orderNumber);

    void realmSet$orderStatus(int orderStatus);

    void realmSet$orderStatusName(String orderStatusName);

    void realmSet$paymentType(RealmPaymentType paymentType);

    void realmSet$products(RealmList products);

    void realmSet$recipientAddress(RealmAddress recipientAddress);

    void realmSet$returnFormUrl(String returnFormUrl);

    void realmSet$shippingAddress(RealmAddress shippingAddress);

    void realmSet$wantInvoice(boolean wantInvoice);

    void realmSet$wantUseShipping(boolean wantUseShipping);
}
