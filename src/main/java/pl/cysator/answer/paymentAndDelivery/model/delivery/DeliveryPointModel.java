/*
 * Holds one pickup point as immutable fields that the constructor sets once: its id, name, address
 * parts, region number, coordinates and whether payment is possible there. Getters exist only for
 * the id and the four address parts.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

/**
 * One pickup point, copied from PointResponse. The id is what gets stored as the chosen point.
 */
public class DeliveryPointModel {

    private final String id;
    private final String name;
    private final String city;
    private final String street;
    private final String buildingNumber;
    private final String zipCode;
    /**
     * The region the point lies in, kept as a plain int number rather than as a region object.
     */
    private final int voivodshipId;
    private final double latitude;
    private final double longitude;
    private final boolean paymentAvailable;

    /**
     * Stores each argument as given, with no checks, so null strings stay null.
     */
    public DeliveryPointModel(String id, String name, String city, String street, String buildingNumber, String zipCode,
                              int voivodshipId, double latitude, double longitude, boolean paymentAvailable) {
        this.id = id;
        this.name = name;
        this.city = city;
        this.street = street;
        this.buildingNumber = buildingNumber;
        this.zipCode = zipCode;
        this.voivodshipId = voivodshipId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.paymentAvailable = paymentAvailable;
    }

    public String getId() {
        return id;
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
}
