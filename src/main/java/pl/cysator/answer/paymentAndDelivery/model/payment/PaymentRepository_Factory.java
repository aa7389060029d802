/*
 * Dagger factory for PaymentRepository: get() builds a new repository from the service its
 * provider returns at that moment, and the static methods build a factory or a repository
 * directly.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<AnswearApiService> answearApiServiceProvider;

  public PaymentRepository_Factory(Provider<AnswearApiService> answearApiServiceProvider) {
    this.answearApiServiceProvider = answearApiServiceProvider;
  }

  @Override
  public PaymentRepository get() {
    // Each call creates a fresh instance and queries the provider again; no caching happens in
    // this class.
    return provideInstance(answearApiServiceProvider);
  }

  public static PaymentRepository provideInstance(
      Provider<AnswearApiService> answearApiServiceProvider) {
    return new PaymentRepository(answearApiServiceProvider.get());
  }

  public static PaymentRepository_Factory create(
      Provider<AnswearApiService> answearApiServiceProvider) {
    return new PaymentRepository_Factory(answearApiServiceProvider);
  }

  /**
   * Builds a repository from an already obtained service, with no provider involved.
   */
  public static PaymentRepository newPaymentRepository(AnswearApiService answearApiService) {
    return new PaymentRepository(answearApiService);
  }
}
