/*
 * Builds CheckoutDeliveryTypePresenter for Dagger. get and the static provideInstance take one
 * value from each of the four Providers at call time and pass them to the constructor in parameter
 * order, so each get makes a new presenter. create wraps Providers in a factory, and
 * newCheckoutDeliveryTypePresenter builds from values already at hand.
 */
package pl.cysator.answer.checkout.summary.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;

public final class CheckoutDeliveryTypePresenter_Factory implements Factory<CheckoutDeliveryTypePresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<CheckoutDeliveryValidator> checkoutDeliveryValidatorProvider;

  /**
   * Keeps the Providers themselves, deferring each lookup until a presenter is built.
   */
  public CheckoutDeliveryTypePresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<CheckoutDeliveryValidator> checkoutDeliveryValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.checkoutDeliveryValidatorProvider = checkoutDeliveryValidatorProvider;
  }

  @Override
  public CheckoutDeliveryTypePresenter get() {
    // Hands over the Providers, not values, so they are resolved inside provideInstance on each
    // call.
    return provideInstance(resourceProvider, checkoutRepositoryProvider, deliveryRepositoryProvider, checkoutDeliveryValidatorProvider);
  }

  /**
   * Static, so a presenter can be built from Providers without a factory instance.
   */
  public static CheckoutDeliveryTypePresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<CheckoutDeliveryValidator> checkoutDeliveryValidatorProvider) {
    // Order must match the constructor: resources, checkout repository, delivery repository,
    // validator.
    return new CheckoutDeliveryTypePresenter(resourceProvider.get(), checkoutRepositoryProvider.get(), deliveryRepositoryProvider.get(), checkoutDeliveryValidatorProvider.get());
  }

  public static CheckoutDeliveryTypePresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<CheckoutDeliveryValidator> checkoutDeliveryValidatorProvider) {
    // Only stores the Providers; nothing is resolved until get is called.
    return new CheckoutDeliveryTypePresenter_Factory(resourceProvider, checkoutRepositoryProvider, deliveryRepositoryProvider, checkoutDeliveryValidatorProvider);
  }

  public static CheckoutDeliveryTypePresenter newCheckoutDeliveryTypePresenter(
      ResourceProvider resourceProvider, CheckoutRepository checkoutRepository,
      DeliveryRepository deliveryRepository,
      CheckoutDeliveryValidator checkoutDeliveryValidator) {
    // Bypasses Providers, for callers that already hold the dependencies.
    return new CheckoutDeliveryTypePresenter(resourceProvider, checkoutRepository, deliveryRepository, checkoutDeliveryValidator);
  }
}
