/*
 * Holds the invoice details of an order as parsed by Gson: a want flag plus company, address and
 * tax number strings, each returned unchanged by its getter.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

public class OrderInvoiceDataResponse {

    /**
     * Reads false when the want key is missing. The string fields are still filled from the
     * payload when it is false.
     */
    @SerializedName("want")
    private boolean want;

    @SerializedName("company")
    private String company;

    @SerializedName("street")
    private String street;

    @SerializedName("number")
    private String number;

    @SerializedName("apartment")
    private String apartment;

    /**
     * The JSON key zip fills postCode.
     */
    @SerializedName("zip")
    private String postCode;

    @SerializedName("city")
    private String city;

    @SerializedName("taxNo")
    private String taxNo;

    public boolean isWant() {
        return want;
    }

    public String getCompany() {
        return company;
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

    public String getTaxNo() {
        return taxNo;
    }
}
