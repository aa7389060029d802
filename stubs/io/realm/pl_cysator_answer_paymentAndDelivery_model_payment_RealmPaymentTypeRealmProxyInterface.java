// Stand-in for the Realm SDK (native code, cannot run on the JVM): the accessor interface made
// by Realm's annotation processor for RealmPaymentType.
package io.realm;

public interface pl_cysator_answer_paymentAndDelivery_model_payment_RealmPaymentTypeRealmProxyInterface {

    int realmGet$paymentType();

    void realmSet$paymentType(int paymentType);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$additionalInfo();

    void realmSet$additionalInfo(String additionalInfo);
}
