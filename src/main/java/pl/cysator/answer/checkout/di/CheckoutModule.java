/*
 * Binds two checkout-wide presenter interfaces to concrete classes that Dagger constructs. Each
 * binding is @PerCheckout, so one CheckoutComponent shares a single instance across all its
 * activities.
 */
package pl.cysator.answer.checkout.di;

import dagger.Module;
import dagger.Provides;

import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.checkout.mvp.CheckoutAddressPresenter;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryTypePresenter;
import pl.cysator.answer.common.di.annotations.CheckoutAddress;

@Module
public class CheckoutModule {

    public static final String TAG = "CheckoutModule";

    @Provides
    @PerCheckout
    @CheckoutAddress
    AddressMvp.AddressPresenter checkoutPresenter(CheckoutAddressPresenter checkoutAddressPresenter) {
        return checkoutAddressPresenter;
    }

    @Provides
    @PerCheckout
    CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter deliveryTypePresenter(CheckoutDeliveryTypePresenter deliveryTypePresenter) {
        return deliveryTypePresenter;
    }
}
