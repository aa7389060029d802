/*
 * Factory binding CheckoutSummaryMvp.CheckoutSummaryPresenter. get() obtains a concrete
 * CheckoutSummaryPresenter from the provider and passes it to
 * CheckoutActivityModule.summaryPresenter, which returns it unchanged; a null result is rejected.
 * create, provideInstance and proxySummaryPresenter expose the same steps statically for the
 * component's wiring.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryMvp;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryPresenter;

public final class CheckoutActivityModule_SummaryPresenterFactory implements Factory<CheckoutSummaryMvp.CheckoutSummaryPresenter> {
  private final CheckoutActivityModule module;

  /**
   * Asked once on every get(); the factory stores no result, so repeated calls return whatever
   * this provider yields each time.
   */
  private final Provider<CheckoutSummaryPresenter> presenterProvider;

  public CheckoutActivityModule_SummaryPresenterFactory(CheckoutActivityModule module, Provider<CheckoutSummaryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckoutSummaryMvp.CheckoutSummaryPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static CheckoutSummaryMvp.CheckoutSummaryPresenter provideInstance(CheckoutActivityModule module, Provider<CheckoutSummaryPresenter> presenterProvider) {
    return proxySummaryPresenter(module, presenterProvider.get());
  }

  public static CheckoutActivityModule_SummaryPresenterFactory create(CheckoutActivityModule module, Provider<CheckoutSummaryPresenter> presenterProvider) {
    return new CheckoutActivityModule_SummaryPresenterFactory(module, presenterProvider);
  }

  public static CheckoutSummaryMvp.CheckoutSummaryPresenter proxySummaryPresenter(CheckoutActivityModule instance, CheckoutSummaryPresenter checkoutSummaryPresenter) {
    // Turns a null from the module into a NullPointerException with this message rather than
    // letting null reach an injected field.
    return Preconditions.checkNotNull(instance.summaryPresenter(checkoutSummaryPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
