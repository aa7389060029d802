/*
 * Turns the API's order responses into the app's order models: convertOrderListResponse builds one
 * Order summary per entry of an order list, and convertOrderDetailsResponse combines one order's
 * response with separately fetched delivery and payment method responses into OrderDetails. Both
 * paths map the raw status id to one of three OrderStatus values through matchStatus, which looks
 * the id up in the fixed waiting and canceled arrays. The class keeps no mutable state; every
 * method is static and builds new objects from its arguments, so calls may come in any order.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.model.CartAddress;
import pl.cysator.answer.common.api.model.responses.cart.DeliveryResponse;
import pl.cysator.answer.common.api.model.responses.cart.PaymentResponse;
import pl.cysator.answer.common.api.model.responses.orders.OrderProductResponse;
import pl.cysator.answer.common.api.model.responses.orders.OrdersResponse;
import pl.cysator.answer.common.api.model.responses.orders.SingleOrderResponse;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.OrderBillingDataResponse;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.OrderShippingDataResponse;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.SpecificOrderResponse;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentType;

public class OrdersConverter {

    /**
     * Joda pattern that every order date string must match: four-digit year, two-digit month and
     * day, then 24-hour hours, minutes and seconds; text in another shape makes parseDateTime
     * throw IllegalArgumentException.
     */
    public static final String DATE_HOUR_FORMAT = "YYYY-MM-dd HH:mm:ss";

    /**
     * Raw status ids mapped to OrderStatus.waiting; the lookup uses exact, case-sensitive
     * String.equals, so an id differing only in letter case falls through to sent.
     */
    private static String[] statusWaitingGroup = {
            "charged",
            "charged_paypal",
            "in_checkout",
            "payment_postpone",
            "pending",
            "pending_cod",
            "pending_paypal",
            "accepted",
            "waiting_for_payment",
            "checkout_problem"};

    private static String[] statusSent = {"sent"};

    /**
     * Raw status ids mapped to OrderStatus.canceled; matchStatus checks this array only after the
     * waiting group, though no id appears in both.
     */
    private static String[] statusCanceled = {
            "cancelled",
            "cancelled_by_customer",
            "cancelled_dotpay",
            "cancelled_merge",
            "cancelled_split",
            "passed_to_return",
            "c_1386589137",
            "c_1461239805"};

    /**
     * Returns an empty list for a null response, otherwise one Order per entry in response order;
     * the result is always a new ArrayList the caller may modify.
     */
    public static List<Order> convertOrderListResponse(OrdersResponse ordersResponse) {
        List<Order> orders = new ArrayList<>();
        if (ordersResponse != null) {
            for (SingleOrderResponse orderResponse : ordersResponse.getOrderResponseList()) {
                orders.add(newOrder(orderResponse));
            }
        }
        return orders;
    }

    /**
     * Every nested response used here (price, status, first product image) must be non-null, since
     * each is dereferenced directly; the date string goes through parseToDate and the status id
     * through matchStatus.
     */
    private static Order newOrder(SingleOrderResponse orderResponse) {
        return new Order(
                orderResponse.getOrderId(),
                orderResponse.getOrderNumber(),
                parseToDate(orderResponse.getOrderDate()),
                orderResponse.getOrderPriceResponse().getFinalPrice(),
                orderResponse.getOrderStatusResponse().getStatusName(),
                matchStatus(orderResponse.getOrderStatusResponse().getStatusId()),
                orderResponse.getItemsCount(),
                orderResponse.getFirstProductImageResponse().getPhotoUrl());
    }

    /**
     * A new formatter is built from DATE_HOUR_FORMAT on each call; no zone is set on it, so the
     * parsed DateTime is in the default time zone.
     */
    private static DateTime parseToDate(String date) {
        return DateTimeFormat.forPattern(DATE_HOUR_FORMAT).parseDateTime(date);
    }

    // Statuses outside the waiting and canceled groups are treated as sent
    private static pl.cysator.answer.checkout.model.OrderStatus matchStatus(String statusId) {
        // Example: "pending_cod" is found in the waiting array and returns waiting;
        // "cancelled_split" misses it and hits the canceled array; "sent" or a null id matches
        // neither and reaches the final return, since String.equals(null) is false.
        if (isStatusFromGroup(statusId, statusWaitingGroup)) return pl.cysator.answer.checkout.model.OrderStatus.waiting;
        else if (isStatusFromGroup(statusId, statusCanceled)) return pl.cysator.answer.checkout.model.OrderStatus.canceled;


        return pl.cysator.answer.checkout.model.OrderStatus.sent;
    }

    /**
     * Linear scan of whichever array is passed in, whatever the parameter name says; the array is
     * copied into an ArrayList first and the loop stops at the first equal entry.
     */
    private static boolean isStatusFromGroup(String statusId, String[] statusWaitingGroup) {
        List<String> statuses = new ArrayList<>(Arrays.asList(statusWaitingGroup));
        for (String status : statuses) {
            if (status.equals(statusId)) return true;
        }
        return false;
    }


    /**
     * Builds the detail model from three responses fetched separately by OrdersRepository;
     * response, its billing data and payment block, and paymentResponse must be non-null, while a
     * null deliveryResponse or null shipping data just leaves those parts null in OrderDetails.
     */
    public static OrderDetails convertOrderDetailsResponse(SpecificOrderResponse response,
                                                           DeliveryResponse deliveryResponse,
                                                           PaymentResponse paymentResponse) {
        return new OrderDetails(
                response.getOrderId(),
                response.getOrderNumber(),
                createDeliveryItem(deliveryResponse),
                createPaymentItem(paymentResponse),
                createShippingAddress(response.getShippingData()),
                createProductList(response.getProducts()),
                createUserAddress(response.getBillingData()),
                fetchWantInvoiceInfo(response),
                response.getPayment().getFinishPaymentUrl(),
                response.getReturnFormUrl(),
                response.getOrderStatusResponse().getStatusName(),
                matchStatus(response.getOrderStatusResponse().getStatusId()));
    }

    /**
     * The invoice flag is true exactly when the response carries an invoice data object, whatever
     * that object contains.
     */
    private static boolean fetchWantInvoiceInfo(SpecificOrderResponse response) {
        return response.getInvoiceData() != null;
    }

    /**
     * Wraps the address in three layers: the nine address fields form a UserAddress, the company
     * name turns it into an InvoiceAddress, and the want flag completes the CartAddress; missing
     * shipping data yields null rather than an empty address.
     */
    private static CartAddress createShippingAddress(OrderShippingDataResponse shippingData) {
        if (shippingData != null) {
            return new CartAddress
                    (new InvoiceAddress(new UserAddress(
                            shippingData.getFirstName(),
                            shippingData.getLastName(),
                            shippingData.getStreet(),
                            shippingData.getNumber(),
                            shippingData.getApartment(),
                            shippingData.getPostCode(),
                            shippingData.getRegionId(),
                            shippingData.getCity(),
                            shippingData.getCountryCode()),
                            shippingData.getCompany()),
                            shippingData.isWant());
        }
        return null;
    }

    /**
     * Unlike the shipping address, billing data uses the eleven-argument UserAddress form that
     * also carries phone number and email; billingData must not be null.
     */
    private static UserAddress createUserAddress(OrderBillingDataResponse billingData) {
        return new UserAddress(
                billingData.getFirstName(),
                billingData.getLastName(),
                billingData.getStreet(),
                billingData.getNumber(),
                billingData.getApartment(),
                billingData.getPostCode(),
                billingData.getRegionId(),
                billingData.getCity(),
                billingData.getCountryCode(),
                billingData.getPhoneNumber(),
                billingData.getEmail());
    }

    /**
     * Null and empty product lists both give an empty list, so OrderDetails never receives a null
     * product list from here.
     */
    private static List<OrderProduct> createProductList(List<OrderProductResponse> productsResponse) {
        List<OrderProduct> products = new ArrayList<>();
        if (productsResponse != null && productsResponse.size() > 0) {
            for (OrderProductResponse singleProduct : productsResponse) {
                products.add(createSingleProduct(singleProduct));
            }
        }
        return products;
    }

    /**
     * Name, size and colour all come from the product's variation, whose size and colour objects
     * must be present; price and image are read through the helpers below.
     */
    private static OrderProduct createSingleProduct(OrderProductResponse singleProduct) {
        return new OrderProduct(
                singleProduct.getId(),
                singleProduct.getVariation().getName(),
                fetchProductPrice(singleProduct),
                fetchImageUrl(singleProduct),
                singleProduct.getQuantity(),
                singleProduct.getVariation().getSize().getName(),
                singleProduct.getVariation().getColor().getName());
    }

    private static String fetchImageUrl(OrderProductResponse singleProduct) {
        return singleProduct.getVariation().getPrimaryImage().getPhotoUrl();
    }

    /**
     * Uses the final unit price, so the value is per piece and is not multiplied by the quantity.
     */
    private static float fetchProductPrice(OrderProductResponse singlePorduct) {
        return singlePorduct.getPrice().getPriceFinal().getUnitPrice();
    }

    private static PaymentItem createPaymentItem(PaymentResponse paymentResponse) {
        // Only the exact type "prepaid" maps to online payment; any other string becomes
        // on_delivery.
        PaymentType paymentType = paymentResponse.getType().equals("prepaid") ? PaymentType.online : PaymentType.on_delivery;
        return new PaymentItem(
                paymentType,
                paymentResponse.getId(),
                paymentResponse.getName());
    }

    /**
     * The enabled argument is the negation of isDisabled, so a disabled method yields false; null
     * input, as when no delivery matched the order's id, gives null.
     */
    private static DeliveryItem createDeliveryItem(DeliveryResponse deliveryResponse) {
        if (deliveryResponse != null) {
            return new DeliveryItem(
                    createDeliveryType(deliveryResponse),
                    deliveryResponse.getId(),
                    deliveryResponse.getName(),
                    deliveryResponse.getCost(),
                    !deliveryResponse.isDisabled(),
                    deliveryResponse.getDeliveryTimeInfo(),
                    deliveryResponse.getAlternativeTitle());
        }
        return null;
    }

    private static DeliveryType createDeliveryType(DeliveryResponse deliveryResponse) {
        // Only the exact type "delivery" maps to DeliveryType.delivery; any other value is treated
        // as a pickup point.
        return deliveryResponse.getType().equals("delivery") ? DeliveryType.delivery : DeliveryType.pickuppoint;
    }
}
