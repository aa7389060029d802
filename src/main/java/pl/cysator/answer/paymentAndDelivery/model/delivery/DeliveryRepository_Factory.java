/*
 * Builds DeliveryRepository instances from a provider of the API service. get() asks the provider
 * for a service and creates a new repository on each call, create wraps a provider in a factory,
 * and newDeliveryRepository takes a service that is already built.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class DeliveryRepository_Factory implements Factory<DeliveryRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  public DeliveryRepository_Factory(Provider<AnswearApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeliveryRepository get() {
    return provideInstance(apiServiceProvider);
  }

  public static DeliveryRepository provideInstance(
      Provider<AnswearApiService> apiServiceProvider) {
    return new DeliveryRepository(apiServiceProvider.get());
  }

  public static DeliveryRepository_Factory create(
      Provider<AnswearApiService> apiServiceProvider) {
    return new DeliveryRepository_Factory(apiServiceProvider);
  }

  public static DeliveryRepository newDeliveryRepository(AnswearApiService apiService) {
    return new DeliveryRepository(apiService);
  }
}
