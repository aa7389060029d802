/*
 * Dagger members injector for CheckoutActivity. It keeps one provider per dependency, and
 * injectMembers pulls an instance from each and writes it into the activity's fields. The base
 * activity's field is filled first, through BaseActivity_MembersInjector, and the three static
 * inject methods write the CheckoutActivity fields directly. analyticsUtilsProvider is asked twice
 * per injection, once for each of the two fields of that type.
 */
package pl.cysator.answer.checkout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.mvp.CheckoutMvp;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<CheckoutMvp.CheckoutPresenter> presenterProvider;

  private final Provider<CheckoutNavigator> checkoutNavigatorProvider;

  public CheckoutActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<CheckoutMvp.CheckoutPresenter> presenterProvider,
      Provider<CheckoutNavigator> checkoutNavigatorProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.checkoutNavigatorProvider = checkoutNavigatorProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<CheckoutMvp.CheckoutPresenter> presenterProvider,
      Provider<CheckoutNavigator> checkoutNavigatorProvider) {
    return new CheckoutActivity_MembersInjector(
        analyticsUtilsProvider, presenterProvider, checkoutNavigatorProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Fills the analytics field declared on the base activity before the subclass fields.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCheckoutNavigator(instance, checkoutNavigatorProvider.get());
    // A second get() for the CheckoutActivity field. Whether it returns the same object as the
    // first depends on the provider's scope.
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      CheckoutActivity instance, CheckoutMvp.CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCheckoutNavigator(
      CheckoutActivity instance, CheckoutNavigator checkoutNavigator) {
    instance.checkoutNavigator = checkoutNavigator;
  }

  public static void injectAnalyticsUtils(
      CheckoutActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
