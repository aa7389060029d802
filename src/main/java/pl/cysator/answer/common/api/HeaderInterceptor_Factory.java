/*
 * Dagger factory that builds a new HeaderInterceptor around the preferences from its provider on
 * every get call, or directly from given preferences.
 */
package pl.cysator.answer.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<AnswearPreferences> preferencesProvider;

  public HeaderInterceptor_Factory(Provider<AnswearPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideInstance(preferencesProvider);
  }

  public static HeaderInterceptor provideInstance(Provider<AnswearPreferences> preferencesProvider) {
    // The preferences object is taken once, but HeaderInterceptor reads tokens from it on each
    // request, so a long-lived interceptor still sends the latest saved tokens.
    return new HeaderInterceptor(preferencesProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<AnswearPreferences> preferencesProvider) {
    return new HeaderInterceptor_Factory(preferencesProvider);
  }

  public static HeaderInterceptor newHeaderInterceptor(AnswearPreferences preferences) {
    return new HeaderInterceptor(preferences);
  }
}
