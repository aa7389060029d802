/*
 * Supplies the DeliveryTypeMvp.DeliveryTypePresenter binding. It fetches a concrete
 * DeliveryTypePresenter from its provider and routes it through the module's deliveryTypePresenter
 * method, which returns the same object under its interface type. The module method carries the
 * @DeliveryPresenter qualifier, so this binding answers only injection sites annotated with it.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypeMvp;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypePresenter;

public final class AnswearModule_DeliveryTypePresenterFactory implements Factory<DeliveryTypeMvp.DeliveryTypePresenter> {
  private final AnswearModule module;

  private final Provider<DeliveryTypePresenter> presenterProvider;

  public AnswearModule_DeliveryTypePresenterFactory(AnswearModule module,
      Provider<DeliveryTypePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeliveryTypeMvp.DeliveryTypePresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static DeliveryTypeMvp.DeliveryTypePresenter provideInstance(AnswearModule module,
      Provider<DeliveryTypePresenter> presenterProvider) {
    // The provider is resolved on each call, and this class keeps no instance between calls.
    return proxyDeliveryTypePresenter(module, presenterProvider.get());
  }

  public static AnswearModule_DeliveryTypePresenterFactory create(AnswearModule module,
      Provider<DeliveryTypePresenter> presenterProvider) {
    return new AnswearModule_DeliveryTypePresenterFactory(module, presenterProvider);
  }

  public static DeliveryTypeMvp.DeliveryTypePresenter proxyDeliveryTypePresenter(AnswearModule instance,
      DeliveryTypePresenter presenter) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.deliveryTypePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
