/*
 * Dagger factory for BasketRepository. It holds one provider for each constructor dependency: the
 * API service, the checkout converter and the local basket store. get() and provideInstance pull
 * one value from each provider and call the constructor. create wraps the providers, and
 * newBasketRepository builds directly from ready values.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.checkout.model.CheckoutConverter;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.dashboard.storage.basket.model.store.RealmBasketStore;

/**
 * Providers are kept rather than values, so each get() reads fresh values from them.
 */
public final class BasketRepository_Factory implements Factory<BasketRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<CheckoutConverter> checkoutConverterProvider;

  private final Provider<RealmBasketStore> realmBasketStoreProvider;

  public BasketRepository_Factory(Provider<AnswearApiService> apiServiceProvider,
      Provider<CheckoutConverter> checkoutConverterProvider,
      Provider<RealmBasketStore> realmBasketStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.checkoutConverterProvider = checkoutConverterProvider;
    this.realmBasketStoreProvider = realmBasketStoreProvider;
  }

  @Override
  public BasketRepository get() {
    // Builds a new repository on every call; this factory does not cache instances.
    return provideInstance(apiServiceProvider, checkoutConverterProvider, realmBasketStoreProvider);
  }

  public static BasketRepository provideInstance(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<CheckoutConverter> checkoutConverterProvider,
      Provider<RealmBasketStore> realmBasketStoreProvider) {
    // Arguments are passed in the constructor's order: service, converter, store.
    return new BasketRepository(apiServiceProvider.get(), checkoutConverterProvider.get(), realmBasketStoreProvider.get());
  }

  public static BasketRepository_Factory create(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<CheckoutConverter> checkoutConverterProvider,
      Provider<RealmBasketStore> realmBasketStoreProvider) {
    return new BasketRepository_Factory(apiServiceProvider, checkoutConverterProvider, realmBasketStoreProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static BasketRepository newBasketRepository(AnswearApiService apiService,
      CheckoutConverter converter, RealmBasketStore realmBasketStore) {
    return new BasketRepository(apiService, converter, realmBasketStore);
  }
}
