/*
 * Fills the fragment's injected presenter and analytics fields from two providers. injectMembers
 * asks each provider for an instance on every call, presenter first, and assigns it through the
 * static setters. Those setters write the package-visible fields directly. create is a factory
 * with the same effect as the constructor.
 */
package pl.cysator.answer.checkout.delivery.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class CheckoutDeliveryFragment_MembersInjector
    implements MembersInjector<CheckoutDeliveryFragment> {
  private final Provider<CheckoutDeliveryMvp.CheckoutDeliveryPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public CheckoutDeliveryFragment_MembersInjector(
      Provider<CheckoutDeliveryMvp.CheckoutDeliveryPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<CheckoutDeliveryFragment> create(
      Provider<CheckoutDeliveryMvp.CheckoutDeliveryPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new CheckoutDeliveryFragment_MembersInjector(presenterProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(CheckoutDeliveryFragment instance) {
    // get is called on each injection, so whether the same presenter comes back depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      CheckoutDeliveryFragment instance, CheckoutDeliveryMvp.CheckoutDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(CheckoutDeliveryFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
