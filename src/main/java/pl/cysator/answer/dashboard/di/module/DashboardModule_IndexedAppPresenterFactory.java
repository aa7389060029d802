/*
 * Supplies an IndexedAppMvp.IndexedAppPresenter by taking an IndexedAppPresenter from its provider
 * and passing it through DashboardModule.indexedAppPresenter. Calls flow from get to
 * provideInstance to proxyIndexedAppPresenter, and nothing is cached, so every get repeats the
 * whole chain.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.indexing.IndexedAppMvp;
import pl.cysator.answer.indexing.IndexedAppPresenter;

public final class DashboardModule_IndexedAppPresenterFactory implements Factory<IndexedAppMvp.IndexedAppPresenter> {
  private final DashboardModule module;

  private final Provider<IndexedAppPresenter> presenterProvider;

  public DashboardModule_IndexedAppPresenterFactory(DashboardModule module,
      Provider<IndexedAppPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IndexedAppMvp.IndexedAppPresenter get() {
    // Delegates to the static path, so code holding only the module and provider can build the
    // same result without an instance of this factory.
    return provideInstance(module, presenterProvider);
  }

  public static IndexedAppMvp.IndexedAppPresenter provideInstance(DashboardModule module,
      Provider<IndexedAppPresenter> presenterProvider) {
    return proxyIndexedAppPresenter(module, presenterProvider.get());
  }

  public static DashboardModule_IndexedAppPresenterFactory create(DashboardModule module,
      Provider<IndexedAppPresenter> presenterProvider) {
    return new DashboardModule_IndexedAppPresenterFactory(module, presenterProvider);
  }

  public static IndexedAppMvp.IndexedAppPresenter proxyIndexedAppPresenter(DashboardModule instance,
      IndexedAppPresenter presenter) {
    // A null from the module method throws NullPointerException with this message instead of being
    // handed to the caller.
    return Preconditions.checkNotNull(instance.indexedAppPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
