/*
 * Produces the BasketMvp presenter on demand by pulling a concrete BasketPresenter from its
 * provider and handing it to DashboardModule.basketPresenter. get() delegates to the static
 * provideInstance, which in turn delegates to proxyBasketPresenter. Code that already holds the
 * module and an instance can call proxyBasketPresenter directly and skip the provider step. The
 * factory stores no result, so any per-activity sharing has to come from whatever holds it.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.storage.basket.mvp.BasketMvp;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketPresenter;

public final class DashboardModule_BasketPresenterFactory implements Factory<BasketMvp.BasketPresenter> {
  private final DashboardModule module;

  private final Provider<BasketPresenter> presenterProvider;

  public DashboardModule_BasketPresenterFactory(DashboardModule module,
      Provider<BasketPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BasketMvp.BasketPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static BasketMvp.BasketPresenter provideInstance(DashboardModule module,
      Provider<BasketPresenter> presenterProvider) {
    return proxyBasketPresenter(module, presenterProvider.get());
  }

  public static DashboardModule_BasketPresenterFactory create(DashboardModule module,
      Provider<BasketPresenter> presenterProvider) {
    return new DashboardModule_BasketPresenterFactory(module, presenterProvider);
  }

  public static BasketMvp.BasketPresenter proxyBasketPresenter(DashboardModule module,
      BasketPresenter presenter) {
    // A null from the module method raises a NullPointerException with this message, instead of
    // letting null reach an injected field.
    return Preconditions.checkNotNull(module.basketPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
