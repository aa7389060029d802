/*
 * Builds MyOrdersPresenter for Dagger. get pulls an OrdersRepository from the supplied provider
 * and hands it to the presenter constructor. create wraps a provider in a new factory, and
 * newMyOrdersPresenter builds a presenter from a repository already in hand.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;

public final class MyOrdersPresenter_Factory implements Factory<MyOrdersPresenter> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public MyOrdersPresenter_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public MyOrdersPresenter get() {
    // Each call asks the provider for a repository again and returns a new presenter.
    return provideInstance(ordersRepositoryProvider);
  }

  public static MyOrdersPresenter provideInstance(Provider<OrdersRepository> ordersRepositoryProvider) {
    return new MyOrdersPresenter(ordersRepositoryProvider.get());
  }

  public static MyOrdersPresenter_Factory create(Provider<OrdersRepository> ordersRepositoryProvider) {
    return new MyOrdersPresenter_Factory(ordersRepositoryProvider);
  }

  public static MyOrdersPresenter newMyOrdersPresenter(OrdersRepository ordersRepository) {
    return new MyOrdersPresenter(ordersRepository);
  }
}
