/*
 * Gson fills each field from the JSON key of the same name, and the getters only read them, so a
 * point does not change after parsing.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * A pickup point; paymentAvailable tells whether it takes payment on collection.
 */
public class PointResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("city")
    private String city;

    @SerializedName("street")
    private String street;

    @SerializedName("buildingNumber")
    private String buildingNumber;

    @SerializedName("zipCode")
    private String zipCode;

    /**
     * The region is an int id, as in VoivodshipResponse; an absent key reads 0, not null.
     */
    @SerializedName("voivodshipId")
    private int voivodshipId;

    /**
     * Coordinates are primitive doubles, so a point without them reads 0.0, 0.0.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * An absent key reads false, so such a point counts as not taking payment.
     */
    @SerializedName("paymentAvailable")
    private boolean paymentAvailable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public int getVoivodshipId() {
        return voivodshipId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isPaymentAvailable() {
        return paymentAvailable;
    }
}
