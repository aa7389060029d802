/*
 * Realm database entity for one stored address, keyed by id. It holds names, street data, contact
 * data, int flags, an optional region id and optional company and tax id. Public getters and
 * setters never touch the fields directly but go through the realmGet$/realmSet$ accessors of the
 * proxy interface. On a managed object, Realm's proxy subclass overrides those accessors to read
 * and write the database row; on an unmanaged instance, the plain implementations below just use
 * the fields.
 */
package pl.cysator.answer.address.model;

import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_cysator_answer_address_model_RealmAddressRealmProxyInterface;

public class RealmAddress extends RealmObject implements pl_cysator_answer_address_model_RealmAddressRealmProxyInterface {
    public static final String TAG = RealmAddress.class.getSimpleName();
    /**
     * Primary key of the table, so each stored address needs a distinct id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String surname;
    private String streetName;
    private String streetNumber;
    private String apartment;
    private String postCode;
    private String city;
    private String country;
    /**
     * These flags are ints rather than booleans and start at 0 on a new instance.
     */
    private int flagAsShipping;
    private int flagAsInvoice;
    private int isDefault;
    private int addressType;
    private String phoneNumber;
    private String email;
    /**
     * Boxed Integer so a missing region can be held as null; the int fields cannot be null and
     * default to 0.
     */
    private Integer regionId;
    /**
     * Nullable, so callers of getCompany and getTaxId must handle null.
     */
    @Nullable
    private String company;
    @Nullable
    private String taxId;

    /**
     * A plain new RealmAddress() is not a proxy and skips this step. When Realm instantiates its
     * proxy subclass, the object context is injected here so the overridden accessors can reach
     * the row.
     */
    public RealmAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public accessor routes through realmGet$ or realmSet$, never the field, so on a
     * managed object it reaches the database row instead of these fields.
     */
    @Nullable
    public String getTaxId() {
        return realmGet$taxId();
    }

    public void setTaxId(@Nullable String taxId) {
        realmSet$taxId(taxId);
    }

    @Nullable
    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(@Nullable String company) {
        realmSet$company(company);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getPostCode() {
        return realmGet$postCode();
    }

    public void setPostCode(String postCode) {
        realmSet$postCode(postCode);
    }

    public String getApartment() {
        return realmGet$apartment();
    }

    public void setApartment(String apartment) {
        realmSet$apartment(apartment);
    }

    public String getStreetNumber() {
        return realmGet$streetNumber();
    }

    public void setStreetNumber(String streetNumber) {
        realmSet$streetNumber(streetNumber);
    }

    public String getStreetName() {
        return realmGet$streetName();
    }

    public void setStreetName(String streetName) {
        realmSet$streetName(streetName);
    }

    public String getSurname() {
        return realmGet$surname();
    }

    public void setSurname(String surname) {
        realmSet$surname(surname);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getFlagAsShipping() {
        return realmGet$flagAsShipping();
    }

    public void setFlagAsShipping(int flagAsShipping) {
        realmSet$flagAsShipping(flagAsShipping);
    }

    public int getFlagAsInvoice() {
        return realmGet$flagAsInvoice();
    }

    public void setFlagAsInvoice(int flagAsInvoice) {
        realmSet$flagAsInvoice(flagAsInvoice);
    }

    public int getIsDefault() {
        return realmGet$isDefault();
    }

    public void setIsDefault(int isDefault) {
        realmSet$isDefault(isDefault);
    }

    public int getAddressType() {
        return realmGet$addressType();
    }

    public void setAddressType(int addressType) {
        realmSet$addressType(addressType);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * May return null; unboxing the result into an int would throw NullPointerException.
     */
    public Integer getRegionId() {
        return realmGet$regionId();
    }

    public void setRegionId(Integer regionId) {
        realmSet$regionId(regionId);
    }

    /**
     * Plain implementations used by unmanaged instances; Realm's proxy overrides each of them for
     * managed objects.
     */
    @Override
    public int realmGet$addressType() {
        return addressType;
    }

    @Override
    public String realmGet$apartment() {
        return apartment;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public int realmGet$flagAsInvoice() {
        return flagAsInvoice;
    }

    @Override
    public int realmGet$flagAsShipping() {
        return flagAsShipping;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$postCode() {
        return postCode;
    }

    @Override
    public Integer realmGet$regionId() {
        return regionId;
    }

    @Override
    public String realmGet$streetName() {
        return streetName;
    }

    @Override
    public String realmGet$streetNumber() {
        return streetNumber;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public String realmGet$taxId() {
        return taxId;
    }

    /**
     * On an unmanaged instance these only change the field, and nothing is stored until the object
     * is copied into a Realm. On a managed object, Realm requires an open write transaction for
     * any set.
     */
    @Override
    public void realmSet$addressType(int addressType) {
        this.addressType = addressType;
    }

    @Override
    public void realmSet$apartment(String apartment) {
        this.apartment = apartment;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$company(String company) {
        this.company = company;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$flagAsInvoice(int flagAsInvoice) {
        this.flagAsInvoice = flagAsInvoice;
    }

    @Override
    public void realmSet$flagAsShipping(int flagAsShipping) {
        this.flagAsShipping = flagAsShipping;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$postCode(String postCode) {
        this.postCode = postCode;
    }

    @Override
    public void realmSet$regionId(Integer regionId) {
        this.regionId = regionId;
    }

    @Override
    public void realmSet$streetName(String streetName) {
        this.streetName = streetName;
    }

    @Override
    public void realmSet$streetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }

    @Override
    public void realmSet$taxId(String taxId) {
        this.taxId = taxId;
    }
}
