/*
 * Fills the fragment's three injected fields from providers. injectMembers reads the presenter,
 * analytics and preferences providers in that order and assigns each value to the matching field.
 * The fields are package-visible, which lets these static setters assign them directly.
 */
package pl.cysator.answer.dashboard.categories.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesPresenter;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public CategoriesFragment_MembersInjector(
      Provider<CategoriesPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns the MembersInjector interface type; the providers are only stored here.
   */
  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoriesPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new CategoriesFragment_MembersInjector(
        presenterProvider, analyticsUtilsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // Each injection pulls a value from every provider, so whether a repeated injection gets the
    // same instances depends on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters assign a value already in hand, without any provider.
   */
  public static void injectPresenter(CategoriesFragment instance, CategoriesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      CategoriesFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectPreferences(
      CategoriesFragment instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }
}
