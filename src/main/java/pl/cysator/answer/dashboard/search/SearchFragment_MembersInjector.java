/*
 * Fills a SearchFragment's presenter and analyticsUtils from their providers, one get() call each.
 * Unlike the activity injector, it sets no base-class fields. The static setters let a field be
 * assigned on its own, and create is a factory with the same provider order as the constructor.
 */
package pl.cysator.answer.dashboard.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new SearchFragment_MembersInjector(presenterProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(SearchFragment instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(SearchFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
