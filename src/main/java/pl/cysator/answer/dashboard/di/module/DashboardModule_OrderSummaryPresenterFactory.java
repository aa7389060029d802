/*
 * Builds the OrderSummaryMvp.OrderSummaryPresenter binding. get delegates to provideInstance,
 * which resolves a concrete OrderSummaryPresenter from presenterProvider and hands it to
 * DashboardModule.orderSummaryPresenter. The two fields are fixed at construction and shared by
 * every get call, and no result is kept between calls.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryMvp;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryPresenter;

public final class DashboardModule_OrderSummaryPresenterFactory implements Factory<OrderSummaryMvp.OrderSummaryPresenter> {
  private final DashboardModule module;

  private final Provider<OrderSummaryPresenter> presenterProvider;

  public DashboardModule_OrderSummaryPresenterFactory(DashboardModule module,
      Provider<OrderSummaryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderSummaryMvp.OrderSummaryPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static OrderSummaryMvp.OrderSummaryPresenter provideInstance(DashboardModule module,
      Provider<OrderSummaryPresenter> presenterProvider) {
    // presenterProvider.get() runs on every call, so whatever scoping that provider has decides
    // whether the same concrete presenter comes back.
    return proxyOrderSummaryPresenter(module, presenterProvider.get());
  }

  public static DashboardModule_OrderSummaryPresenterFactory create(DashboardModule module,
      Provider<OrderSummaryPresenter> presenterProvider) {
    return new DashboardModule_OrderSummaryPresenterFactory(module, presenterProvider);
  }

  public static OrderSummaryMvp.OrderSummaryPresenter proxyOrderSummaryPresenter(
      DashboardModule instance, OrderSummaryPresenter presenter) {
    // checkNotNull rejects a null return from the module with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.orderSummaryPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
