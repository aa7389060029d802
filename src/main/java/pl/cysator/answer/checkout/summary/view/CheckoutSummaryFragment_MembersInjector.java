/*
 * Fills the presenter, analytics and preferences fields of CheckoutSummaryFragment from three
 * Providers. create wraps the providers in an injector, and injectMembers asks each provider for a
 * value and assigns it through a static helper. The helpers write the fields directly, so those
 * fields cannot be private.
 */
package pl.cysator.answer.checkout.summary.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryMvp;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class CheckoutSummaryFragment_MembersInjector implements
    MembersInjector<CheckoutSummaryFragment> {
  private final Provider<CheckoutSummaryMvp.CheckoutSummaryPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public CheckoutSummaryFragment_MembersInjector(
      Provider<CheckoutSummaryMvp.CheckoutSummaryPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  public static MembersInjector<CheckoutSummaryFragment> create(
      Provider<CheckoutSummaryMvp.CheckoutSummaryPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new CheckoutSummaryFragment_MembersInjector(
        presenterProvider, analyticsUtilsProvider, answearPreferencesProvider);
  }

  /**
   * Every call asks each provider again, so injecting twice may assign new objects unless the
   * providers are scoped. Unlike the activity injector, no base class injection runs first.
   */
  @Override
  public void injectMembers(CheckoutSummaryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectAnswearPreferences(instance, answearPreferencesProvider.get());
  }

  /**
   * Callable on its own, for example to set a test double, without building the whole injector.
   */
  public static void injectPresenter(CheckoutSummaryFragment instance,
      CheckoutSummaryMvp.CheckoutSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(CheckoutSummaryFragment instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  /**
   * Writes the fragment's answearPreferences field directly, with no null check on the value.
   */
  public static void injectAnswearPreferences(CheckoutSummaryFragment instance,
      AnswearPreferences answearPreferences) {
    instance.answearPreferences = answearPreferences;
  }
}
