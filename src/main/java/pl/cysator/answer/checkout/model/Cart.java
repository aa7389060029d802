/*
 * Holds the checkout state of one cart: basket lines, billing, shipping and invoice addresses,
 * chosen delivery, delivery point and payment ids, discount, gift card, first server warning and
 * price totals. CheckoutConverter.convertCart fills the constructor fields first. It then sets the
 * point id, the three price totals and, when given, the AC point maximum through setters. A Cart
 * built any other way keeps 0 for the totals and null for the point id until those setters are
 * called. Values are stored exactly as handed in, with no validation or computation.
 */
package pl.cysator.answer.checkout.model;

import java.util.List;

import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.model.Discount;

public class Cart {

    public static final String TAG = "Cart";
    /**
     * Starts at -1 and stays there unless a caller sets it. convertCart only sets it when the
     * response's maximum usable AC points differs from -1, so -1 marks that no value was supplied.
     */
    private float totalAcPoints = -1;
    private List<BasketProduct> basketProducts;
    /**
     * Returned by getBillingAddress and replaced by setDeliveryAddress. convertCart passes the
     * address converted from the billing response into this slot.
     */
    private CartAddress deliveryAddress;
    private CartAddress shippingAddress;
    private CartAddress invoiceAddress;
    private String selectedDeliveryItemId;
    private String selectedDeliveryItemPointId;
    private String selectedPaymentItemId;
    private String additionalInfo;
    /**
     * These three totals are not constructor arguments and stay 0 until set. convertCart copies
     * them from the response price model: final price, items value and delivery cost.
     */
    private float amountToPay;
    private float shippingCost;
    private float productsTotalValue;
    private Discount discount;
    private Giftcard giftCard;
    private String warningMessage;
    private double tax;


    /**
     * In convertCart's call, the billing address arrives through the deliveryAddress parameter.
     * The point id, price totals and AC point maximum are not parameters and must be set
     * afterwards.
     */
    public Cart(List<BasketProduct> basketProducts, CartAddress deliveryAddress, CartAddress shippingAddress,
                CartAddress invoiceAddress, String selectedDeliveryItemId, String selectedPaymentItemId,
                String additionalInfo, Discount discount, Giftcard giftCard, String warningMessage, double tax) {

        this.basketProducts = basketProducts;
        this.deliveryAddress = deliveryAddress;
        this.shippingAddress = shippingAddress;
        this.invoiceAddress = invoiceAddress;
        this.selectedDeliveryItemId = selectedDeliveryItemId;
        this.selectedPaymentItemId = selectedPaymentItemId;
        this.additionalInfo = additionalInfo;
        this.discount = discount;
        this.giftCard = giftCard;
        this.warningMessage = warningMessage;
        this.tax = tax;
    }

    public List<BasketProduct> getBasketProducts() {
        return basketProducts;
    }

    public void setBasketProducts(List<BasketProduct> basketProducts) {
        this.basketProducts = basketProducts;
    }

    /**
     * Reads the deliveryAddress field, which convertCart fills from the billing response.
     * convertOrderResult takes the user address for the order result from here.
     */
    public CartAddress getBillingAddress() {
        return deliveryAddress;
    }

    public CartAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(CartAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public CartAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(CartAddress invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getSelectedDeliveryItemId() {
        return selectedDeliveryItemId;
    }

    public void setSelectedDeliveryItemId(String selectedDeliveryItemId) {
        this.selectedDeliveryItemId = selectedDeliveryItemId;
    }

    public String getSelectedPaymentItemId() {
        return selectedPaymentItemId;
    }

    public void setSelectedPaymentItemId(String selectedPaymentItemId) {
        this.selectedPaymentItemId = selectedPaymentItemId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Writes the same field that getBillingAddress reads.
     */
    public void setDeliveryAddress(CartAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public float getTotalAcPoints() {
        return totalAcPoints;
    }

    public void setTotalAcPoints(float totalAcPoints) {
        this.totalAcPoints = totalAcPoints;
    }

    public float getAmountToPay() {
        return amountToPay;
    }

    public void setAmountToPay(float amountToPay) {
        this.amountToPay = amountToPay;
    }

    public float getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(float shippingCost) {
        this.shippingCost = shippingCost;
    }

    public float getProductsTotalValue() {
        return productsTotalValue;
    }

    public void setProductsTotalValue(float productsTotalValue) {
        this.productsTotalValue = productsTotalValue;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public Giftcard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(Giftcard giftCard) {
        this.giftCard = giftCard;
    }

    /**
     * Only the constructor sets this; convertCart passes the first server message or null.
     */
    public String getWarningMessage() {
        return warningMessage;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * Set after construction by convertCart from the delivery model's point id; null when the
     * response has no delivery model.
     */
    public String getSelectedDeliveryItemPointId() {
        return selectedDeliveryItemPointId;
    }

    public void setSelectedDeliveryItemPointId(String selectedDeliveryItemPointId) {
        this.selectedDeliveryItemPointId = selectedDeliveryItemPointId;
    }
}
