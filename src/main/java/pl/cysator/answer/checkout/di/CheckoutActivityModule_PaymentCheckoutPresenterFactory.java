/*
 * Factory binding CheckoutPaymentMvp.PaymentCheckoutPresenter. get() fetches a concrete
 * PaymentCheckoutPresenter from the provider, routes it through
 * CheckoutActivityModule.paymentCheckoutPresenter and fails on null. The static provideInstance
 * and proxy methods repeat that path, so the component can call it without holding this factory.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.checkout.payment.mvp.CheckoutPaymentMvp;
import pl.cysator.answer.checkout.payment.mvp.PaymentCheckoutPresenter;

public final class CheckoutActivityModule_PaymentCheckoutPresenterFactory implements Factory<CheckoutPaymentMvp.PaymentCheckoutPresenter> {
  private final CheckoutActivityModule module;

  /**
   * Called once per get(); any reuse of one presenter comes from this provider or from a wrapper,
   * not from the factory.
   */
  private final Provider<PaymentCheckoutPresenter> presenterProvider;

  public CheckoutActivityModule_PaymentCheckoutPresenterFactory(CheckoutActivityModule module, Provider<PaymentCheckoutPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckoutPaymentMvp.PaymentCheckoutPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static CheckoutPaymentMvp.PaymentCheckoutPresenter provideInstance(CheckoutActivityModule module, Provider<PaymentCheckoutPresenter> presenterProvider) {
    return proxyPaymentCheckoutPresenter(module, presenterProvider.get());
  }

  public static CheckoutActivityModule_PaymentCheckoutPresenterFactory create(CheckoutActivityModule module, Provider<PaymentCheckoutPresenter> presenterProvider) {
    return new CheckoutActivityModule_PaymentCheckoutPresenterFactory(module, presenterProvider);
  }

  public static CheckoutPaymentMvp.PaymentCheckoutPresenter proxyPaymentCheckoutPresenter(CheckoutActivityModule instance, PaymentCheckoutPresenter paymentCheckoutPresenter) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.paymentCheckoutPresenter(paymentCheckoutPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
