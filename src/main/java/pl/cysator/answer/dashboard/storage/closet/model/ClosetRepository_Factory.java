/*
 * Builds ClosetRepository instances for dependency injection from an API service provider and a
 * Realm store provider. get() asks each provider for an instance and constructs a new repository
 * on every call, since the factory keeps no repository of its own. create wraps the two providers
 * in a factory, and newClosetRepository builds directly from ready instances.
 */
package pl.cysator.answer.dashboard.storage.closet.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.dashboard.storage.closet.model.store.RealmClosetStore;

public final class ClosetRepository_Factory implements Factory<ClosetRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;
  private final Provider<RealmClosetStore> realmStoreProvider;

  public ClosetRepository_Factory(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<RealmClosetStore> realmStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.realmStoreProvider = realmStoreProvider;
  }

  @Override
  public ClosetRepository get() {
    return provideInstance(apiServiceProvider, realmStoreProvider);
  }

  public static ClosetRepository provideInstance(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<RealmClosetStore> realmStoreProvider) {
    // The API service provider is queried before the store provider, matching the constructor's
    // argument order.
    return new ClosetRepository(apiServiceProvider.get(), realmStoreProvider.get());
  }

  public static ClosetRepository_Factory create(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<RealmClosetStore> realmStoreProvider) {
    return new ClosetRepository_Factory(apiServiceProvider, realmStoreProvider);
  }

  public static ClosetRepository newClosetRepository(AnswearApiService apiService,
      RealmClosetStore closetStore) {
    return new ClosetRepository(apiService, closetStore);
  }
}
