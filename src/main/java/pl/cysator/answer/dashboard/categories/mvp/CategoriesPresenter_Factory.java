/*
 * Supplies CategoriesPresenter instances to Dagger from three providers, one per constructor
 * argument. Each call to get pulls a value from every provider and builds a new presenter. The
 * presenter's collaborators are therefore shared only when the providers themselves return shared
 * objects.
 */
package pl.cysator.answer.dashboard.categories.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CategoriesPresenter_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CategoriesPresenter get() {
    return provideInstance(categoriesRepositoryProvider, preferencesProvider, resourceProvider);
  }

  /**
   * Reads each provider once, in constructor order, and passes the results straight to the
   * constructor.
   */
  public static CategoriesPresenter provideInstance(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CategoriesPresenter(
        categoriesRepositoryProvider.get(), preferencesProvider.get(), resourceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CategoriesPresenter_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CategoriesPresenter_Factory(
        categoriesRepositoryProvider, preferencesProvider, resourceProvider);
  }

  /**
   * Builds a presenter from values already resolved, without going through any provider.
   */
  public static CategoriesPresenter newCategoriesPresenter(
      CategoriesRepository categoriesRepository,
      AnswearPreferences preferences,
      ResourceProvider resourceProvider) {
    return new CategoriesPresenter(categoriesRepository, preferences, resourceProvider);
  }
}
