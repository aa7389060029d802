/*
 * Read-only holder for the full details of one order: identifiers, delivery and payment choices,
 * shipping and billing addresses, ordered products, invoice flag, the finish-payment and
 * return-form links, and status. Values are set only through the constructor and returned as
 * given.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import java.util.List;

import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.model.CartAddress;
import pl.cysator.answer.checkout.model.OrderStatus;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;

public class OrderDetails {

    @SuppressWarnings("unused")
    public static final String TAG = "OrderDetails";
    private String orderNumber;

    private DeliveryItem deliveryType;
    private PaymentItem paymentType;
    private CartAddress shippingAddress;
    private List<OrderProduct> orderProducts;
    private UserAddress billingAddress;
    private boolean wantInvoice;
    private String finishPaymentUrl;
    private String returnFormUrl;
    private OrderStatus orderStatus;
    private String orderStatusName;
    private String orderId;

    /**
     * Parameter order differs from field order: finishPaymentUrl comes before returnFormUrl, and
     * orderStatusName before orderStatus. Both URLs are Strings, so swapping them at a call site
     * still compiles and exchanges the links.
     */
    public OrderDetails(String orderId, String orderNumber, DeliveryItem deliveryType, PaymentItem paymentType, CartAddress shippingAddress, List<OrderProduct> orderProducts, UserAddress billingAddress, boolean wantInvoice, String finishPaymentUrl, String returnFormUrl, String orderStatusName, OrderStatus orderStatus) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.deliveryType = deliveryType;
        this.paymentType = paymentType;
        this.shippingAddress = shippingAddress;
        this.orderProducts = orderProducts;
        this.billingAddress = billingAddress;
        this.wantInvoice = wantInvoice;
        this.returnFormUrl = returnFormUrl;
        this.finishPaymentUrl = finishPaymentUrl;
        this.orderStatusName = orderStatusName;
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the same list reference the constructor received, so changes made through either
     * reference are seen by both.
     */
    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public PaymentItem getPaymentType() {
        return paymentType;
    }

    /**
     * The billing address is stored whatever this flag's value.
     */
    public boolean wantInvoice() {
        return wantInvoice;
    }

    public UserAddress getBillingAddress() {
        return billingAddress;
    }

    public CartAddress getShippingAddress() {
        return shippingAddress;
    }

    public DeliveryItem getDeliveryType() {
        return deliveryType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getReturnFormUrl() {
        return returnFormUrl;
    }

    public String getFinishPaymentUrl() {
        return finishPaymentUrl;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

}
