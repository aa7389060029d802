/*
 * Dagger Factory that builds OrderSummaryPresenter from providers of its two repositories. create
 * only wraps the providers. Each get() call resolves both providers and constructs a new
 * presenter, and each construction starts its own basket fetch. newOrderSummaryPresenter builds
 * one directly from instances that are already resolved.
 */
package pl.cysator.answer.dashboard.orderSummary.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;

public final class OrderSummaryPresenter_Factory implements Factory<OrderSummaryPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderSummaryPresenter_Factory(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderSummaryPresenter get() {
    // Goes through provideInstance, which reads the basket provider and then the user provider
    // before calling the constructor.
    return provideInstance(basketRepositoryProvider, userRepositoryProvider);
  }

  public static OrderSummaryPresenter provideInstance(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderSummaryPresenter(
        basketRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OrderSummaryPresenter_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderSummaryPresenter_Factory(
        basketRepositoryProvider, userRepositoryProvider);
  }

  public static OrderSummaryPresenter newOrderSummaryPresenter(
      BasketRepository basketRepository, UserRepository userRepository) {
    return new OrderSummaryPresenter(basketRepository, userRepository);
  }
}
