/*
 * Supplies the nested ChangeShopMvp.ChangeShopPresenter type. It resolves the top-level
 * ChangeShopPresenter from its Provider and passes it through the module method
 * shopCountryPresenter. The factory and proxy names follow that method, not the ChangeShop types.
 * Every get() resolves the dependency again and null-checks the module's return value.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopPresenter;

public final class AnswearModule_ShopCountryPresenterFactory implements Factory<ChangeShopMvp.ChangeShopPresenter> {
  private final AnswearModule module;

  /**
   * Holds a Provider of the top-level ChangeShopPresenter, which is distinct from the nested
   * interface type this factory returns.
   */
  private final Provider<ChangeShopPresenter> presenterProvider;

  public AnswearModule_ShopCountryPresenterFactory(AnswearModule module,
      Provider<ChangeShopPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChangeShopMvp.ChangeShopPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static ChangeShopMvp.ChangeShopPresenter provideInstance(AnswearModule module,
      Provider<ChangeShopPresenter> presenterProvider) {
    return proxyShopCountryPresenter(module, presenterProvider.get());
  }

  public static AnswearModule_ShopCountryPresenterFactory create(AnswearModule module,
      Provider<ChangeShopPresenter> presenterProvider) {
    return new AnswearModule_ShopCountryPresenterFactory(module, presenterProvider);
  }

  /**
   * Passes the resolved presenter to shopCountryPresenter. A null return throws
   * NullPointerException with the given message.
   */
  public static ChangeShopMvp.ChangeShopPresenter proxyShopCountryPresenter(AnswearModule instance,
      ChangeShopPresenter presenter) {
    return Preconditions.checkNotNull(instance.shopCountryPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
