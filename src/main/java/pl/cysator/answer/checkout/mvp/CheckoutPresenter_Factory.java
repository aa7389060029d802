/*
 * Builds CheckoutPresenter for Dagger from one Provider per constructor argument. get resolves
 * every provider at call time and constructs a fresh presenter each time. create builds the
 * factory from providers, and newCheckoutPresenter constructs directly from ready instances. The
 * order of arguments in every method must match the CheckoutPresenter constructor.
 */
package pl.cysator.answer.checkout.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  /**
   * Each provider is held and resolved only inside provideInstance, so every presenter receives
   * whatever its provider returns at that moment.
   */
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressValidator> addressValidatorProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public CheckoutPresenter_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Delegates to the static provideInstance so that callers holding providers but no factory can
    // build the presenter the same way.
    return provideInstance(deliveryRepositoryProvider, addressRepositoryProvider, paymentRepositoryProvider, checkoutRepositoryProvider, userRepositoryProvider, addressValidatorProvider, answearPreferencesProvider);
  }

  public static CheckoutPresenter provideInstance(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    // The providers are resolved left to right in constructor order, so a reordered parameter list
    // in CheckoutPresenter must be matched here.
    return new CheckoutPresenter(deliveryRepositoryProvider.get(), addressRepositoryProvider.get(), paymentRepositoryProvider.get(), checkoutRepositoryProvider.get(), userRepositoryProvider.get(), addressValidatorProvider.get(), answearPreferencesProvider.get());
  }

  public static CheckoutPresenter_Factory create(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    // Wraps the providers without resolving any, so no dependency is created until get is called.
    return new CheckoutPresenter_Factory(deliveryRepositoryProvider, addressRepositoryProvider, paymentRepositoryProvider, checkoutRepositoryProvider, userRepositoryProvider, addressValidatorProvider, answearPreferencesProvider);
  }

  public static CheckoutPresenter newCheckoutPresenter(DeliveryRepository deliveryRepository,
      AddressRepository addressRepository, PaymentRepository paymentRepository,
      CheckoutRepository checkoutRepository, UserRepository userRepository,
      AddressValidator addressValidator, AnswearPreferences answearPreferences) {
    // Skips the providers and passes the given instances straight to the constructor.
    return new CheckoutPresenter(deliveryRepository, addressRepository, paymentRepository, checkoutRepository, userRepository, addressValidator, answearPreferences);
  }
}
