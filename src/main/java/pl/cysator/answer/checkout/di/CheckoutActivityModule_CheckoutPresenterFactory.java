/*
 * Factory binding CheckoutMvp.CheckoutPresenter. get() asks the provider for a concrete
 * CheckoutPresenter, hands it to CheckoutActivityModule.checkoutPresenter, which returns it
 * unchanged, and checks that the result is non-null. create builds the factory, while
 * provideInstance and proxyCheckoutPresenter do the same work statically.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.checkout.mvp.CheckoutMvp;
import pl.cysator.answer.checkout.mvp.CheckoutPresenter;

public final class CheckoutActivityModule_CheckoutPresenterFactory implements Factory<CheckoutMvp.CheckoutPresenter> {
  private final CheckoutActivityModule module;

  /**
   * Supplies the concrete presenter; this factory adds no caching, so per-activity sharing depends
   * on whatever wraps it.
   */
  private final Provider<CheckoutPresenter> presenterProvider;

  public CheckoutActivityModule_CheckoutPresenterFactory(CheckoutActivityModule module, Provider<CheckoutPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckoutMvp.CheckoutPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static CheckoutMvp.CheckoutPresenter provideInstance(CheckoutActivityModule module, Provider<CheckoutPresenter> presenterProvider) {
    return proxyCheckoutPresenter(module, presenterProvider.get());
  }

  public static CheckoutActivityModule_CheckoutPresenterFactory create(CheckoutActivityModule module, Provider<CheckoutPresenter> presenterProvider) {
    return new CheckoutActivityModule_CheckoutPresenterFactory(module, presenterProvider);
  }

  public static CheckoutMvp.CheckoutPresenter proxyCheckoutPresenter(CheckoutActivityModule instance, CheckoutPresenter checkoutPresenter) {
    // Throws NullPointerException with this message when the module method yields null.
    return Preconditions.checkNotNull(instance.checkoutPresenter(checkoutPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
