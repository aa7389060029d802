/*
 * Holds the full detail of one order as parsed by Gson. It repeats the summary fields of the
 * order-list entry: id, number, date, item count, status and price. It adds gift card, product
 * lines, billing, shipping and invoice data, a special instruction, delivery, payment and a return
 * form URL. Each getter returns its field unchanged; nested objects and the product list are null
 * when their keys are missing, and itemsCount is then 0.
 */
package pl.cysator.answer.common.api.model.responses.orders.singleOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.cysator.answer.common.api.model.responses.orders.OrderPriceResponse;
import pl.cysator.answer.common.api.model.responses.orders.OrderProductResponse;

public class SpecificOrderResponse {

    @SerializedName("id")
    String orderId;

    @SerializedName("orderNumber")
    String orderNumber;

    /**
     * createdAt is kept as a raw string.
     */
    @SerializedName("createdAt")
    String orderDate;

    /**
     * itemsCount is read from the JSON as sent and is not computed from the size of products.
     */
    @SerializedName("itemsCount")
    int itemsCount;

    @SerializedName("status")
    OrderStatusResponse orderStatusResponse;

    @SerializedName("price")
    OrderPriceResponse orderPriceResponse;

    @SerializedName("giftcard")
    OrderGiftcardResponse giftcardResponse;

    /**
     * The items key fills products, and each entry carries its own quantity, variation and price.
     */
    @SerializedName("items")
    List<OrderProductResponse> products;

    @SerializedName("billingData")
    OrderBillingDataResponse billingData;

    @SerializedName("shippingData")
    OrderShippingDataResponse shippingData;

    /**
     * Invoice and shipping data each carry their own want flag, and this type does not check
     * either.
     */
    @SerializedName("invoiceData")
    OrderInvoiceDataResponse invoiceData;

    @SerializedName("specialInstruction")
    String specialInstruction;

    @SerializedName("delivery")
    OrderDeliveryResponse delivery;

    @SerializedName("payment")
    OrderPaymentResponse payment;

    @SerializedName("returnFormUrl")
    String returnFormUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public OrderStatusResponse getOrderStatusResponse() {
        return orderStatusResponse;
    }

    public OrderPriceResponse getOrderPriceResponse() {
        return orderPriceResponse;
    }

    public OrderGiftcardResponse getGiftcardResponse() {
        return giftcardResponse;
    }

    /**
     * Returns the list Gson built rather than a copy, so a caller's changes show in this object.
     */
    public List<OrderProductResponse> getProducts() {
        return products;
    }

    public OrderBillingDataResponse getBillingData() {
        return billingData;
    }

    public OrderShippingDataResponse getShippingData() {
        return shippingData;
    }

    public OrderInvoiceDataResponse getInvoiceData() {
        return invoiceData;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public OrderDeliveryResponse getDelivery() {
        return delivery;
    }

    public OrderPaymentResponse getPayment() {
        return payment;
    }

    public String getReturnFormUrl() {
        return returnFormUrl;
    }
}
