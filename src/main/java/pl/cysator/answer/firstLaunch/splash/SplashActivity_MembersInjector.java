/*
 * Fills SplashActivity's injected fields. injectMembers takes one instance from each of three
 * providers and assigns the base-class analytics field, then preferences, then localeManager. The
 * static inject methods write the package-private fields directly. This class therefore has to
 * stay in SplashActivity's package, and those fields cannot be made private.
 */
package pl.cysator.answer.firstLaunch.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.LocaleManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public SplashActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.preferencesProvider = preferencesProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new SplashActivity_MembersInjector(
        analyticsUtilsProvider, preferencesProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The base-class field is set first, through BaseActivity's injector, and then the two fields
    // SplashActivity declares. Each get() asks its provider for an instance at the moment of
    // injection.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  public static void injectPreferences(
      SplashActivity instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocaleManager(
      SplashActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
