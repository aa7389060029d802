/*
 * Gson maps each JSON key onto a field, some under different names, and the getters return the
 * values unchanged.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

/**
 * Billing data of an order, with the same keys as OrderShippingDataResponse plus phone and
 * email. regionId stays null when absent.
 */
public class OrderBillingDataResponse {

    /**
     * The JSON keys are lower case ("firstname", "lastname"), while the fields and getters are
     * camel case.
     */
    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("street")
    private String street;

    @SerializedName("number")
    private String number;

    @SerializedName("apartment")
    private String apartment;

    /**
     * The JSON key is "zip"; the Java side calls it postCode.
     */
    @SerializedName("zip")
    private String postCode;

    /**
     * A boxed Integer, so an absent region is null rather than the 0 an int field would read,
     * which could be taken for a real id.
     */
    @SerializedName("regionId")
    private Integer regionId;

    @SerializedName("city")
    private String city;

    /**
     * The country is a code string, returned exactly as the answer gives it.
     */
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Read from the "phone" key and exposed as getPhoneNumber.
     */
    @SerializedName("phone")
    private String phoneNumber;

    @SerializedName("email")
    private String email;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getApartment() {
        return apartment;
    }

    public String getPostCode() {
        return postCode;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
