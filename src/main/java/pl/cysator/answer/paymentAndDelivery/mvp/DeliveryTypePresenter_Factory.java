/*
 * Creates DeliveryTypePresenter instances for dependency injection from a ResourceProvider and a
 * DeliveryRepository. Instances come from get(), from the static provideInstance given providers,
 * or from newDeliveryTypePresenter given ready dependencies; create only wraps the providers.
 */
package pl.cysator.answer.paymentAndDelivery.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;

public final class DeliveryTypePresenter_Factory implements Factory<DeliveryTypePresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryTypePresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DeliveryTypePresenter get() {
    // Each call asks both providers for their current values and constructs a new presenter.
    return provideInstance(resourceProvider, deliveryRepositoryProvider);
  }

  public static DeliveryTypePresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryTypePresenter(resourceProvider.get(), deliveryRepositoryProvider.get());
  }

  public static DeliveryTypePresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryTypePresenter_Factory(resourceProvider, deliveryRepositoryProvider);
  }

  /**
   * Bypasses the providers and passes the given dependencies straight to the constructor.
   */
  public static DeliveryTypePresenter newDeliveryTypePresenter(
      ResourceProvider resourceProvider, DeliveryRepository deliveryRepository) {
    return new DeliveryTypePresenter(resourceProvider, deliveryRepository);
  }
}
