/*
 * Builds RegistrationPresenter instances for Dagger from ten providers: the authorization service,
 * preferences, user and statistics repositories, API service, messages provider and four regex
 * Patterns. create wraps the providers in a factory, and get hands them to provideInstance, which
 * resolves each provider and calls the presenter constructor. newRegistrationPresenter takes
 * already resolved values instead. Every path ends in the same ten-argument constructor call, so
 * the argument order must stay in step across all four methods.
 */
package pl.cysator.answer.authorization.registration.mvp;

import dagger.internal.Factory;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;

/**
 * Holds one provider per constructor parameter of RegistrationPresenter; each field is final and
 * set once.
 */
public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<AnswearAuthorizationService> serviceProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  /**
   * The four Pattern providers share one type, so the compiler cannot catch them being swapped;
   * their position alone decides which pattern the presenter gets as the phone, name-and-surname,
   * name length and surname length check.
   */
  private final Provider<Pattern> phonePatternProvider;

  private final Provider<Pattern> nameSurnamePatternProvider;

  private final Provider<Pattern> nameMaxLengthPatternProvider;

  private final Provider<Pattern> surnameMaxLengthPatternProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public RegistrationPresenter_Factory(
      Provider<AnswearAuthorizationService> serviceProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider) {
    this.serviceProvider = serviceProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.messagesProvider = messagesProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.phonePatternProvider = phonePatternProvider;
    this.nameSurnamePatternProvider = nameSurnamePatternProvider;
    this.nameMaxLengthPatternProvider = nameMaxLengthPatternProvider;
    this.surnameMaxLengthPatternProvider = surnameMaxLengthPatternProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Each call builds a new presenter and asks every provider again, so a provider that returns
    // fresh objects gives each presenter its own.
    return provideInstance(serviceProvider, answearPreferencesProvider, userRepositoryProvider, apiServiceProvider, messagesProvider, statisticsRepositoryProvider, phonePatternProvider, nameSurnamePatternProvider, nameMaxLengthPatternProvider, surnameMaxLengthPatternProvider);
  }

  public static RegistrationPresenter provideInstance(
      Provider<AnswearAuthorizationService> serviceProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider) {
    // Providers are resolved left to right in constructor order; if any get throws, no presenter
    // is made.
    return new RegistrationPresenter(serviceProvider.get(), answearPreferencesProvider.get(), userRepositoryProvider.get(), apiServiceProvider.get(), messagesProvider.get(), statisticsRepositoryProvider.get(), phonePatternProvider.get(), nameSurnamePatternProvider.get(), nameMaxLengthPatternProvider.get(), surnameMaxLengthPatternProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them, the same as calling the
   * constructor.
   */
  public static RegistrationPresenter_Factory create(
      Provider<AnswearAuthorizationService> serviceProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider) {
    return new RegistrationPresenter_Factory(serviceProvider, answearPreferencesProvider, userRepositoryProvider, apiServiceProvider, messagesProvider, statisticsRepositoryProvider, phonePatternProvider, nameSurnamePatternProvider, nameMaxLengthPatternProvider, surnameMaxLengthPatternProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the ten dependencies; the same
   * argument order applies.
   */
  public static RegistrationPresenter newRegistrationPresenter(
      AnswearAuthorizationService service, AnswearPreferences answearPreferences,
      UserRepository userRepository, AnswearApiService apiService,
      AnswearMessagesProvider messagesProvider,
      StatisticsRepository statisticsRepository, Pattern phonePattern,
      Pattern nameSurnamePattern, Pattern nameMaxLengthPattern,
      Pattern surnameMaxLengthPattern) {
    return new RegistrationPresenter(service, answearPreferences, userRepository, apiService, messagesProvider, statisticsRepository, phonePattern, nameSurnamePattern, nameMaxLengthPattern, surnameMaxLengthPattern);
  }
}
