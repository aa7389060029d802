/*
 * Holds the summary of one order in the order list as parsed by Gson: identifiers, creation date,
 * item count, and nested status, price and first-product-image objects. Each getter returns its
 * field unchanged. Nested objects are null when their keys are missing.
 */
package pl.cysator.answer.common.api.model.responses.orders;

import com.google.gson.annotations.SerializedName;

import pl.cysator.answer.common.api.model.responses.orders.singleOrder.OrderStatusResponse;

public class SingleOrderResponse {

    /**
     * The id and orderNumber keys are separate values: orderId holds id, and orderNumber holds
     * orderNumber.
     */
    @SerializedName("id")
    String orderId;

    @SerializedName("orderNumber")
    String orderNumber;

    /**
     * The date is kept as the raw createdAt string, and no parsing happens here.
     */
    @SerializedName("createdAt")
    String orderDate;

    @SerializedName("itemsCount")
    int itemsCount;

    @SerializedName("status")
    OrderStatusResponse orderStatusResponse;

    @SerializedName("price")
    OrderPriceResponse orderPriceResponse;

    @SerializedName("firstProductImage")
    FirstProductImageResponse firstProductImageResponse;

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

    public FirstProductImageResponse getFirstProductImageResponse() {
        return firstProductImageResponse;
    }
}
