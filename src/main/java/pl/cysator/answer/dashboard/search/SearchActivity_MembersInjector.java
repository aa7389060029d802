/*
 * Fills the injected fields of a SearchActivity from two providers. injectMembers first has
 * BaseActivity_MembersInjector set the analytics field of the base class, then sets presenter and
 * this class's analyticsUtils. Each field gets its own provider.get() call, so whether the two
 * analytics fields hold the same object depends on how the provider is scoped.
 */
package pl.cysator.answer.dashboard.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<SearchPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // A second get() call, separate from the one made for the base-class field.
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * The static setters let each field be assigned on its own, apart from injectMembers.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(SearchActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
