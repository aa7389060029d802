/*
 * Supplies the name maximum-length Pattern to the dependency graph. get() resolves the
 * preferences, calls ValidationModule.nameMaxLengthRegExp with them and refuses a null result.
 * Nothing is cached, so every call reads the current preferences and may return a pattern for a
 * different locale than the previous call.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_NameMaxLengthRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_NameMaxLengthRegExpFactory(ValidationModule module,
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
    return proxyNameMaxLengthRegExp(module, preferencesProvider.get());
  }

  /**
   * Stores its arguments only; the preferences provider is first called from get().
   */
  public static ValidationModule_NameMaxLengthRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_NameMaxLengthRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyNameMaxLengthRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // Guards against the module returning null by throwing a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.nameMaxLengthRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
