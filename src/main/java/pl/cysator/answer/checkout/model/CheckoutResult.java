/*
 * Outcome of placing an order, passed between Android components as a Parcelable. It carries the
 * order id and number, status, club membership and newly earned points, payment and notification
 * URLs, amount, description and user address. It is set once by a constructor and only read
 * through getters afterwards. writeToParcel and the Parcel constructor must handle fields in the
 * same order, since Parcel reads are positional.
 */
package pl.cysator.answer.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.cysator.answer.address.model.UserAddress;

public class CheckoutResult implements Parcelable {

    public static final String TAG = "CheckoutResult";
    private String orderId;
    private String orderNumber;
    private OrderStatus orderStatus;
    /**
     * Stored in the parcel as one byte: 1 for true, 0 for false.
     */
    private boolean isInAnswearClub;
    private float newAnswearClubPoints;
    private String notificationUrl;
    private String paymentUrl;
    private float amount;
    private String description;
    private UserAddress userAddress;


    public CheckoutResult(String orderId, String orderNumber, OrderStatus orderStatus, boolean isInAnswearClub, float newAnswearClubPoints, String notificationUrl, String paymentUrl, float amount, String description, UserAddress userAddress) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.isInAnswearClub = isInAnswearClub;
        this.newAnswearClubPoints = newAnswearClubPoints;
        this.notificationUrl = notificationUrl;
        this.paymentUrl = paymentUrl;
        this.amount = amount;
        this.description = description;
        this.userAddress = userAddress;
    }

    /**
     * Read order mirrors writeToParcel exactly. Swapping two reads, for example amount before
     * paymentUrl, would misparse both fields and shift the userAddress read.
     */
    protected CheckoutResult(Parcel in) {
        orderId = in.readString();
        orderNumber = in.readString();
        // The enum travels as Serializable, so the constant comes back by name and only needs a
        // cast.
        orderStatus = (OrderStatus) in.readSerializable();
        isInAnswearClub = in.readByte() != 0;
        newAnswearClubPoints = in.readFloat();
        notificationUrl = in.readString();
        paymentUrl = in.readString();
        amount = in.readFloat();
        description = in.readString();
        // UserAddress's class loader is needed to instantiate the nested Parcelable.
        userAddress = in.readParcelable(UserAddress.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild single instances and typed arrays from parcels.
     */
    public static final Parcelable.Creator<CheckoutResult> CREATOR = new Parcelable.Creator<CheckoutResult>() {
        @Override
        public CheckoutResult createFromParcel(Parcel in) {
            return new CheckoutResult(in);
        }

        @Override
        public CheckoutResult[] newArray(int size) {
            return new CheckoutResult[size];
        }
    };

    public String getOrderNumber() {
        return orderNumber;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public boolean isInAnswearClub() {
        return isInAnswearClub;
    }

    public float getNewAnswearClubPoints() {
        return newAnswearClubPoints;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public float getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeSerializable(orderStatus);
        // Mirrors the byte read in the Parcel constructor, where any non-zero byte counts as true.
        dest.writeByte((byte) (isInAnswearClub ? 1 : 0));
        dest.writeFloat(newAnswearClubPoints);
        dest.writeString(notificationUrl);
        dest.writeString(paymentUrl);
        dest.writeFloat(amount);
        dest.writeString(description);
        // flags are passed through unchanged to the nested address.
        dest.writeParcelable(userAddress, flags);
    }
}
