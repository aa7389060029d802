/*
 * Builds CheckoutSummaryPresenter instances for dependency injection from ten Providers, one for
 * each constructor argument. The instance get delegates to the static provideInstance. That method
 * asks every provider for a value and passes the values to the presenter constructor by position.
 * The static create wraps the providers in a factory. newCheckoutSummaryPresenter builds a
 * presenter straight from ready-made dependencies, with no providers involved.
 */
package pl.cysator.answer.checkout.summary.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

/**
 * Holds providers rather than values, so no dependency is resolved until get is called.
 */
public final class CheckoutSummaryPresenter_Factory
    implements Factory<CheckoutSummaryPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CheckoutNavigator> checkoutNavigatorProvider;

  private final Provider<CheckoutDeliveryValidator> deliveryValidatorProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  /**
   * Parameter order here, in provideInstance and in create must stay in step, because all three
   * pass the providers along by position.
   */
  public CheckoutSummaryPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutNavigator> checkoutNavigatorProvider,
      Provider<CheckoutDeliveryValidator> deliveryValidatorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.resourceProvider = resourceProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.checkoutNavigatorProvider = checkoutNavigatorProvider;
    this.deliveryValidatorProvider = deliveryValidatorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a new presenter and calls get on every provider again. Whether the
   * dependencies are shared between presenters therefore depends on how each provider is scoped.
   */
  @Override
  public CheckoutSummaryPresenter get() {
    return provideInstance(
        resourceProvider,
        checkoutRepositoryProvider,
        paymentRepositoryProvider,
        checkoutNavigatorProvider,
        deliveryValidatorProvider,
        productRepositoryProvider,
        messagesProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        preferencesProvider);
  }

  /**
   * Resolves the ten providers in declaration order and then constructs the presenter. If any
   * provider throws, no presenter is created.
   */
  public static CheckoutSummaryPresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutNavigator> checkoutNavigatorProvider,
      Provider<CheckoutDeliveryValidator> deliveryValidatorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    // The arguments are positional, so this order must match the CheckoutSummaryPresenter
    // constructor exactly. Swapping two of the same type would compile and wire the wrong objects.
    return new CheckoutSummaryPresenter(
        resourceProvider.get(),
        checkoutRepositoryProvider.get(),
        paymentRepositoryProvider.get(),
        checkoutNavigatorProvider.get(),
        deliveryValidatorProvider.get(),
        productRepositoryProvider.get(),
        messagesProvider.get(),
        addressRepositoryProvider.get(),
        userRepositoryProvider.get(),
        preferencesProvider.get());
  }

  /**
   * This only stores the providers, and nothing is resolved until get runs.
   */
  public static CheckoutSummaryPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CheckoutNavigator> checkoutNavigatorProvider,
      Provider<CheckoutDeliveryValidator> deliveryValidatorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new CheckoutSummaryPresenter_Factory(
        resourceProvider,
        checkoutRepositoryProvider,
        paymentRepositoryProvider,
        checkoutNavigatorProvider,
        deliveryValidatorProvider,
        productRepositoryProvider,
        messagesProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        preferencesProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies each dependency already built, in the
   * same order as the constructor.
   */
  public static CheckoutSummaryPresenter newCheckoutSummaryPresenter(
      ResourceProvider resourceProvider, CheckoutRepository checkoutRepository,
      PaymentRepository paymentRepository, CheckoutNavigator checkoutNavigator,
      CheckoutDeliveryValidator deliveryValidator, ProductRepository productRepository,
      AnswearMessagesProvider messagesProvider, AddressRepository addressRepository,
      UserRepository userRepository, AnswearPreferences preferences) {
    return new CheckoutSummaryPresenter(resourceProvider, checkoutRepository, paymentRepository, checkoutNavigator, deliveryValidator, productRepository, messagesProvider, addressRepository, userRepository, preferences);
  }
}
