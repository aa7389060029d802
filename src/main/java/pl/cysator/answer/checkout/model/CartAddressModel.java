/*
 * Groups two CartAddress values, treating shippingAddress as the default address and
 * deliveryAddress as the other address. Each has* method null-checks its address before asking for
 * address data. The matching get* methods and isOtherAddressSelected dereference without checks,
 * so callers test hasDefaultAddress or hasOtherAddress first.
 */
package pl.cysator.answer.checkout.model;

import pl.cysator.answer.address.model.UserAddress;

public class CartAddressModel {

    public static final String TAG = "CartAddressModel";
    private CartAddress shippingAddress;
    private CartAddress deliveryAddress;

    public CartAddressModel() { }

    public CartAddressModel(CartAddress shippingAddress, CartAddress deliveryAddress) {
        this.shippingAddress = shippingAddress;
        this.deliveryAddress = deliveryAddress;
    }

    public CartAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(CartAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public CartAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(CartAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public boolean hasDefaultAddress() {
        return shippingAddress != null && shippingAddress.hasAddressData();
    }

    public UserAddress getDefaultAddress() {
        return shippingAddress.getInvoiceAddress().getUserAddress();
    }

    public boolean hasOtherAddress() {
        return deliveryAddress != null && deliveryAddress.hasAddressData();
    }

    public UserAddress getOtherAddress() {
        return deliveryAddress.getInvoiceAddress().getUserAddress();
    }

    /**
     * Reads the other address's want flag; deliveryAddress must be non-null here.
     */
    public boolean isOtherAddressSelected() {
        return deliveryAddress.isWant();
    }
}
