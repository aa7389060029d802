/*
 * Builds ShopCountryPresenter objects for the injector, asking its provider for a locale manager
 * on every get call, so each call yields a new presenter.
 */
package pl.cysator.answer.firstLaunch.shop.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.LocaleManager;

public final class ShopCountryPresenter_Factory implements Factory<ShopCountryPresenter> {
  private final Provider<LocaleManager> localeManagerProvider;

  public ShopCountryPresenter_Factory(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ShopCountryPresenter get() {
    return provideInstance(localeManagerProvider);
  }

  public static ShopCountryPresenter provideInstance(
      Provider<LocaleManager> localeManagerProvider) {
    return new ShopCountryPresenter(localeManagerProvider.get());
  }

  public static ShopCountryPresenter_Factory create(
      Provider<LocaleManager> localeManagerProvider) {
    return new ShopCountryPresenter_Factory(localeManagerProvider);
  }

  /**
   * Builds a presenter straight from a given locale manager, with no provider involved.
   */
  public static ShopCountryPresenter newShopCountryPresenter(LocaleManager localeManager) {
    return new ShopCountryPresenter(localeManager);
  }
}
