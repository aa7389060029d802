// Stand-in for the Realm SDK (native code, cannot run on the JVM): the accessor interface made
// by Realm's annotation processor for RealmAddress.
package io.realm;

public interface pl_cysator_answer_address_model_RealmAddressRealmProxyInterface {

    int realmGet$addressType();

    String realmGet$apartment();

    String realmGet$city();

    String realmGet$company();

    String realmGet$country();

    String realmGet$email();

    int realmGet$flagAsInvoice();

    int realmGet$flagAsShipping();

    int realmGet$id();

    int realmGet$isDefault();

    String realmGet$name();

    String realmGet$phoneNumber();

    String realmGet$postCode();

    Integer realmGet$regionId();

    String realmGet$streetName();

    String realmGet$streetNumber();

    String realmGet$surname();

    String realmGet$taxId();

    void realmSet$addressType(int addressType);

    void realmSet$apartment(String apartment);

    void realmSet$city(String city);

    void realmSet$company(String company);

    void realmSet$country(String country);

    void realmSet$email(String email);

    void realmSet$flagAsInvoice(int flagAsInvoice);

    void realmSet$flagAsShipping(int flagAsShipping);

    void realmSet$id(int id);

    void realmSet$isDefault(int isDefault);

    void realmSet$name(String name);

    void realmSet$phoneNumber(String phoneNumber);

    void realmSet$postCode(String postCode);

    void realmSet$regionId(Integer regionId);

    void realmSet$streetName(String streetName);

    void realmSet$streetNumber(String streetNumber);

    void realmSet$surname(String surname);

    void realmSet$taxId(String taxId);
}
