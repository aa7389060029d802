// Stand-in for the Realm SDK (native code, cannot run on the JVM): the accessor interface made
// by Realm's annotation processor for RealmDeliveryType.
package io.realm;

public interface pl_cysator_answer_paymentAndDelivery_model_delivery_RealmDeliveryTypeRealmProxyInterface {

    int realmGet$deliveryType();

    void realmSet$deliveryType(int deliveryType);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$additionalInfo();

    void realmSet$additionalInfo(String additionalInfo);

    float realmGet$price();

    void realmSet$price(float price);

    boolean realmGet$isChecked();

    void realmSet$isChecked(boolean isChecked);

    boolean realmGet$isEnabled();

    void realmSet$isEnabled(boolean isEnabled);

    String realmGet$deliveryTimeInfo();

    void realmSet$deliveryTimeInfo(String deliveryTimeInfo);

    String realmGet$alternativeTitle();

    void realmSet$alternativeTitle(String alternativeTitle);
}
