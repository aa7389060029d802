/*
 * Gson root model of a whole cart: items, price totals, delivery and payment choices, discount,
 * gift card, messages, three address blocks and special instructions. Nested objects and lists
 * stay null when their keys are absent, while primitive fields keep their defaults. Most fields
 * are read-only; setters exist only for price, delivery, payment and special instructions. The
 * one-argument constructor builds an object carrying just special instructions.
 */
package pl.cysator.answer.common.api.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.cysator.answer.common.api.model.cart.cartItem.CartItem;

public class CartResponse {

    public static final String TAG = "CartResponse";

    /**
     * Billing, invoice and shipping all use CartAddressResponse, so each carries its own want
     * flag, phone and email.
     */
    @SerializedName("billingData")
    private CartAddressResponse billingResponse;

    @SerializedName("items")
    private List<CartItem> cartItems;

    @SerializedName("price")
    private CartPriceModel cartPriceModel;

    @SerializedName("delivery")
    private CartDeliveryModel deliveryModel;

    @SerializedName("discount")
    private CartDiscountResponse discountResponse;

    @SerializedName("giftcard")
    private CartGiftcardResponse giftcardResponse;

    @SerializedName("invoiceData")
    private CartAddressResponse invoiceResponse;

    @SerializedName("messages")
    private List<CartMessagesResponse> messagesList;

    @SerializedName("payment")
    private PaymentDeliveryModel paymentDeliveryModel;

    @SerializedName("shippingData")
    private CartAddressResponse shippingResponse;

    /**
     * Starts at -1 because Gson parses through the public no-arg constructor, so the initializer
     * runs. The value stays -1 when the key is missing, which keeps an absent limit apart from a
     * limit of zero.
     */
    @SerializedName("acMaxPointsToUse")
    private float acMaxPointsToUse = -1;

    /**
     * Has no annotation, so under Gson's default naming its JSON key is tax; it reads 0.0 when the
     * key is absent.
     */
    private double tax;

    @SerializedName("specialInstruction")
    private String specialInstructions;

    public CartResponse() {

    }

    public CartAddressResponse getInvoiceResponse() {
        return invoiceResponse;
    }

    public CartAddressResponse getBillingResponse() {
        return billingResponse;
    }

    public CartAddressResponse getShippingResponse() {
        return shippingResponse;
    }

    /**
     * Sets only specialInstructions: every other object field is null, tax is 0.0 and
     * acMaxPointsToUse is -1.
     */
    public CartResponse(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public CartPriceModel getCartPriceModel() {
        return cartPriceModel;
    }

    public void setCartPriceModel(CartPriceModel cartPriceModel) {
        this.cartPriceModel = cartPriceModel;
    }

    public CartDeliveryModel getDeliveryModel() {
        return deliveryModel;
    }

    public void setDeliveryModel(CartDeliveryModel deliveryModel) {
        this.deliveryModel = deliveryModel;
    }

    public PaymentDeliveryModel getPaymentDeliveryModel() {
        return paymentDeliveryModel;
    }

    public void setPaymentDeliveryModel(PaymentDeliveryModel paymentDeliveryModel) {
        this.paymentDeliveryModel = paymentDeliveryModel;
    }

    public float getAcMaxPointsToUse() {
        return acMaxPointsToUse;
    }

    public CartGiftcardResponse getGiftcardResponse() {
        return giftcardResponse;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public CartDiscountResponse getDiscountResponse() {
        return discountResponse;
    }

    public List<CartMessagesResponse> getMessagesList() {
        return messagesList;
    }

    public double getTax() {
        return tax;
    }
}
