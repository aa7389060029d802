/*
 * Dagger factory for DeliveryPointPresenter, holding providers of the checkout repository and the
 * delivery repository. get and provideInstance resolve both providers and call the injected
 * constructor, which starts loading the checkout model at once. create only stores providers,
 * while newDeliveryPointPresenter takes ready instances.
 */
package pl.cysator.answer.checkout.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;

public final class DeliveryPointPresenter_Factory implements Factory<DeliveryPointPresenter> {
  private final Provider<CheckoutRepository> repositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryPointPresenter_Factory(Provider<CheckoutRepository> repositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DeliveryPointPresenter get() {
    return provideInstance(repositoryProvider, deliveryRepositoryProvider);
  }

  public static DeliveryPointPresenter provideInstance(
      Provider<CheckoutRepository> repositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryPointPresenter(repositoryProvider.get(), deliveryRepositoryProvider.get());
  }

  public static DeliveryPointPresenter_Factory create(
      Provider<CheckoutRepository> repositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryPointPresenter_Factory(repositoryProvider, deliveryRepositoryProvider);
  }

  public static DeliveryPointPresenter newDeliveryPointPresenter(CheckoutRepository repository,
      DeliveryRepository deliveryRepository) {
    return new DeliveryPointPresenter(repository, deliveryRepository);
  }
}
