/*
 * Dagger factory for NetworkCategoriesStore. It holds providers for the API service and the
 * resource provider and asks them for values only when a store is built.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class NetworkCategoriesStore_Factory implements Factory<NetworkCategoriesStore> {
  /**
   * The factory keeps providers rather than values, so dependencies are fetched each time a store
   * is built.
   */
  private final Provider<AnswearApiService> serviceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NetworkCategoriesStore_Factory(Provider<AnswearApiService> serviceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.serviceProvider = serviceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NetworkCategoriesStore get() {
    return provideInstance(serviceProvider, resourceProvider);
  }

  /**
   * Each call creates a new store from the values the providers return at that moment.
   */
  public static NetworkCategoriesStore provideInstance(
      Provider<AnswearApiService> serviceProvider, Provider<ResourceProvider> resourceProvider) {
    return new NetworkCategoriesStore(serviceProvider.get(), resourceProvider.get());
  }

  /**
   * Because this factory has state, each call makes a new factory around the two providers rather
   * than returning a shared instance.
   */
  public static NetworkCategoriesStore_Factory create(
      Provider<AnswearApiService> serviceProvider, Provider<ResourceProvider> resourceProvider) {
    return new NetworkCategoriesStore_Factory(serviceProvider, resourceProvider);
  }

  /**
   * Builds a store directly from ready values and skips the providers.
   */
  public static NetworkCategoriesStore newNetworkCategoriesStore(
      AnswearApiService service, ResourceProvider resourceProvider) {
    return new NetworkCategoriesStore(service, resourceProvider);
  }
}
