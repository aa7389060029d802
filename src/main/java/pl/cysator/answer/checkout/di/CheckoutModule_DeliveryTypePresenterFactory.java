/*
 * Factory for the checkout-wide delivery-type presenter. get() fetches a concrete
 * CheckoutDeliveryTypePresenter from its provider, returns it through
 * CheckoutModule.deliveryTypePresenter and throws on null. The CheckoutDeliveryMvp here comes from
 * the summary package and is a different type from the delivery package's CheckoutDeliveryMvp used
 * by the activity module.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryTypePresenter;

public final class CheckoutModule_DeliveryTypePresenterFactory implements Factory<CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter> {
  private final CheckoutModule module;

  /**
   * Called once per get(); this class keeps no instance between calls, so any sharing comes from
   * how this provider is scoped.
   */
  private final Provider<CheckoutDeliveryTypePresenter> deliveryTypePresenterProvider;

  public CheckoutModule_DeliveryTypePresenterFactory(CheckoutModule module, Provider<CheckoutDeliveryTypePresenter> deliveryTypePresenterProvider) {
    this.module = module;
    this.deliveryTypePresenterProvider = deliveryTypePresenterProvider;
  }

  @Override
  public CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter get() {
    return provideInstance(module, deliveryTypePresenterProvider);
  }

  public static CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter provideInstance(CheckoutModule module, Provider<CheckoutDeliveryTypePresenter> deliveryTypePresenterProvider) {
    return proxyDeliveryTypePresenter(module, deliveryTypePresenterProvider.get());
  }

  public static CheckoutModule_DeliveryTypePresenterFactory create(CheckoutModule module, Provider<CheckoutDeliveryTypePresenter> deliveryTypePresenterProvider) {
    return new CheckoutModule_DeliveryTypePresenterFactory(module, deliveryTypePresenterProvider);
  }

  public static CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter proxyDeliveryTypePresenter(CheckoutModule instance, CheckoutDeliveryTypePresenter checkoutDeliveryTypePresenter) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.deliveryTypePresenter(checkoutDeliveryTypePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
