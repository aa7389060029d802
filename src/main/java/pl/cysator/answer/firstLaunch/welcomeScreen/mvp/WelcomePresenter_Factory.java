/*
 * Builds WelcomePresenter instances for dependency injection. It holds one provider per
 * constructor argument, and on each get it asks every provider for a value and passes the three
 * values to the constructor. The static helpers build either the factory from providers or a
 * presenter directly from values the caller already holds.
 */
package pl.cysator.answer.firstLaunch.welcomeScreen.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  public WelcomePresenter_Factory(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Only the providers are stored; nothing is resolved until get is called.
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Each call constructs a new presenter. Whether its dependencies are shared between presenters
    // depends on what the providers return.
    return provideInstance(preferencesProvider, userRepositoryProvider, messagesProvider);
  }

  public static WelcomePresenter provideInstance(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Arguments must follow the constructor's order: preferences, user repository, messages
    // provider.
    return new WelcomePresenter(
        preferencesProvider.get(), userRepositoryProvider.get(), messagesProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // The providers are wrapped without being called, so dependencies are resolved later, at get
    // time.
    return new WelcomePresenter_Factory(
        preferencesProvider, userRepositoryProvider, messagesProvider);
  }

  public static WelcomePresenter newWelcomePresenter(
      AnswearPreferences preferences,
      UserRepository userRepository,
      AnswearMessagesProvider messagesProvider) {
    // Skips providers entirely, for callers that already hold the three instances.
    return new WelcomePresenter(preferences, userRepository, messagesProvider);
  }
}
