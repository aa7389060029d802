/*
 * Creates PaymentTypePresenter instances for dependency injection from a ResourceProvider and a
 * PaymentRepository. get() delegates to the static provideInstance, which resolves both providers
 * and calls the constructor; create only wraps providers, and newPaymentTypePresenter takes ready
 * dependencies.
 */
package pl.cysator.answer.paymentAndDelivery.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

public final class PaymentTypePresenter_Factory implements Factory<PaymentTypePresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public PaymentTypePresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentTypePresenter get() {
    // Each call resolves both providers again and builds a new presenter.
    return provideInstance(resourceProvider, repositoryProvider);
  }

  public static PaymentTypePresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new PaymentTypePresenter(resourceProvider.get(), repositoryProvider.get());
  }

  public static PaymentTypePresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new PaymentTypePresenter_Factory(resourceProvider, repositoryProvider);
  }

  /**
   * Skips the providers entirely and passes the given instances to the constructor.
   */
  public static PaymentTypePresenter newPaymentTypePresenter(
      ResourceProvider resourceProvider, PaymentRepository repository) {
    return new PaymentTypePresenter(resourceProvider, repository);
  }
}
