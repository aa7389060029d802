/*
 * Dagger factory that builds CategoriesRepository from providers of its three stores. get()
 * delegates to provideInstance, which calls get() on each provider and passes the results to the
 * constructor, so every call makes a new repository. Whether the stores are shared depends on the
 * providers' bindings. create wraps providers, and newCategoriesRepository builds directly from
 * ready instances.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.board.leftDrawer.model.store.MemoryCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.NetworkCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore;

public final class CategoriesRepository_Factory implements Factory<CategoriesRepository> {
  /**
   * Set once in the constructor and read on every get().
   */
  private final Provider<MemoryCategoriesStore> memoryCategoriesStoreProvider;

  private final Provider<NetworkCategoriesStore> networkCategoriesStoreProvider;

  private final Provider<RealmCategoriesStore> realmCategoriesStoreProvider;

  public CategoriesRepository_Factory(
      Provider<MemoryCategoriesStore> memoryCategoriesStoreProvider,
      Provider<NetworkCategoriesStore> networkCategoriesStoreProvider,
      Provider<RealmCategoriesStore> realmCategoriesStoreProvider) {
    this.memoryCategoriesStoreProvider = memoryCategoriesStoreProvider;
    this.networkCategoriesStoreProvider = networkCategoriesStoreProvider;
    this.realmCategoriesStoreProvider = realmCategoriesStoreProvider;
  }

  @Override
  public CategoriesRepository get() {
    return provideInstance(memoryCategoriesStoreProvider, networkCategoriesStoreProvider, realmCategoriesStoreProvider);
  }

  /**
   * Static, so it can be called without a factory instance. The arguments must follow the
   * constructor's order: memory, network, Realm.
   */
  public static CategoriesRepository provideInstance(
      Provider<MemoryCategoriesStore> memoryCategoriesStoreProvider,
      Provider<NetworkCategoriesStore> networkCategoriesStoreProvider,
      Provider<RealmCategoriesStore> realmCategoriesStoreProvider) {
    return new CategoriesRepository(memoryCategoriesStoreProvider.get(), networkCategoriesStoreProvider.get(), realmCategoriesStoreProvider.get());
  }

  public static CategoriesRepository_Factory create(
      Provider<MemoryCategoriesStore> memoryCategoriesStoreProvider,
      Provider<NetworkCategoriesStore> networkCategoriesStoreProvider,
      Provider<RealmCategoriesStore> realmCategoriesStoreProvider) {
    return new CategoriesRepository_Factory(memoryCategoriesStoreProvider, networkCategoriesStoreProvider, realmCategoriesStoreProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the three stores.
   */
  public static CategoriesRepository newCategoriesRepository(MemoryCategoriesStore memoryCategoriesStore,
      NetworkCategoriesStore networkCategoriesStore, RealmCategoriesStore realmCategoriesStore) {
    return new CategoriesRepository(memoryCategoriesStore, networkCategoriesStore, realmCategoriesStore);
  }
}
