/*
 * Dependency-injection factory for UserRepository. get() asks each of the three providers for a
 * value and constructs a new repository in the order api service, date formatter, preferences.
 * create only wraps the providers, and newUserRepository builds directly from values already at
 * hand. The factory holds no instance, so each get() returns a new object, and any single-instance
 * scoping must come from whatever wraps this factory.
 */
package pl.cysator.answer.common.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<DateTimeFormatter> apiFormatterProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public UserRepository_Factory(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<DateTimeFormatter> apiFormatterProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiFormatterProvider = apiFormatterProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(
        apiServiceProvider, apiFormatterProvider, answearPreferencesProvider);
  }

  /**
   * Providers are read on each call, so every call yields a new repository.
   */
  public static UserRepository provideInstance(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<DateTimeFormatter> apiFormatterProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new UserRepository(
        apiServiceProvider.get(),
        apiFormatterProvider.get(),
        answearPreferencesProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<AnswearApiService> apiServiceProvider,
      Provider<DateTimeFormatter> apiFormatterProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new UserRepository_Factory(
        apiServiceProvider,
        apiFormatterProvider,
        answearPreferencesProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies.
   */
  public static UserRepository newUserRepository(
      AnswearApiService apiService,
      DateTimeFormatter apiFormatter,
      AnswearPreferences answearPrefs) {
    return new UserRepository(
        apiService,
        apiFormatter,
        answearPrefs);
  }
}
