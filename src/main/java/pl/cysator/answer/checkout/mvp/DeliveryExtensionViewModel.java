/*
 * Pairs two addresses for the delivery-extension layout: getDefaultAddress returns the
 * shippingAddress field and getOtherAddress returns the billingAddress field. Every with method
 * returns a new instance and leaves the receiver unchanged; removing an address stores null in its
 * slot, which hasDefaultAddress or hasOtherAddress then reports as false.
 */
package pl.cysator.answer.checkout.mvp;

import pl.cysator.answer.address.model.UserAddress;

/**
 * View model representing various states data required for layout
 * Immutable class
 */
public class DeliveryExtensionViewModel {
    public static final String TAG = DeliveryExtensionViewModel.class.getSimpleName();
    private final UserAddress shippingAddress;
    private final UserAddress billingAddress;

    public DeliveryExtensionViewModel(UserAddress shippingAddress, UserAddress billingAddress) {
        this.shippingAddress = shippingAddress;
        this.billingAddress = billingAddress;
    }

    public DeliveryExtensionViewModel withDefaultAddress(UserAddress defaultAddress) {
        return new DeliveryExtensionViewModel(defaultAddress, billingAddress);
    }

    public boolean hasDefaultAddress() {
        return shippingAddress != null;
    }

    public DeliveryExtensionViewModel withOtherAddress(UserAddress otherAddress) {
        return new DeliveryExtensionViewModel(shippingAddress, otherAddress);
    }

    public DeliveryExtensionViewModel withRemoveDefaultAddress() {
        // Clears only the shipping slot and keeps the billing address, e.g. a model with both
        // addresses becomes one whose hasDefaultAddress is false.
        return new DeliveryExtensionViewModel(null, billingAddress);
    }

    public DeliveryExtensionViewModel withRemoveOtherAddress() {
        return new DeliveryExtensionViewModel(shippingAddress, null);
    }

    public boolean hasOtherAddress() {
        return billingAddress != null;
    }

    public UserAddress getDefaultAddress() {
        return shippingAddress;
    }

    public UserAddress getOtherAddress() {
        return billingAddress;
    }
}
