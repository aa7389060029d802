/*
 * Realm model for one order's full details, keyed by orderId, written by
 * RealmDataStore.saveOrderDetails and turned back into an OrderDetails by getOrderDetails. It
 * links to separately stored address, payment and delivery rows, holds a list of product rows, and
 * keeps the status and two URLs as plain fields. As in RealmOrder, public accessors go through
 * realmGet$ and realmSet$ so a Realm proxy subclass can redirect them to the database, and the
 * status enum is stored as its ordinal.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_cysator_answer_dashboard_rightDrawer_myOrders_model_realm_RealmOrderDetailsRealmProxyInterface;

import pl.cysator.answer.address.model.RealmAddress;
import pl.cysator.answer.checkout.model.OrderStatus;
import pl.cysator.answer.paymentAndDelivery.model.delivery.RealmDeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.payment.RealmPaymentType;

public class RealmOrderDetails extends RealmObject
        implements pl_cysator_answer_dashboard_rightDrawer_myOrders_model_realm_RealmOrderDetailsRealmProxyInterface {

    public static final String TAG = "RealmOrderDetails";
    /**
     * Same key value as the matching RealmOrder row; getOrderDetails queries on this field by the
     * name in ORDER_ID_KEY, so renaming it breaks that lookup.
     */
    @PrimaryKey
    private String orderId;
    private String orderNumber;
    /**
     * Filled from the order's billing address when saved.
     */
    private RealmAddress recipientAddress;
    /**
     * Null when the order was saved without a shipping address.
     */
    private RealmAddress shippingAddress;
    /**
     * Stays false when no shipping address was saved.
     */
    private boolean wantUseShipping;
    private boolean wantInvoice;
    private RealmPaymentType paymentType;
    private RealmDeliveryType deliveryType;
    /**
     * Null on a fresh unmanaged instance until setProducts is called; saveOrderDetails always
     * supplies a new list before adding products.
     */
    private RealmList<RealmOrderProduct> products;
    private String returnFormUrl;
    private String finishPaymentUrl;
    private String orderStatusName;
    /**
     * Ordinal of OrderStatus, decoded through values() in getOrderStatus.
     */
    private int orderStatus;

    /**
     * May return null on an unmanaged instance that never had a list set.
     */
    public RealmList<RealmOrderProduct> getProducts() {
        return realmGet$products();
    }

    public void setProducts(RealmList<RealmOrderProduct> products) {
        realmSet$products(products);
    }

    /**
     * Managed proxy instances need their object context injected before use; a plain new instance
     * is not a proxy and skips this.
     */
    public RealmOrderDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public OrderStatus getOrderStatus() {
        // The stored ordinal indexes OrderStatus.values(); a value outside the range throws
        // ArrayIndexOutOfBoundsException, and reordering the enum changes the decoded status.
        return OrderStatus.values()[realmGet$orderStatus()];
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        // A null status throws NullPointerException.
        realmSet$orderStatus(orderStatus.ordinal());
    }

    public String getOrderStatusName() {
        return realmGet$orderStatusName();
    }

    public void setOrderStatusName(String orderStatusName) {
        realmSet$orderStatusName(orderStatusName);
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

    public RealmAddress getRecipientAddress() {
        return realmGet$recipientAddress();
    }

    /**
     * Keeps the reference as given; the object is written to the database when the details row is
     * upserted.
     */
    public void setRecipientAddress(RealmAddress realmAdress) {
        realmSet$recipientAddress(realmAdress);
    }

    public RealmAddress getShippingAddress() {
        return realmGet$shippingAddress();
    }

    public void setShippingAddress(RealmAddress shippingAddress) {
        realmSet$shippingAddress(shippingAddress);
    }

    public boolean isWantUseShipping() {
        return realmGet$wantUseShipping();
    }

    public void setWantUseShipping(boolean wantUseShipping) {
        realmSet$wantUseShipping(wantUseShipping);
    }

    public boolean isWantInvoice() {
        return realmGet$wantInvoice();
    }

    public void setWantInvoice(boolean wantInvoice) {
        realmSet$wantInvoice(wantInvoice);
    }

    public RealmPaymentType getPaymentType() {
        return realmGet$paymentType();
    }

    public void setPaymentType(RealmPaymentType paymentType) {
        realmSet$paymentType(paymentType);
    }

    public RealmDeliveryType getDeliveryType() {
        return realmGet$deliveryType();
    }

    public void setDeliveryType(RealmDeliveryType deliveryType) {
        realmSet$deliveryType(deliveryType);
    }

    public String getReturnFormUrl() {
        return realmGet$returnFormUrl();
    }

    public void setReturnFormUrl(String returnFormUrl) {
        realmSet$returnFormUrl(returnFormUrl);
    }

    public String getFinishPaymentUrl() {
        return realmGet$finishPaymentUrl();
    }

    public void setFinishPaymentUrl(String finishPaymentUrl) {
        realmSet$finishPaymentUrl(finishPaymentUrl);
    }

    /**
     * Direct field access applies to unmanaged instances; a proxy subclass overrides each
     * realmGet$ and realmSet$ to read and write the database instead.
     */
    @Override
    public RealmDeliveryType realmGet$deliveryType() {
        return deliveryType;
    }

    @Override
    public String realmGet$finishPaymentUrl() {
        return finishPaymentUrl;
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
    public RealmPaymentType realmGet$paymentType() {
        return paymentType;
    }

    /**
     * Returns the raw RealmList type; getProducts hands it out as RealmList<RealmOrderProduct>
     * without checking element types.
     */
    @Override
    public RealmList realmGet$products() {
        return products;
    }

    @Override
    public RealmAddress realmGet$recipientAddress() {
        return recipientAddress;
    }

    @Override
    public String realmGet$returnFormUrl() {
        return returnFormUrl;
    }

    @Override
    public RealmAddress realmGet$shippingAddress() {
        return shippingAddress;
    }

    @Override
    public boolean realmGet$wantInvoice() {
        return wantInvoice;
    }

    @Override
    public boolean realmGet$wantUseShipping() {
        return wantUseShipping;
    }

    @Override
    public void realmSet$deliveryType(RealmDeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    @Override
    public void realmSet$finishPaymentUrl(String finishPaymentUrl) {
        this.finishPaymentUrl = finishPaymentUrl;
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
    public void realmSet$paymentType(RealmPaymentType paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Accepts any RealmList; callers go through setProducts, which restricts the argument to
     * RealmOrderProduct elements.
     */
    @Override
    public void realmSet$products(RealmList products) {
        this.products = products;
    }

    @Override
    public void realmSet$recipientAddress(RealmAddress recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    @Override
    public void realmSet$returnFormUrl(String returnFormUrl) {
        this.returnFormUrl = returnFormUrl;
    }

    @Override
    public void realmSet$shippingAddress(RealmAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @Override
    public void realmSet$wantInvoice(boolean wantInvoice) {
        this.wantInvoice = wantInvoice;
    }

    @Override
    public void realmSet$wantUseShipping(boolean wantUseShipping) {
        this.wantUseShipping = wantUseShipping;
    }
}
