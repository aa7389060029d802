/*
 * Supplies the MyOrdersMvp.MyOrdersPresenter binding. get asks the held provider for a concrete
 * MyOrdersPresenter, hands it to the module's myOrdersPresenter method and returns the result,
 * which is the same object typed as the interface. Each call goes back to the provider, since no
 * instance is stored here.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersPresenter;

public final class AnswearModule_MyOrdersPresenterFactory implements Factory<MyOrdersMvp.MyOrdersPresenter> {
  private final AnswearModule module;

  private final Provider<MyOrdersPresenter> presenterProvider;

  public AnswearModule_MyOrdersPresenterFactory(AnswearModule module,
      Provider<MyOrdersPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyOrdersMvp.MyOrdersPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static MyOrdersMvp.MyOrdersPresenter provideInstance(AnswearModule module,
      Provider<MyOrdersPresenter> presenterProvider) {
    // Whether repeated calls return one shared presenter depends entirely on the provider passed
    // in.
    return proxyMyOrdersPresenter(module, presenterProvider.get());
  }

  public static AnswearModule_MyOrdersPresenterFactory create(AnswearModule module,
      Provider<MyOrdersPresenter> presenterProvider) {
    return new AnswearModule_MyOrdersPresenterFactory(module, presenterProvider);
  }

  public static MyOrdersMvp.MyOrdersPresenter proxyMyOrdersPresenter(AnswearModule instance,
      MyOrdersPresenter presenter) {
    // checkNotNull raises a NullPointerException with this message instead of returning null,
    // keeping the binding's non-nullable contract.
    return Preconditions.checkNotNull(instance.myOrdersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
