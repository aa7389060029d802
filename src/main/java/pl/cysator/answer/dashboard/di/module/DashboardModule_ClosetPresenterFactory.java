/*
 * Supplies the closet presenter interface by fetching a ClosetPresenter from its provider and
 * returning what DashboardModule.closetPresenter makes of it. Calls run get(), then
 * provideInstance, then proxyClosetPresenter. The factory holds only the module and the provider,
 * so the per-activity sharing declared on the module method must be applied by whatever holds this
 * factory.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetMvp;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetPresenter;

public final class DashboardModule_ClosetPresenterFactory implements Factory<ClosetMvp.ClosetPresenter> {
  private final DashboardModule module;

  private final Provider<ClosetPresenter> presenterProvider;

  public DashboardModule_ClosetPresenterFactory(DashboardModule module,
      Provider<ClosetPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ClosetMvp.ClosetPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static ClosetMvp.ClosetPresenter provideInstance(DashboardModule module,
      Provider<ClosetPresenter> presenterProvider) {
    return proxyClosetPresenter(module, presenterProvider.get());
  }

  public static DashboardModule_ClosetPresenterFactory create(DashboardModule module,
      Provider<ClosetPresenter> presenterProvider) {
    return new DashboardModule_ClosetPresenterFactory(module, presenterProvider);
  }

  public static ClosetMvp.ClosetPresenter proxyClosetPresenter(DashboardModule module,
      ClosetPresenter presenter) {
    // Rejects a null from the module method with a NullPointerException, so injection never stores
    // null.
    return Preconditions.checkNotNull(module.closetPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
