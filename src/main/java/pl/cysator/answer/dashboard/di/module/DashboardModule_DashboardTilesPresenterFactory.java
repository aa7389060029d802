/*
 * Produces the DashboardTilesMvp presenter by taking a DashboardTilePresenter from its provider
 * and returning it through DashboardModule.dashboardTilesPresenter. get() runs provideInstance,
 * which resolves the provider and calls proxyDashboardTilesPresenter. No result is kept, so every
 * get() asks the provider again, which matches the unscoped module method.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilePresenter;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilesMvp;

public final class DashboardModule_DashboardTilesPresenterFactory implements Factory<DashboardTilesMvp.DashboardTilesPresenter> {
  private final DashboardModule module;

  /**
   * Supplies the concrete class with the singular Tile name, not the plural-named interface this
   * factory returns.
   */
  private final Provider<DashboardTilePresenter> presenterProvider;

  public DashboardModule_DashboardTilesPresenterFactory(DashboardModule module,
      Provider<DashboardTilePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DashboardTilesMvp.DashboardTilesPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static DashboardTilesMvp.DashboardTilesPresenter provideInstance(DashboardModule module,
      Provider<DashboardTilePresenter> presenterProvider) {
    return proxyDashboardTilesPresenter(module, presenterProvider.get());
  }

  public static DashboardModule_DashboardTilesPresenterFactory create(DashboardModule module,
      Provider<DashboardTilePresenter> presenterProvider) {
    return new DashboardModule_DashboardTilesPresenterFactory(module, presenterProvider);
  }

  public static DashboardTilesMvp.DashboardTilesPresenter proxyDashboardTilesPresenter(
      DashboardModule module, DashboardTilePresenter presenter) {
    // A null from the module method throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.dashboardTilesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
