/*
 * Builds IndexedAppPresenter instances for Dagger from providers of its three constructor
 * dependencies. get() asks each provider for a value on every call and passes the values to a new
 * presenter, so nothing is cached here. create wraps the providers in a factory, and
 * newIndexedAppPresenter builds a presenter directly from dependencies that are already resolved.
 */
package pl.cysator.answer.indexing;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;

public final class IndexedAppPresenter_Factory implements Factory<IndexedAppPresenter> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public IndexedAppPresenter_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IndexedAppPresenter get() {
    return provideInstance(
        categoriesRepositoryProvider, resourceProvider, preferencesProvider);
  }

  public static IndexedAppPresenter provideInstance(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    // The argument order must match the presenter constructor: categories repository, resource
    // provider, then preferences.
    return new IndexedAppPresenter(
        categoriesRepositoryProvider.get(), resourceProvider.get(), preferencesProvider.get());
  }

  public static IndexedAppPresenter_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new IndexedAppPresenter_Factory(
        categoriesRepositoryProvider, resourceProvider, preferencesProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the three dependencies.
   */
  public static IndexedAppPresenter newIndexedAppPresenter(
      CategoriesRepository categoriesRepository,
      ResourceProvider resourceProvider,
      AnswearPreferences preferences) {
    return new IndexedAppPresenter(categoriesRepository, resourceProvider, preferences);
  }
}
