/*
 * Holds the shipping address of an order as parsed by Gson: a want flag, recipient names, street
 * address parts, post code, city, country code, company and region id. Each is returned unchanged
 * by its getter.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderShippingDataResponse {

    @SerializedName("want")
    private boolean want;

    /**
     * The keys firstname and lastname are lower case in the JSON, while the fields use camel case.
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
     * The key zip fills postCode, as in the invoice data type.
     */
    @SerializedName("zip")
    private String postCode;

    @SerializedName("city")
    private String city;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("company")
    private String company;

    /**
     * regionId is a boxed Integer, so a missing key stays null rather than 0.
     */
    @SerializedName("regionId")
    private Integer regionId;

    public boolean isWant() {
        return want;
    }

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

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCompany() {
        return company;
    }

    public Integer getRegionId() {
        return regionId;
    }

}
