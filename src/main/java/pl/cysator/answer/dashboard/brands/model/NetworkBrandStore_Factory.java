/*
 * Supplies NetworkBrandStore instances for injection, taking the API service from a provider.
 */
package pl.cysator.answer.dashboard.brands.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class NetworkBrandStore_Factory implements Factory<NetworkBrandStore> {
  private final Provider<AnswearApiService> serviceProvider;

  public NetworkBrandStore_Factory(Provider<AnswearApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NetworkBrandStore get() {
    // The service provider is queried on each get(), and a new store wraps whatever service it
    // returns.
    return provideInstance(serviceProvider);
  }

  public static NetworkBrandStore provideInstance(Provider<AnswearApiService> serviceProvider) {
    return new NetworkBrandStore(serviceProvider.get());
  }

  public static NetworkBrandStore_Factory create(Provider<AnswearApiService> serviceProvider) {
    return new NetworkBrandStore_Factory(serviceProvider);
  }

  /**
   * Builds a store from an already resolved service, skipping the provider.
   */
  public static NetworkBrandStore newNetworkBrandStore(AnswearApiService service) {
    return new NetworkBrandStore(service);
  }
}
