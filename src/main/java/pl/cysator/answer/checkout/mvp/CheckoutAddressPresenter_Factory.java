/*
 * Builds CheckoutAddressPresenter for dependency injection. It holds one Provider for each of the
 * six constructor arguments. get passes them to provideInstance, which takes one value from each
 * provider in constructor order and runs the constructor, so every get returns a new presenter.
 * The static create method only wraps providers in a factory. newCheckoutAddressPresenter skips
 * the providers and builds a presenter from instances the caller already has.
 */
package pl.cysator.answer.checkout.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;

public final class CheckoutAddressPresenter_Factory implements Factory<CheckoutAddressPresenter> {
  /**
   * The six fields match the constructor arguments one to one and are final, so a factory's
   * sources never change after construction.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressValidator> addressValidatorProvider;

  /**
   * Feeds the constructor's messagesManager argument.
   */
  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public CheckoutAddressPresenter_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.messagesProvider = messagesProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  @Override
  public CheckoutAddressPresenter get() {
    // Forwards all six providers in the same order that provideInstance declares them.
    return provideInstance(
        addressRepositoryProvider,
        checkoutRepositoryProvider,
        userRepositoryProvider,
        addressValidatorProvider,
        messagesProvider,
        answearPreferencesProvider);
  }

  public static CheckoutAddressPresenter provideInstance(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    // The argument order must match the CheckoutAddressPresenter constructor: address repository,
    // checkout repository, user repository, validator, messages, preferences. The first and last
    // two go on to the AddressPresenter superclass.
    return new CheckoutAddressPresenter(
        addressRepositoryProvider.get(),
        checkoutRepositoryProvider.get(),
        userRepositoryProvider.get(),
        addressValidatorProvider.get(),
        messagesProvider.get(),
        answearPreferencesProvider.get());
  }

  /**
   * Reads nothing from the providers; values are taken only when get is called.
   */
  public static CheckoutAddressPresenter_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new CheckoutAddressPresenter_Factory(
        addressRepositoryProvider,
        checkoutRepositoryProvider,
        userRepositoryProvider,
        addressValidatorProvider,
        messagesProvider,
        answearPreferencesProvider);
  }

  /**
   * Builds a presenter directly from ready instances, in the same argument order as the
   * constructor, without going through any Provider.
   */
  public static CheckoutAddressPresenter newCheckoutAddressPresenter(
      AddressRepository addressRepository,
      CheckoutRepository checkoutRepository,
      UserRepository userRepository,
      AddressValidator addressValidator,
      AnswearMessagesProvider messagesManager,
      AnswearPreferences answearPreferences) {
    return new CheckoutAddressPresenter(
        addressRepository,
        checkoutRepository,
        userRepository,
        addressValidator,
        messagesManager,
        answearPreferences);
  }
}
