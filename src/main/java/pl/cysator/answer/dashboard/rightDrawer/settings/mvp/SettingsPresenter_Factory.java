/*
 * Builds SettingsPresenter instances for Dagger from three providers, one per constructor
 * argument. get asks each provider for a value and builds a new presenter every time. create wraps
 * providers into a factory, and the other static methods build a presenter from providers or from
 * plain values.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.search.model.SearchInputStore;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Kept as providers, so each get reads fresh values instead of ones captured at construction.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchInputStore> searchInputPersistenceStorageProvider;

  public SettingsPresenter_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchInputStore> searchInputPersistenceStorageProvider) {
    this.resourceProvider = resourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchInputPersistenceStorageProvider = searchInputPersistenceStorageProvider;
  }

  /**
   * Each call returns a new presenter; nothing is cached here.
   */
  @Override
  public SettingsPresenter get() {
    return provideInstance(resourceProvider, userRepositoryProvider, searchInputPersistenceStorageProvider);
  }

  /**
   * Calls get on each provider once and hands the values to the constructor in its order:
   * resources, user repository, then the search input store.
   */
  public static SettingsPresenter provideInstance(Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchInputStore> searchInputPersistenceStorageProvider) {
    return new SettingsPresenter(resourceProvider.get(), userRepositoryProvider.get(), searchInputPersistenceStorageProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  public static SettingsPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchInputStore> searchInputPersistenceStorageProvider) {
    return new SettingsPresenter_Factory(resourceProvider, userRepositoryProvider, searchInputPersistenceStorageProvider);
  }

  /**
   * Builds directly from the given values, with no provider lookups.
   */
  public static SettingsPresenter newSettingsPresenter(ResourceProvider resourceProvider,
      UserRepository userRepository, SearchInputStore searchInputPersistenceStorage) {
    return new SettingsPresenter(resourceProvider, userRepository, searchInputPersistenceStorage);
  }
}
