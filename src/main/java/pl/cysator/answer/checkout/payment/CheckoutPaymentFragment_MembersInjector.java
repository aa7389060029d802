/*
 * Dagger members injector for CheckoutPaymentFragment. It is created with one provider each for
 * the presenter and the analytics helper. injectMembers takes a value from each provider and
 * writes it straight into the fragment's fields.
 */
package pl.cysator.answer.checkout.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.payment.mvp.CheckoutPaymentMvp;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class CheckoutPaymentFragment_MembersInjector implements MembersInjector<CheckoutPaymentFragment> {
  private final Provider<CheckoutPaymentMvp.PaymentCheckoutPresenter> presenterProvider;
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public CheckoutPaymentFragment_MembersInjector(Provider<CheckoutPaymentMvp.PaymentCheckoutPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<CheckoutPaymentFragment> create(Provider<CheckoutPaymentMvp.PaymentCheckoutPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new CheckoutPaymentFragment_MembersInjector(presenterProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(CheckoutPaymentFragment instance) {
    // Each call asks the providers again, so what the fragment gets depends on how those providers
    // are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * Writes the field directly, which needs presenter to be at least package-visible in
   * CheckoutPaymentFragment.
   */
  public static void injectPresenter(CheckoutPaymentFragment instance, CheckoutPaymentMvp.PaymentCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(CheckoutPaymentFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
