/*
 * Factory for the activity module's delivery-presenter binding. get() pulls a concrete
 * CheckoutDeliveryPresenter from the provider, passes it through
 * CheckoutActivityModule.checkoutDeliveryPresenter and rejects a null result. The static create,
 * provideInstance and proxy methods let the component wire and call this binding without holding
 * an instance.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryPresenter;

public final class CheckoutActivityModule_CheckoutDeliveryPresenterFactory implements Factory<CheckoutDeliveryMvp.CheckoutDeliveryPresenter> {
  private final CheckoutActivityModule module;

  /**
   * Source of the concrete presenter; each get() asks it once, so whether a fresh object appears
   * depends on how this provider is scoped.
   */
  private final Provider<CheckoutDeliveryPresenter> presenterProvider;

  public CheckoutActivityModule_CheckoutDeliveryPresenterFactory(CheckoutActivityModule module, Provider<CheckoutDeliveryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckoutDeliveryMvp.CheckoutDeliveryPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static CheckoutDeliveryMvp.CheckoutDeliveryPresenter provideInstance(CheckoutActivityModule module, Provider<CheckoutDeliveryPresenter> presenterProvider) {
    return proxyCheckoutDeliveryPresenter(module, presenterProvider.get());
  }

  public static CheckoutActivityModule_CheckoutDeliveryPresenterFactory create(CheckoutActivityModule module, Provider<CheckoutDeliveryPresenter> presenterProvider) {
    return new CheckoutActivityModule_CheckoutDeliveryPresenterFactory(module, presenterProvider);
  }

  public static CheckoutDeliveryMvp.CheckoutDeliveryPresenter proxyCheckoutDeliveryPresenter(CheckoutActivityModule instance, CheckoutDeliveryPresenter checkoutDeliveryPresenter) {
    // Fails with a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(instance.checkoutDeliveryPresenter(checkoutDeliveryPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
