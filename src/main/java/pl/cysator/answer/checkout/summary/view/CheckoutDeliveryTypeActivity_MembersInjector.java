package pl.cysator.answer.checkout.summary.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

/**
 * Fills the presenter, navigator and analytics fields of CheckoutDeliveryTypeActivity from
 * Providers. injectMembers first runs the base activity injection and then sets each field through
 * static helpers. The helpers assign the fields directly, so those fields must stay visible to
 * this package.
 */
public final class CheckoutDeliveryTypeActivity_MembersInjector implements
    MembersInjector<CheckoutDeliveryTypeActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter> presenterProvider;

  private final Provider<CheckoutNavigator> navigatorProvider;

  public CheckoutDeliveryTypeActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter> presenterProvider,
      Provider<CheckoutNavigator> navigatorProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CheckoutDeliveryTypeActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter> presenterProvider,
      Provider<CheckoutNavigator> navigatorProvider) {
    return new CheckoutDeliveryTypeActivity_MembersInjector(
        analyticsUtilsProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CheckoutDeliveryTypeActivity instance) {
    // analyticsUtils is injected twice, once into the base activity field and once into this
    // class's own field. The provider is called twice, so the two can be different objects unless
    // it is scoped.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private.
   */
  public static void injectPresenter(CheckoutDeliveryTypeActivity instance,
      CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(CheckoutDeliveryTypeActivity instance,
      CheckoutNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsUtils(CheckoutDeliveryTypeActivity instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
