/*
 * Supplies the phone-number Pattern to the dependency graph. get() fetches the preferences and
 * passes them to ValidationModule.providePhoneRegExp, which chooses by saved locale. A null result
 * is refused. The lookup is repeated on every call, so a locale change affects the next pattern
 * returned.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_ProvidePhoneRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_ProvidePhoneRegExpFactory(ValidationModule module,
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
    return proxyProvidePhoneRegExp(module, preferencesProvider.get());
  }

  /**
   * Only records the module and provider; nothing is resolved until get().
   */
  public static ValidationModule_ProvidePhoneRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_ProvidePhoneRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyProvidePhoneRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // Throws a NullPointerException with this message if the module returns no phone pattern.
    return Preconditions.checkNotNull(instance.providePhoneRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
