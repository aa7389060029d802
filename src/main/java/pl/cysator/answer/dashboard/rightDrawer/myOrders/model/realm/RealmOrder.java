/*
 * Realm model for one order summary row, keyed by orderId, written by RealmDataStore.saveOrder and
 * read back by getOrders. Its public getters and setters convert between model types and stored
 * primitives, turning a DateTime into epoch milliseconds and an OrderStatus into its ordinal. They
 * route through the realmGet$ and realmSet$ accessors, which touch the fields directly on a plain
 * instance and which a Realm proxy subclass overrides to reach the database.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_cysator_answer_dashboard_rightDrawer_myOrders_model_realm_RealmOrderRealmProxyInterface;

import org.joda.time.DateTime;

import pl.cysator.answer.checkout.model.OrderStatus;

public class RealmOrder extends RealmObject
        implements pl_cysator_answer_dashboard_rightDrawer_myOrders_model_realm_RealmOrderRealmProxyInterface {

    public static final String TAG = "RealmOrder";

    /**
     * Primary key: copyToRealmOrUpdate replaces any row with the same orderId, and
     * RealmOrderDetails uses the same key value for that order's details.
     */
    @PrimaryKey
    private String orderId;
    private String orderNumber;
    /**
     * Epoch milliseconds, exposed only as a Joda DateTime through getTime and setTime.
     */
    private long timeStamp;
    private float orderAmount;
    private String orderStatusName;
    /**
     * Ordinal of OrderStatus; the default 0 decodes to the enum's first constant.
     */
    private int orderStatus;
    private int productsCount;
    private String url;

    public RealmOrder() {
        // Managed proxy instances need their object context set up before use; a plain new
        // RealmOrder is not a proxy and skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        realmSet$orderId(orderId);
    }

    public String getOrderNumber() {
        return realmGet$orderNumber();
    }

    public void setOrderNumber(String orderNumber) {
        realmSet$orderNumber(orderNumber);
    }

    public DateTime getTime() {
        // Joda's DateTime(long) interprets the milliseconds in the default time zone.
        return new DateTime(realmGet$timeStamp());
    }

    public float getOrderAmount() {
        return realmGet$orderAmount();
    }

    public void setOrderAmount(float orderAmount) {
        realmSet$orderAmount(orderAmount);
    }

    public void setTime(DateTime time) {
        // A null time throws NullPointerException.
        realmSet$timeStamp(time.getMillis());
    }

    public String getOrderStatusName() {
        return realmGet$orderStatusName();
    }

    public OrderStatus getOrderStatus() {
        // Indexes OrderStatus.values() by the stored ordinal, so reordering or removing enum
        // constants changes the decoded status, and a value outside the range throws
        // ArrayIndexOutOfBoundsException.
        return OrderStatus.values()[realmGet$orderStatus()];
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        // A null status throws NullPointerException.
        realmSet$orderStatus(orderStatus.ordinal());
    }

    public void setOrderStatusName(String orderStatusName) {
        realmSet$orderStatusName(orderStatusName);
    }

    public int getProductsCount() {
        return realmGet$productsCount();
    }

    public void setProductsCount(int productsCount) {
        realmSet$productsCount(productsCount);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * Direct field access applies to unmanaged instances; a proxy subclass overrides each
     * realmGet$ and realmSet$ to read and write the database instead.
     */
    @Override
    public float realmGet$orderAmount() {
        return orderAmount;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$orderNumber() {
        return orderNumber;
    }

    @Override
    public int realmGet$orderStatus() {
        return orderStatus;
    }

    @Override
    public String realmGet$orderStatusName() {
        return orderStatusName;
    }

    @Override
    public int realmGet$productsCount() {
        return productsCount;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$orderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$orderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public void realmSet$orderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void realmSet$orderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    @Override
    public void realmSet$productsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
