/*
 * Builds a BrandsMvp presenter on each get() by fetching a BrandRepository and AnswearPreferences
 * from their providers and passing them to DashboardModule.brandsPresenter. The static create
 * method is the way to obtain a factory. The static proxy method lets callers that already hold
 * both dependencies build the presenter directly. No instance is kept between calls.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.dashboard.brands.model.BrandRepository;
import pl.cysator.answer.dashboard.brands.mvp.BrandsMvp;

public final class DashboardModule_BrandsPresenterFactory implements Factory<BrandsMvp.BrandsPresenter> {
  private final DashboardModule module;

  private final Provider<BrandRepository> repositoryProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public DashboardModule_BrandsPresenterFactory(DashboardModule module,
      Provider<BrandRepository> repositoryProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  @Override
  public BrandsMvp.BrandsPresenter get() {
    return provideInstance(module, repositoryProvider, answearPreferencesProvider);
  }

  public static BrandsMvp.BrandsPresenter provideInstance(DashboardModule module,
      Provider<BrandRepository> repositoryProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    // Java evaluates arguments left to right, so the repository is resolved before the
    // preferences. Both are fetched fresh on every call.
    return proxyBrandsPresenter(module, repositoryProvider.get(), answearPreferencesProvider.get());
  }

  public static DashboardModule_BrandsPresenterFactory create(DashboardModule module,
      Provider<BrandRepository> repositoryProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new DashboardModule_BrandsPresenterFactory(module, repositoryProvider, answearPreferencesProvider);
  }

  public static BrandsMvp.BrandsPresenter proxyBrandsPresenter(DashboardModule module,
      BrandRepository repository, AnswearPreferences answearPreferences) {
    // brandsPresenter has package access, which is why this class sits in the module's own
    // package. A null result fails fast with a NullPointerException.
    return Preconditions.checkNotNull(module.brandsPresenter(repository, answearPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
