/*
 * Gson model of one stored address: name, street parts, postcode, city, province, optional region,
 * company, tax number, type and three int flags. Two helpers check which fields are present before
 * the address is used. containsRequiredData needs names plus location; containsRequiredInvoiceData
 * needs only location.
 */
package pl.cysator.answer.common.api.model.responses.address;

import com.google.gson.annotations.SerializedName;

public class AddressResponse {

    public static final String TAG = "AddressResponse";

    @SerializedName("apartment")
    private String apartment;

    @SerializedName("city")
    private String city;

    @SerializedName("company")
    private String company;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("id")
    private int id;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("number")
    private String number;

    /**
     * The JSON key zip is exposed as postCode.
     */
    @SerializedName("zip")
    private String postCode;

    @SerializedName("province")
    private String province;

    /**
     * Boxed, so an address without a region keeps null instead of 0.
     */
    @SerializedName("regionId")
    private Integer regionId;

    @SerializedName("street")
    private String street;

    @SerializedName("taxNo")
    private String taxNo;

    @SerializedName("type")
    private String type;

    /**
     * The three flags are ints, not booleans. A missing key reads as 0.
     */
    @SerializedName("flagAsInvoice")
    private int flagAsInvoice;

    @SerializedName("flagAsShipping")
    private int flagAsShipping;

    @SerializedName("isDefault")
    private int isDefault;

    public AddressResponse() {
    }

    public int getId() {
        return id;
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

    public Integer getRegionId() {
        return regionId;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getType() {
        return type;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Checks only for null, so an empty string still counts as present. For example, a firstName
     * of "" passes.
     */
    public boolean containsRequiredData() {
        return firstName != null && lastName != null && countryCode != null && city != null && street != null;
    }

    /**
     * Omits the name checks, so an address with only countryCode, city and street set passes here
     * but fails containsRequiredData.
     */
    public boolean containsRequiredInvoiceData() {
        return countryCode != null && city != null && street != null;
    }

    public int getFlagAsInvoice() {
        return flagAsInvoice;
    }

    public int getFlagAsShipping() {
        return flagAsShipping;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
