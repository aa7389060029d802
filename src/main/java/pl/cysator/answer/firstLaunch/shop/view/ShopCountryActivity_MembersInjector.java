/*
 * Fills an activity's injected fields: the analytics helper declared on the base activity is set
 * through that class's own injector first, then the presenter field. Each injectMembers call asks
 * both providers again, so whether instances are shared depends on how those providers are scoped.
 */
package pl.cysator.answer.firstLaunch.shop.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.firstLaunch.shop.mvp.ShopCountryMvp;

public final class ShopCountryActivity_MembersInjector implements MembersInjector<ShopCountryActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<ShopCountryMvp.ShopCountryPresenter> presenterProvider;

  public ShopCountryActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ShopCountryMvp.ShopCountryPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopCountryActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ShopCountryMvp.ShopCountryPresenter> presenterProvider) {
    return new ShopCountryActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopCountryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShopCountryActivity instance,
      ShopCountryMvp.ShopCountryPresenter presenter) {
    // Direct field write; the presenter field is package-visible so this class in the same package
    // can set it.
    instance.presenter = presenter;
  }
}
