/*
 * Builds LoginPresenter instances for Dagger from six Providers, one for each constructor
 * argument. get() asks each provider for a value at call time and passes the values in the
 * constructor's order, so whether presenters share dependencies depends on how those providers are
 * scoped. create wraps the providers in a factory, and newLoginPresenter builds a presenter
 * directly from instances the caller already has.
 */
package pl.cysator.answer.authorization.login.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Each field holds a provider rather than a resolved value, so no dependency is obtained until
   * get() is called.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnswearAuthorizationService> authServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  public LoginPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearAuthorizationService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.messagesProvider = messagesProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(
        resourceProvider,
        authServiceProvider,
        userRepositoryProvider,
        preferencesProvider,
        messagesProvider,
        statisticsRepositoryProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearAuthorizationService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider) {
    // The argument order must match LoginPresenter's constructor: resources, auth service, user
    // repository, preferences, messages, statistics. Because the six types differ, swapping two
    // arguments would not compile, but this order is what wires each value to its field.
    return new LoginPresenter(
        resourceProvider.get(),
        authServiceProvider.get(),
        userRepositoryProvider.get(),
        preferencesProvider.get(),
        messagesProvider.get(),
        statisticsRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers. No provider is queried until get().
   */
  public static LoginPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearAuthorizationService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider) {
    return new LoginPresenter_Factory(
        resourceProvider,
        authServiceProvider,
        userRepositoryProvider,
        preferencesProvider,
        messagesProvider,
        statisticsRepositoryProvider);
  }

  public static LoginPresenter newLoginPresenter(
      ResourceProvider resourceProvider,
      AnswearAuthorizationService authService,
      UserRepository userRepository,
      AnswearPreferences preferences,
      AnswearMessagesProvider messagesProvider,
      StatisticsRepository statisticsRepository) {
    // Skips the providers and passes the six given instances straight to the constructor, in the
    // same order as provideInstance.
    return new LoginPresenter(
        resourceProvider,
        authService,
        userRepository,
        preferences,
        messagesProvider,
        statisticsRepository);
  }
}
