/*
 * Factory for WebviewPaymentPresenter. get() calls
 * CheckoutActivityModule.provideWebviewPaymentPresenter on the held module, which constructs a new
 * WebviewPaymentPresenterImp each time, and checks that the result is non-null. Unlike the
 * presenter factories beside it, this one takes no provider, because the module builds the object
 * itself.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentPresenter;

public final class CheckoutActivityModule_ProvideWebviewPaymentPresenterFactory implements Factory<WebviewPaymentPresenter> {
  private final CheckoutActivityModule module;

  public CheckoutActivityModule_ProvideWebviewPaymentPresenterFactory(CheckoutActivityModule module) {
    this.module = module;
  }

  @Override
  public WebviewPaymentPresenter get() {
    return provideInstance(module);
  }

  public static WebviewPaymentPresenter provideInstance(CheckoutActivityModule module) {
    return proxyProvideWebviewPaymentPresenter(module);
  }

  public static CheckoutActivityModule_ProvideWebviewPaymentPresenterFactory create(CheckoutActivityModule module) {
    return new CheckoutActivityModule_ProvideWebviewPaymentPresenterFactory(module);
  }

  public static WebviewPaymentPresenter proxyProvideWebviewPaymentPresenter(CheckoutActivityModule instance) {
    // Raises NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideWebviewPaymentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
