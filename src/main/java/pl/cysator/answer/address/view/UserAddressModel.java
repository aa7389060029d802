/*
 * Holds one user address for the address forms. The name, street, home and apartment numbers, post
 * code, city and country are fixed when it is built. The region id, the invoice, shipping and
 * default flags and the API type stay mutable. Every constructor chains to the thirteen-argument
 * one: the empty form leaves all fields null, the three-argument form sets only the flags, and the
 * UserAddress form copies each matching getter. DeliveryAddressView writes 1 or 0 into the invoice
 * or shipping flag before it sends the model on.
 */
package pl.cysator.answer.address.view;

import pl.cysator.answer.address.model.AddressApiType;
import pl.cysator.answer.address.model.UserAddress;

public class UserAddressModel {

    public static final String TAG = "UserAddressModel";

    private final String firstName;
    private final String lastName;
    private final String address;
    private final String homeNumber;
    private final String apartmentNumber;
    private final String postCode;

    /**
     * Unlike the other address fields, this one is mutable through setRegionId.
     */
    private Integer regionId;

    private final String city;
    private final String country;

    /**
     * An Integer rather than a boolean, so null means not set, apart from 1 and 0.
     */
    private Integer flagAsInvoice;

    private Integer flagAsShipping;

    private Integer isDefault;

    private AddressApiType type;

    public UserAddressModel() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Builds a model with only the three flags set and every address field null.
     */
    public UserAddressModel(Integer flagAsInvoice, Integer flagAsShipping,
                            Integer isDefault) {
        this(null, null, null, null, null, null, null, null, null, flagAsInvoice, flagAsShipping, isDefault,
                null);
    }

    public UserAddressModel(String firstName, String lastName, String address,
                            String homeNumber, String apartmentNumber, String postCode,
                            Integer regionId, String city, String country,
                            Integer flagAsInvoice, Integer flagAsShipping,
                            Integer isDefault, AddressApiType type) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.homeNumber = homeNumber;
        this.apartmentNumber = apartmentNumber;
        this.postCode = postCode;
        this.regionId = regionId;
        this.city = city;
        this.country = country;
        this.flagAsInvoice = flagAsInvoice;
        this.flagAsShipping = flagAsShipping;
        this.isDefault = isDefault;
        this.type = type;
    }

    /**
     * Copies field by field, in the same order as the main constructor's parameters. A null
     * userAddress throws NullPointerException on the first getter.
     */
    public UserAddressModel(UserAddress userAddress) {
        this(userAddress.getName(), userAddress.getSurname(), userAddress.getStreetName(),
                userAddress.getStreetNumber(), userAddress.getApartment(), userAddress.getPostCode(),
                userAddress.getRegionId(), userAddress.getCity(), userAddress.getCountry(),
                userAddress.getFlagAsInvoice(), userAddress.getFlagAsShipping(), userAddress.getIsDefault(),
                userAddress.getType());
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Integer getFlagAsInvoice() {
        return flagAsInvoice;
    }

    public Integer getFlagAsShipping() {
        return flagAsShipping;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public AddressApiType getType() {
        return type;
    }

    public void setFlagAsInvoice(Integer flagAsInvoice) {
        this.flagAsInvoice = flagAsInvoice;
    }

    public void setFlagAsShipping(Integer flagAsShipping) {
        this.flagAsShipping = flagAsShipping;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setType(AddressApiType type) {
        this.type = type;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }
}
