/*
 * Factory for the checkout navigator. get() calls CheckoutActivityModule.checkoutNavigator on the
 * held module and throws if that returns null, so each get() yields a new CheckoutNavigatorImp
 * around the module's activity.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.checkout.navigation.CheckoutNavigator;

public final class CheckoutActivityModule_CheckoutNavigatorFactory implements Factory<CheckoutNavigator> {
  private final CheckoutActivityModule module;

  public CheckoutActivityModule_CheckoutNavigatorFactory(CheckoutActivityModule module) {
    this.module = module;
  }

  @Override
  public CheckoutNavigator get() {
    return provideInstance(module);
  }

  public static CheckoutNavigator provideInstance(CheckoutActivityModule module) {
    return proxyCheckoutNavigator(module);
  }

  public static CheckoutActivityModule_CheckoutNavigatorFactory create(CheckoutActivityModule module) {
    return new CheckoutActivityModule_CheckoutNavigatorFactory(module);
  }

  public static CheckoutNavigator proxyCheckoutNavigator(CheckoutActivityModule instance) {
    // The null check turns a null from the module method into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.checkoutNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
