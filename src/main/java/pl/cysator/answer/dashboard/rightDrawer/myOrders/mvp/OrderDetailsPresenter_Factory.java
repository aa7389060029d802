/*
 * Builds OrderDetailsPresenter for Dagger. get pulls an OrdersRepository from the provider and
 * passes it to the constructor. create wraps a provider in a new factory, and
 * newOrderDetailsPresenter builds a presenter straight from a repository already in hand.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public OrderDetailsPresenter_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    return provideInstance(ordersRepositoryProvider);
  }

  /**
   * Each call requests the repository from the provider again and returns a new presenter.
   */
  public static OrderDetailsPresenter provideInstance(Provider<OrdersRepository> ordersRepositoryProvider) {
    return new OrderDetailsPresenter(ordersRepositoryProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(Provider<OrdersRepository> ordersRepositoryProvider) {
    return new OrderDetailsPresenter_Factory(ordersRepositoryProvider);
  }

  public static OrderDetailsPresenter newOrderDetailsPresenter(OrdersRepository ordersRepository) {
    return new OrderDetailsPresenter(ordersRepository);
  }
}
