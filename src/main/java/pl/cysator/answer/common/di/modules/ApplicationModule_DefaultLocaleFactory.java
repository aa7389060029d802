/*
 * Supplies the default Locale built from saved preferences. It resolves preferences from their
 * Provider and calls the module's defaultLocale. Unlike the sibling factories, it performs no null
 * check, so get() can return null.
 */
package pl.cysator.answer.common.di.modules;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ApplicationModule_DefaultLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(), so each call reads from whichever preferences instance the Provider
   * hands back.
   */
  private final Provider<AnswearPreferences> preferencesProvider;

  public ApplicationModule_DefaultLocaleFactory(ApplicationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  @Nullable
  public Locale get() {
    return provideInstance(module, preferencesProvider);
  }

  @Nullable
  public static Locale provideInstance(ApplicationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return proxyDefaultLocale(module, preferencesProvider.get());
  }

  public static ApplicationModule_DefaultLocaleFactory create(ApplicationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ApplicationModule_DefaultLocaleFactory(module, preferencesProvider);
  }

  @Nullable
  public static Locale proxyDefaultLocale(ApplicationModule instance, AnswearPreferences preferences) {
    return instance.defaultLocale(preferences);
  }
}
