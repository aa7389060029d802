/*
 * Builds PaymentCheckoutPresenter for Dagger. get and the static provideInstance take one value
 * from each of the five Providers at call time and pass them to the constructor in parameter
 * order, so every get yields a new presenter. create wraps a set of Providers in a factory, and
 * newPaymentCheckoutPresenter constructs from ready values.
 */
package pl.cysator.answer.checkout.payment.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

public final class PaymentCheckoutPresenter_Factory implements Factory<PaymentCheckoutPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CheckoutNavigator> navigatorProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Keeps the Providers themselves, deferring every lookup until a presenter is built.
   */
  public PaymentCheckoutPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutNavigator> navigatorProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PaymentCheckoutPresenter get() {
    // Passes the stored Providers, not values, so they are resolved inside provideInstance on each
    // call.
    return provideInstance(resourceProvider, paymentRepositoryProvider, navigatorProvider, checkoutRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static, so a presenter can be built from Providers without an instance of this factory.
   */
  public static PaymentCheckoutPresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutNavigator> navigatorProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Argument order must match the presenter constructor: resources, payment repository,
    // navigator, checkout repository, user repository.
    return new PaymentCheckoutPresenter(resourceProvider.get(), paymentRepositoryProvider.get(), navigatorProvider.get(), checkoutRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PaymentCheckoutPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutNavigator> navigatorProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only stores the Providers; nothing is resolved until get is called.
    return new PaymentCheckoutPresenter_Factory(resourceProvider, paymentRepositoryProvider, navigatorProvider, checkoutRepositoryProvider, userRepositoryProvider);
  }

  public static PaymentCheckoutPresenter newPaymentCheckoutPresenter(
      ResourceProvider resourceProvider, PaymentRepository paymentRepository,
      CheckoutNavigator navigator, CheckoutRepository checkoutRepository,
      UserRepository userRepository) {
    // Skips Providers entirely, for callers that already hold the dependencies.
    return new PaymentCheckoutPresenter(resourceProvider, paymentRepository, navigator, checkoutRepository, userRepository);
  }
}
