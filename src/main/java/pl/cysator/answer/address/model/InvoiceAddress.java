/*
 * Parcelable invoice address: a UserAddress paired with company, tax id and a useAsBoth flag. Id,
 * phone, e-mail and the completeness checks all delegate to the wrapped UserAddress, so those
 * calls need it to be non-null. writeToParcel and the Parcel constructor must keep the same field
 * order: address, company, tax id, then the flag as one byte.
 */
package pl.cysator.answer.address.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceAddress implements Parcelable {

    public static final String TAG = InvoiceAddress.class.getSimpleName();
    public static final Creator<InvoiceAddress> CREATOR = new Creator<InvoiceAddress>() {
        @Override
        public InvoiceAddress createFromParcel(Parcel in) {
            return new InvoiceAddress(in);
        }

        @Override
        public InvoiceAddress[] newArray(int size) {
            return new InvoiceAddress[size];
        }
    };
    private UserAddress userAddress;
    private String company;
    private String taxId;
    private boolean useAsBoth;

    public InvoiceAddress(UserAddress address, String company, String taxId, boolean useAsBoth) {
        this.userAddress = address;
        this.company = company;
        this.taxId = taxId;
        this.useAsBoth = useAsBoth;
    }

    /**
     * Leaves taxId null and useAsBoth false through the field defaults.
     */
    public InvoiceAddress(UserAddress address, String company) {
        this.userAddress = address;
        this.company = company;
    }

    public InvoiceAddress(UserAddress address) {
        this(address, null, null, false);
    }

    /**
     * Copies the fields but shares the same UserAddress reference, so setters such as
     * setPhoneNumber on either copy change both.
     */
    public InvoiceAddress(InvoiceAddress address) {
        this(address.getUserAddress(), address.getCompany(), address.getTaxId(), address.useAsBoth());
    }

    protected InvoiceAddress(Parcel in) {
        userAddress = in.readParcelable(UserAddress.class.getClassLoader());
        company = in.readString();
        taxId = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        useAsBoth = in.readByte() != 0;
    }

    /**
     * Wraps a new UserAddress built from the entity; the flag is not read from the entity and
     * always starts false.
     */
    public InvoiceAddress(RealmAddress address) {
        this(new UserAddress(address), address.getCompany(), address.getTaxId(), false);
    }

    public boolean useAsBoth() {
        return useAsBoth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userAddress, flags);
        dest.writeString(company);
        dest.writeString(taxId);
        dest.writeByte((byte) (useAsBoth ? 1 : 0));
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getPhoneNumber() {
        return userAddress.getPhoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        userAddress.setPhoneNumber(phoneNumber);
    }

    public String getEmailAddress() {
        return userAddress.getEmail();
    }

    public void setEmailAddress(String email) {
        userAddress.setEmail(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return userAddress.getId();
    }

    public void setId(int id) {
        userAddress.setId(id);
    }

    public boolean hasAddressData() {
        return userAddress.isNotEmpty();
    }

    public boolean hasAddressWithPhoneData() {
        return userAddress.isDefaultAddressComplete();
    }
}
