/*
 * Supplies the surname maximum-length Pattern to the dependency graph. get() resolves the
 * preferences and hands them to ValidationModule.surnameMaxLengthRegExp. A null result is
 * rejected. Both steps repeat on each call, so the pattern always follows the locale saved when
 * get() runs rather than one fixed at construction.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_SurnameMaxLengthRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_SurnameMaxLengthRegExpFactory(ValidationModule module,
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
    return proxySurnameMaxLengthRegExp(module, preferencesProvider.get());
  }

  /**
   * Stores its arguments only; the preferences provider is not called here.
   */
  public static ValidationModule_SurnameMaxLengthRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_SurnameMaxLengthRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxySurnameMaxLengthRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // A null from the module is reported as a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.surnameMaxLengthRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
