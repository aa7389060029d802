/*
 * Builds AddressRepository instances for Dagger injection. get reads a fresh AnswearApiService and
 * ResourceProvider from the stored Providers on each call and passes them to the constructor.
 * create wraps the two Providers in a new factory, and newAddressRepository constructs directly
 * from ready instances. The factory caches nothing, so each get call returns a new repository.
 */
package pl.cysator.answer.address.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AddressRepository_Factory(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddressRepository get() {
    return provideInstance(apiServiceProvider, resourceProvider);
  }

  public static AddressRepository provideInstance(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddressRepository(apiServiceProvider.get(), resourceProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddressRepository_Factory(apiServiceProvider, resourceProvider);
  }

  public static AddressRepository newAddressRepository(
      AnswearApiService apiService, ResourceProvider resourceProvider) {
    return new AddressRepository(apiService, resourceProvider);
  }
}
