/*
 * Holds one postal address (person, street, region, contact details and role flags) and carries it
 * between Android components as a Parcelable. All constructors end in the full sixteen-argument
 * one, and the shorter ones fill in an id of -1, zero flags and null for the fields they omit.
 * Instances can also be built from a RealmAddress or from a form's UserAddressModel. writeToParcel
 * and the Parcel constructor must keep the same field order, and a null regionId crosses the
 * parcel as -1. equals and hashCode look at the id and the address fields only, not at flags,
 * type, phone or email.
 */
package pl.cysator.answer.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.cysator.answer.address.view.UserAddressModel;

public class UserAddress implements Parcelable {

    public static final String TAG = "UserAddress";

    /**
     * Set to -1 by every constructor that takes no id; setId replaces it later.
     */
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
     * The three flags are plain ints; the constructors without flag arguments set them to 0.
     */
    private int flagAsShipping;
    private int flagAsInvoice;
    private int isDefault;

    /**
     * Nullable, unlike the int fields; null is sent through a parcel as -1.
     */
    private Integer regionId;

    /**
     * Not among the parcelled fields, so an instance read back from a Parcel has a null type.
     */
    private AddressApiType type;
    private String phoneNumber;
    private String email;

    /**
     * Leaves the address, region, phone and email null, with id -1 and all flags 0.
     */
    public UserAddress(String name, String surname) {
        this(name, surname, null, null, null, null, null,null, null);
    }

    public UserAddress(String name, String surname, String streetName, String streetNumber, String apartment, String postCode,Integer regionId, String city, String country) {
        this(name, surname, streetName, streetNumber, apartment, postCode ,regionId, city, country, null, null);
    }

    public UserAddress(String name, String surname, String streetName, String streetNumber,
                       String apartment, String postCode, Integer regionId, String city, String country,
                       String phoneNumber, String email) {

        // Flags default to 0 and type to null.
        this(-1, name, surname, streetName, streetNumber, apartment, postCode, regionId, city, country, 0, 0, 0, null, phoneNumber, email);
    }

    public UserAddress(String name, String surname, String streetName, String streetNumber,
                       String apartment, String postCode, Integer regionId, String city, String country,
                       int flagAsInvoice, int flagAsShipping, int isDefault, AddressApiType type) {

        // Phone and email stay null here.
        this(-1, name, surname, streetName, streetNumber, apartment, postCode, regionId ,city, country, flagAsInvoice, flagAsShipping, isDefault, type, null, null);
    }

    /**
     * Every other constructor delegates here; note that flagAsInvoice comes before flagAsShipping
     * in the arguments, while the fields are assigned the other way round.
     */
    public UserAddress(int id, String name, String surname, String streetName, String streetNumber, String
            apartment, String postCode, Integer regionId, String city, String country, int flagAsInvoice, int
                               flagAsShipping, int isDefault, AddressApiType type, String phoneNumber, String email) {

        this.id = id;
        this.name = name;
        this.surname = surname;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.apartment = apartment;
        this.postCode = postCode;
        this.regionId = regionId;
        this.city = city;
        this.country = country;
        this.flagAsShipping = flagAsShipping;
        this.flagAsInvoice = flagAsInvoice;
        this.isDefault = isDefault;
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; inserting or moving a field on
     * one side only shifts every later value.
     */
    protected UserAddress(Parcel in) {
        id = in.readInt();
        name = in.readString();
        surname = in.readString();
        streetName = in.readString();
        streetNumber = in.readString();
        apartment = in.readString();
        postCode = in.readString();
        city = in.readString();
        country = in.readString();
        flagAsInvoice = in.readInt();
        flagAsShipping = in.readInt();
        isDefault = in.readInt();
        phoneNumber = in.readString();
        email = in.readString();
        regionId = in.readInt();
        // a negative value marks a missing region
        if(regionId < 0){
            regionId = null;
        }
    }

    /**
     * The stored int address type goes through createAddressType instead of being used directly.
     */
    public UserAddress(RealmAddress address) {
        this(address.getId(), address.getName(), address.getSurname(), address.getStreetName(),
                address.getStreetNumber(), address.getApartment(), address.getPostCode(), address.getRegionId(),
                address.getCity(), address.getCountry(),
                address.getFlagAsInvoice(), address.getFlagAsShipping(),
                address.getIsDefault(), createAddressType(address.getAddressType()), address.getPhoneNumber(), address.getEmail());
    }

    public UserAddress(UserAddressModel userAddressModel) {
        // Goes through the thirteen-argument constructor, so the id is -1 and phone and email are
        // null, whatever the model holds.
        this(userAddressModel.getFirstName(), userAddressModel.getLastName(), userAddressModel.getAddress(),
                userAddressModel.getHomeNumber(), userAddressModel.getApartmentNumber(), userAddressModel.getPostCode(), userAddressModel.getRegionId(),
                userAddressModel.getCity(), userAddressModel.getCountry(),
                userAddressModel.getFlagAsInvoice(), userAddressModel.getFlagAsShipping(), userAddressModel.getIsDefault(), userAddressModel.getType());
    }

    /**
     * Matches the int against enum ordinals; anything that is neither the billing nor the shipping
     * ordinal falls to invoice, so a stored -1, which no ordinal can equal, becomes invoice.
     */
    private static AddressApiType createAddressType(int addressType) {
        if (addressType == AddressApiType.billing.ordinal()) {
            return AddressApiType.billing;
        } else if (addressType == AddressApiType.shipping.ordinal()) {
            return AddressApiType.shipping;
        } else {
            return AddressApiType.invoice;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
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

    public String getCountry() {
        return country;
    }

    public int getFlagAsShipping() {
        return flagAsShipping;
    }

    public int getFlagAsInvoice() {
        return flagAsInvoice;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setFlagAsShipping(int flagAsShipping) {
        this.flagAsShipping = flagAsShipping;
    }

    public void setFlagAsInvoice(int flagAsInvoice) {
        this.flagAsInvoice = flagAsInvoice;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public AddressApiType getType() {
        return type;
    }

    public void setType(AddressApiType type) {
        this.type = type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeString(streetName);
        dest.writeString(streetNumber);
        dest.writeString(apartment);
        dest.writeString(postCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeInt(flagAsInvoice);
        dest.writeInt(flagAsShipping);
        dest.writeInt(isDefault);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        // A negative regionId is read back as null, so a real negative region id would not survive
        // the parcel.
        dest.writeInt(regionId != null ? regionId : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserAddress)) return false;

        UserAddress address = (UserAddress) o;

        if (id != address.id) return false;
        if (name != null ? !name.equals(address.name) : address.name != null) return false;
        if (surname != null ? !surname.equals(address.surname) : address.surname != null) return false;
        if (streetName != null ? !streetName.equals(address.streetName) : address.streetName != null) return false;
        if (streetNumber != null ? !streetNumber.equals(address.streetNumber) : address.streetNumber != null)
            return false;
        if (apartment != null ? !apartment.equals(address.apartment) : address.apartment != null) return false;
        if (postCode != null ? !postCode.equals(address.postCode) : address.postCode != null) return false;

        if (regionId != null ? !regionId.equals(address.regionId) : address.regionId != null) return false;

        if (city != null ? !city.equals(address.city) : address.city != null) return false;
        return country != null ? country.equals(address.country) : address.country == null;
    }

    @Override
    public int hashCode() {
        // Uses the id and seven strings but not regionId; since equals also checks every field
        // used here, equal objects still get equal hashes.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (surname != null ? surname.hashCode() : 0);
        result = 31 * result + (streetName != null ? streetName.hashCode() : 0);
        result = 31 * result + (streetNumber != null ? streetNumber.hashCode() : 0);
        result = 31 * result + (apartment != null ? apartment.hashCode() : 0);
        result = 31 * result + (postCode != null ? postCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        return result;
    }

    /**
     * Android looks this field up by name to rebuild UserAddress objects from a Parcel.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    public boolean isNotEmpty(){
        // Only null counts as missing, so empty strings pass.
        return this.name != null && this.surname != null && this.streetName != null;
    }

    public boolean isDefaultAddressComplete(){
        // Nine fields must be non-null; apartment and regionId are optional, and empty strings
        // pass.
        return name != null && surname != null && streetName !=null
                && streetNumber !=null && postCode !=null
                && city !=null && country !=null
                && phoneNumber !=null && email !=null;
    }


}
