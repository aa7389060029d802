/*
 * Supplies the OrderDetailsMvp.OrderDetailsPresenter binding. It takes a concrete
 * OrderDetailsPresenter from the held provider and passes it to the module's orderDetails method,
 * which returns the same object under its interface type. A null result from that method causes
 * checkNotNull to throw.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsPresenter;

public final class AnswearModule_OrderDetailsFactory implements Factory<OrderDetailsMvp.OrderDetailsPresenter> {
  private final AnswearModule module;

  private final Provider<OrderDetailsPresenter> presenterProvider;

  public AnswearModule_OrderDetailsFactory(AnswearModule module,
      Provider<OrderDetailsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderDetailsMvp.OrderDetailsPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static OrderDetailsMvp.OrderDetailsPresenter provideInstance(AnswearModule module,
      Provider<OrderDetailsPresenter> presenterProvider) {
    // Every call asks the provider again, because this class caches no presenter itself.
    return proxyOrderDetails(module, presenterProvider.get());
  }

  public static AnswearModule_OrderDetailsFactory create(AnswearModule module,
      Provider<OrderDetailsPresenter> presenterProvider) {
    return new AnswearModule_OrderDetailsFactory(module, presenterProvider);
  }

  public static OrderDetailsMvp.OrderDetailsPresenter proxyOrderDetails(AnswearModule instance,
      OrderDetailsPresenter presenter) {
    // The module method is named orderDetails, but the binding is keyed by its return type,
    // OrderDetailsMvp.OrderDetailsPresenter.
    return Preconditions.checkNotNull(instance.orderDetails(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
