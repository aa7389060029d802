/*
 * Builds UserAddressPresenter instances for Dagger. The factory keeps one Provider for each
 * constructor argument, and each get() asks every provider for a value and passes the four results
 * to the presenter constructor. The static create and newUserAddressPresenter methods give callers
 * either a factory or a presenter without first holding a factory instance.
 */
package pl.cysator.answer.address.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;

public final class UserAddressPresenter_Factory
    implements Factory<UserAddressPresenter> {
  /**
   * The four providers are stored unresolved, so each one is asked for a value only when a
   * presenter is actually built.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressValidator> addressValidatorProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public UserAddressPresenter_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.messagesProvider = messagesProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  @Override
  public UserAddressPresenter get() {
    // Each call builds a new presenter. The factory keeps no instance, so any sharing of
    // dependencies depends only on what the providers return.
    return provideInstance(addressRepositoryProvider, addressValidatorProvider, messagesProvider, answearPreferencesProvider);
  }

  public static UserAddressPresenter provideInstance(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    // The providers are read in the order repository, validator, messages, preferences, and the
    // values must line up with the parameter order of the UserAddressPresenter constructor.
    return new UserAddressPresenter(addressRepositoryProvider.get(), addressValidatorProvider.get(), messagesProvider.get(), answearPreferencesProvider.get());
  }

  public static UserAddressPresenter_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    // Only the providers are captured here; nothing is resolved until get() is called.
    return new UserAddressPresenter_Factory(addressRepositoryProvider, addressValidatorProvider, messagesProvider, answearPreferencesProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, for callers that have the objects in
   * hand.
   */
  public static UserAddressPresenter newUserAddressPresenter(AddressRepository addressRepository, AddressValidator addressValidator, AnswearMessagesProvider messagesProvider, AnswearPreferences answearPreferences) {
    return new UserAddressPresenter(addressRepository, addressValidator, messagesProvider, answearPreferences);
  }
}
