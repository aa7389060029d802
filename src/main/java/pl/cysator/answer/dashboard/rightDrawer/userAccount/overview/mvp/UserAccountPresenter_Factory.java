/*
 * Builds UserAccountPresenter instances for Dagger from providers of its five dependencies. The
 * factory only stores providers. get() resolves each one at call time and passes the results to
 * the presenter constructor through provideInstance, so every get() call makes a new presenter and
 * any reuse is left to the surrounding scope. create builds the factory itself, and
 * newUserAccountPresenter builds a presenter from objects that are already resolved.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

public final class UserAccountPresenter_Factory implements Factory<UserAccountPresenter> {
  /**
   * Each stored provider is read only inside provideInstance, once per get() call, so a provider
   * that returns fresh objects yields fresh dependencies for each presenter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public UserAccountPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so both construction paths build the
   * presenter the same way.
   */
  @Override
  public UserAccountPresenter get() {
    return provideInstance(
        resourceProvider,
        userRepositoryProvider,
        deliveryRepositoryProvider,
        paymentRepositoryProvider,
        addressRepositoryProvider);
  }

  /**
   * Calls get() on every provider in constructor order: resource provider, then the user,
   * delivery, payment and address repositories.
   */
  public static UserAccountPresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new UserAccountPresenter(
        resourceProvider.get(),
        userRepositoryProvider.get(),
        deliveryRepositoryProvider.get(),
        paymentRepositoryProvider.get(),
        addressRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called on
   * the returned factory.
   */
  public static UserAccountPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new UserAccountPresenter_Factory(
        resourceProvider,
        userRepositoryProvider,
        deliveryRepositoryProvider,
        paymentRepositoryProvider,
        addressRepositoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the five dependencies and only need
   * the constructor call.
   */
  public static UserAccountPresenter newUserAccountPresenter(
      ResourceProvider resourceProvider,
      UserRepository userRepository,
      DeliveryRepository deliveryRepository,
      PaymentRepository paymentRepository,
      AddressRepository addressRepository) {
    return new UserAccountPresenter(
        resourceProvider,
        userRepository,
        deliveryRepository,
        paymentRepository,
        addressRepository);
  }
}
