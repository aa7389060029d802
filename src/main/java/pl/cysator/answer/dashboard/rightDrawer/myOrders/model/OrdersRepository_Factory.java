/*
 * Creates OrdersRepository instances for Dagger: get() reads the RealmDataStore and
 * AnswearApiService providers and passes their values to the constructor, while the static helpers
 * build a repository either from providers or from ready instances.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm.RealmDataStore;

public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<RealmDataStore> realmDataStoreProvider;

  private final Provider<AnswearApiService> apiServiceProvider;

  public OrdersRepository_Factory(
      Provider<RealmDataStore> realmDataStoreProvider,
      Provider<AnswearApiService> apiServiceProvider) {
    this.realmDataStoreProvider = realmDataStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrdersRepository get() {
    return provideInstance(realmDataStoreProvider, apiServiceProvider);
  }

  /**
   * Both providers are asked again on every call, so whether the same store or service is reused
   * depends on how those providers are scoped.
   */
  public static OrdersRepository provideInstance(
      Provider<RealmDataStore> realmDataStoreProvider,
      Provider<AnswearApiService> apiServiceProvider) {
    return new OrdersRepository(realmDataStoreProvider.get(), apiServiceProvider.get());
  }

  public static OrdersRepository_Factory create(
      Provider<RealmDataStore> realmDataStoreProvider,
      Provider<AnswearApiService> apiServiceProvider) {
    return new OrdersRepository_Factory(realmDataStoreProvider, apiServiceProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static OrdersRepository newOrdersRepository(
      RealmDataStore realmDataStore, AnswearApiService apiService) {
    return new OrdersRepository(realmDataStore, apiService);
  }
}
