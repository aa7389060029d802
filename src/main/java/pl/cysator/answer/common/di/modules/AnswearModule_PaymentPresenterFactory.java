/*
 * Supplies the @PaymentPresenter-qualified HeaderTypeMvp.HeaderTypePresenter binding. get obtains
 * a concrete PaymentTypePresenter from the held provider and passes it to the module's
 * paymentPresenter method, which returns it as a HeaderTypePresenter. The result is null-checked,
 * and the qualifier keeps this binding apart from any unqualified HeaderTypePresenter request.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.paymentAndDelivery.mvp.HeaderTypeMvp;
import pl.cysator.answer.paymentAndDelivery.mvp.PaymentTypePresenter;

public final class AnswearModule_PaymentPresenterFactory implements Factory<HeaderTypeMvp.HeaderTypePresenter> {
  private final AnswearModule module;

  private final Provider<PaymentTypePresenter> presenterProvider;

  public AnswearModule_PaymentPresenterFactory(AnswearModule module,
      Provider<PaymentTypePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HeaderTypeMvp.HeaderTypePresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static HeaderTypeMvp.HeaderTypePresenter provideInstance(AnswearModule module,
      Provider<PaymentTypePresenter> presenterProvider) {
    // Resolved per call, so repeated get calls return the same object only if the provider itself
    // shares one.
    return proxyPaymentPresenter(module, presenterProvider.get());
  }

  public static AnswearModule_PaymentPresenterFactory create(AnswearModule module,
      Provider<PaymentTypePresenter> presenterProvider) {
    return new AnswearModule_PaymentPresenterFactory(module, presenterProvider);
  }

  public static HeaderTypeMvp.HeaderTypePresenter proxyPaymentPresenter(AnswearModule instance,
      PaymentTypePresenter presenter) {
    // A null from paymentPresenter triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.paymentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
