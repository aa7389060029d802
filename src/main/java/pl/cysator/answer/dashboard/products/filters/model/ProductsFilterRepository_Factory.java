/*
 * Factory that builds a ProductsFilterRepository from a provider of AnswearApiService. get and
 * provideInstance ask the provider for a service and construct a new repository on every call, and
 * this class keeps no instance itself. create wraps a provider, while newProductsFilterRepository
 * takes a ready service directly.
 */
package pl.cysator.answer.dashboard.products.filters.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class ProductsFilterRepository_Factory implements Factory<ProductsFilterRepository> {
  private final Provider<AnswearApiService> serviceProvider;

  public ProductsFilterRepository_Factory(Provider<AnswearApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProductsFilterRepository get() {  
    return provideInstance(serviceProvider);
  }

  public static ProductsFilterRepository provideInstance(Provider<AnswearApiService> serviceProvider) {  
    return new ProductsFilterRepository(serviceProvider.get());
  }

  public static ProductsFilterRepository_Factory create(
      Provider<AnswearApiService> serviceProvider) {  
    return new ProductsFilterRepository_Factory(serviceProvider);
  }

  public static ProductsFilterRepository newProductsFilterRepository(AnswearApiService service) {  
    return new ProductsFilterRepository(service);
  }
}
