/*
 * Supplies the name/surname Pattern to the dependency graph. Each get() fetches the preferences
 * and passes them to ValidationModule.nameSurnameRegExp, which picks a pattern by saved locale. A
 * null result is rejected. No pattern is kept between calls, so the locale in effect at each
 * request decides the result.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_NameSurnameRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_NameSurnameRegExpFactory(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Pattern get() {
    return provideInstance(module, preferencesProvider);
  }

  public static Pattern provideInstance(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return proxyNameSurnameRegExp(module, preferencesProvider.get());
  }

  /**
   * Builds the factory without touching the preferences provider.
   */
  public static ValidationModule_NameSurnameRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_NameSurnameRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyNameSurnameRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // A null from the module is reported as a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(instance.nameSurnameRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
