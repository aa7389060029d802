/*
 * Supplies the password Pattern to the dependency graph. Each get() resolves the preferences,
 * hands them to ValidationModule.providePasswordRegExp and rejects a null result. The factory
 * keeps no pattern, so each request reflects the saved locale at that moment and may differ from
 * an earlier one.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_ProvidePasswordRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_ProvidePasswordRegExpFactory(ValidationModule module,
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
    return proxyProvidePasswordRegExp(module, preferencesProvider.get());
  }

  /**
   * Same as the constructor; creating the factory does not read any preferences.
   */
  public static ValidationModule_ProvidePasswordRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_ProvidePasswordRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyProvidePasswordRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // A null password pattern from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePasswordRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
