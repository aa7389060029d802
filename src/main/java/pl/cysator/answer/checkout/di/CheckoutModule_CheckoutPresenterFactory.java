/*
 * Factory for the qualified address-presenter binding. get() takes a concrete
 * CheckoutAddressPresenter from the provider, passes it through CheckoutModule.checkoutPresenter
 * and rejects null. Despite the method name checkoutPresenter, the bound type is
 * AddressMvp.AddressPresenter, not a CheckoutMvp presenter.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.checkout.mvp.CheckoutAddressPresenter;

public final class CheckoutModule_CheckoutPresenterFactory implements Factory<AddressMvp.AddressPresenter> {
  private final CheckoutModule module;

  private final Provider<CheckoutAddressPresenter> checkoutAddressPresenterProvider;

  public CheckoutModule_CheckoutPresenterFactory(CheckoutModule module, Provider<CheckoutAddressPresenter> checkoutAddressPresenterProvider) {
    this.module = module;
    this.checkoutAddressPresenterProvider = checkoutAddressPresenterProvider;
  }

  @Override
  public AddressMvp.AddressPresenter get() {
    return provideInstance(module, checkoutAddressPresenterProvider);
  }

  public static AddressMvp.AddressPresenter provideInstance(CheckoutModule module, Provider<CheckoutAddressPresenter> checkoutAddressPresenterProvider) {
    return proxyCheckoutPresenter(module, checkoutAddressPresenterProvider.get());
  }

  public static CheckoutModule_CheckoutPresenterFactory create(CheckoutModule module, Provider<CheckoutAddressPresenter> checkoutAddressPresenterProvider) {
    return new CheckoutModule_CheckoutPresenterFactory(module, checkoutAddressPresenterProvider);
  }

  public static AddressMvp.AddressPresenter proxyCheckoutPresenter(CheckoutModule instance, CheckoutAddressPresenter checkoutAddressPresenter) {
    // A NullPointerException with this message replaces a null return from the module method.
    return Preconditions.checkNotNull(instance.checkoutPresenter(checkoutAddressPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
