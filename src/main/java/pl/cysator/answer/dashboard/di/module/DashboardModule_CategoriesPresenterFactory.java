/*
 * Resolves the categories presenter interface by taking a CategoriesPresenter from its provider
 * and passing it through DashboardModule.categoriesPresenter. The chain runs get(), then
 * provideInstance, then proxyCategoriesPresenter. Nothing is cached, which matches the unscoped
 * module method: each get() asks the provider again.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.categories.mvp.CategoriesMvp;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesPresenter;

public final class DashboardModule_CategoriesPresenterFactory implements Factory<CategoriesMvp.CategoriesPresenter> {
  private final DashboardModule module;

  private final Provider<CategoriesPresenter> presenterProvider;

  public DashboardModule_CategoriesPresenterFactory(DashboardModule module,
      Provider<CategoriesPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CategoriesMvp.CategoriesPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static CategoriesMvp.CategoriesPresenter provideInstance(DashboardModule module,
      Provider<CategoriesPresenter> presenterProvider) {
    return proxyCategoriesPresenter(module, presenterProvider.get());
  }

  public static DashboardModule_CategoriesPresenterFactory create(DashboardModule module,
      Provider<CategoriesPresenter> presenterProvider) {
    return new DashboardModule_CategoriesPresenterFactory(module, presenterProvider);
  }

  public static CategoriesMvp.CategoriesPresenter proxyCategoriesPresenter(DashboardModule module,
      CategoriesPresenter presenter) {
    // The module method is package-private, so only code in this package can call it. A null
    // return throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.categoriesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
