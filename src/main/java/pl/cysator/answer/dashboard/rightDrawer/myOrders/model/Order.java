/*
 * Read-only summary of one order, made Parcelable so it can be passed between Android components.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, with the
 * date as epoch milliseconds and the status as its enum ordinal. equals and hashCode use the
 * number, date, amount, status name, product count and URL, but neither orderId nor orderStatus.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import pl.cysator.answer.checkout.model.OrderStatus;

public class Order implements Parcelable {

    @SuppressWarnings("unused")
    public static final String TAG = "Order";
    /**
     * Android's Parcel machinery looks up this static field to rebuild Order objects; newArray
     * only allocates an empty array.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
    private String orderNumber;
    private DateTime orderDate;
    private float orderAmount;
    private String orderStatusName;
    private OrderStatus orderStatus;
    private int productsCount;
    private String url;
    private String orderId;

    /**
     * orderId comes first here though it is declared last, matching its place first in the parcel.
     */
    public Order(String orderId, String orderNumber, DateTime orderDate, float orderAmount, String orderStatusName, OrderStatus orderStatus, int productsCount, String url) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderDate = orderDate;
        this.orderAmount = orderAmount;
        this.orderStatusName = orderStatusName;
        this.orderStatus = orderStatus;
        this.productsCount = productsCount;
        this.url = url;
    }

    protected Order(Parcel in) {
        orderId = in.readString();
        orderNumber = in.readString();
        // new DateTime(long) uses the reading process's default time zone, so the same instant
        // comes back, possibly in a different zone than was written.
        orderDate = new DateTime(in.readLong());
        orderAmount = in.readFloat();
        orderStatusName = in.readString();
        // The stored int is an index into OrderStatus.values(), so reordering the enum constants
        // changes what a written status decodes to, and an index out of range throws
        // ArrayIndexOutOfBoundsException.
        orderStatus = OrderStatus.values()[in.readInt()];
        productsCount = in.readInt();
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public DateTime getOrderDate() {
        return orderDate;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Order)) return false;

        Order order = (Order) o;

        // Float.compare treats -0.0f and 0.0f as different and NaN as equal to itself, unlike ==.
        if (Float.compare(order.orderAmount, orderAmount) != 0) return false;
        if (productsCount != order.productsCount) return false;
        if (orderNumber != null ? !orderNumber.equals(order.orderNumber) : order.orderNumber != null)
            return false;
        if (orderDate != null ? !orderDate.equals(order.orderDate) : order.orderDate != null)
            return false;
        if (orderStatusName != null ? !orderStatusName.equals(order.orderStatusName) : order.orderStatusName != null)
            return false;

        return url != null ? url.equals(order.url) : order.url == null;
    }

    @Override
    public int hashCode() {
        int result = orderNumber != null ? orderNumber.hashCode() : 0;
        result = 31 * result + (orderDate != null ? orderDate.hashCode() : 0);
        // The != test is false for both +0.0f and -0.0f, so either zero adds 0; orders differing
        // only in the sign of a zero amount hash alike while equals still tells them apart.
        result = 31 * result + (orderAmount != +0.0f ? Float.floatToIntBits(orderAmount) : 0);
        result = 31 * result + (orderStatusName != null ? orderStatusName.hashCode() : 0);
        result = 31 * result + productsCount;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        // orderDate and orderStatus must be non-null here, since their methods are called
        // directly.
        dest.writeLong(orderDate.getMillis());
        dest.writeFloat(orderAmount);
        dest.writeString(orderStatusName);
        dest.writeInt(orderStatus.ordinal());
        dest.writeInt(productsCount);
        dest.writeString(url);
    }
}
