/*
 * Dagger factory for CheckoutRepository. It holds providers for the API service and the converter.
 * get and provideInstance resolve both providers on each call and build a new repository, so this
 * factory itself never reuses an instance. create wraps providers, while newCheckoutRepository
 * takes resolved values directly.
 */
package pl.cysator.answer.checkout.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class CheckoutRepository_Factory implements Factory<CheckoutRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<CheckoutConverter> converterProvider;

  public CheckoutRepository_Factory(Provider<AnswearApiService> apiServiceProvider,
      Provider<CheckoutConverter> converterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Every call constructs a fresh repository with freshly resolved dependencies.
   */
  @Override
  public CheckoutRepository get() {
    return provideInstance(apiServiceProvider, converterProvider);
  }

  public static CheckoutRepository provideInstance(Provider<AnswearApiService> apiServiceProvider,
      Provider<CheckoutConverter> converterProvider) {
    return new CheckoutRepository(apiServiceProvider.get(), converterProvider.get());
  }

  public static CheckoutRepository_Factory create(Provider<AnswearApiService> apiServiceProvider,
      Provider<CheckoutConverter> converterProvider) {
    return new CheckoutRepository_Factory(apiServiceProvider, converterProvider);
  }

  /**
   * Direct construction from resolved values, bypassing both providers.
   */
  public static CheckoutRepository newCheckoutRepository(AnswearApiService apiService,
      CheckoutConverter converter) {
    return new CheckoutRepository(apiService, converter);
  }
}
