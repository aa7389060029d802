/*
 * Factory binding DeliveryExtensionMvp.DeliveryExtensionPresenter to an AddressExtensionPresenter.
 * get() takes one from the provider, passes it through
 * CheckoutActivityModule.deliveryExtensionPresenter and rejects a null result. The interface and
 * the concrete type have different names here, so a view that asks for the delivery-extension
 * presenter receives the address-extension class.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.checkout.mvp.AddressExtensionPresenter;
import pl.cysator.answer.checkout.mvp.DeliveryExtensionMvp;

public final class CheckoutActivityModule_DeliveryExtensionPresenterFactory implements Factory<DeliveryExtensionMvp.DeliveryExtensionPresenter> {
  private final CheckoutActivityModule module;

  /**
   * Each get() calls this provider once; the factory itself keeps no instance between calls.
   */
  private final Provider<AddressExtensionPresenter> presenterProvider;

  public CheckoutActivityModule_DeliveryExtensionPresenterFactory(CheckoutActivityModule module, Provider<AddressExtensionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeliveryExtensionMvp.DeliveryExtensionPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static DeliveryExtensionMvp.DeliveryExtensionPresenter provideInstance(CheckoutActivityModule module, Provider<AddressExtensionPresenter> presenterProvider) {
    return proxyDeliveryExtensionPresenter(module, presenterProvider.get());
  }

  public static CheckoutActivityModule_DeliveryExtensionPresenterFactory create(CheckoutActivityModule module, Provider<AddressExtensionPresenter> presenterProvider) {
    return new CheckoutActivityModule_DeliveryExtensionPresenterFactory(module, presenterProvider);
  }

  public static DeliveryExtensionMvp.DeliveryExtensionPresenter proxyDeliveryExtensionPresenter(CheckoutActivityModule instance, AddressExtensionPresenter addressExtensionPresenter) {
    // A null from the module method raises NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.deliveryExtensionPresenter(addressExtensionPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
