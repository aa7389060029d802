/*
 * Fills the fragment's injected fields from two providers: the tiles presenter and the analytics
 * helper. injectMembers takes one value from each provider and assigns it through static helpers
 * that write the fields directly. This works because the fragment's fields are package-private and
 * this class shares its package.
 */
package pl.cysator.answer.dashboard.tiles.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilesMvp;

public final class DashboardTilesFragment_MembersInjector implements MembersInjector<DashboardTilesFragment> {
  private final Provider<DashboardTilesMvp.DashboardTilesPresenter> tilesPresenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public DashboardTilesFragment_MembersInjector(
      Provider<DashboardTilesMvp.DashboardTilesPresenter> tilesPresenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.tilesPresenterProvider = tilesPresenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<DashboardTilesFragment> create(
      Provider<DashboardTilesMvp.DashboardTilesPresenter> tilesPresenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new DashboardTilesFragment_MembersInjector(tilesPresenterProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(DashboardTilesFragment instance) {
    // Each injection calls get() on both providers, and the presenter is assigned before the
    // analytics helper.
    injectTilesPresenter(instance, tilesPresenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectTilesPresenter(DashboardTilesFragment instance,
      DashboardTilesMvp.DashboardTilesPresenter tilesPresenter) {
    // Overwrites any earlier value, so injecting the same fragment twice replaces its presenter.
    instance.tilesPresenter = tilesPresenter;
  }

  public static void injectAnalyticsUtils(DashboardTilesFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
