/*
 * Supplies the house-number maximum-length Pattern to the dependency graph. Each get() asks the
 * provider for the preferences and hands them to ValidationModule.houseNumberMaxLengthRegExp. A
 * null result is rejected. Since both steps run again on each call, a change to the saved locale
 * shows up in the next pattern returned.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_HouseNumberMaxLengthRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_HouseNumberMaxLengthRegExpFactory(ValidationModule module,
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
    return proxyHouseNumberMaxLengthRegExp(module, preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor; no preferences are resolved at this point.
   */
  public static ValidationModule_HouseNumberMaxLengthRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_HouseNumberMaxLengthRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyHouseNumberMaxLengthRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // A null pattern from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.houseNumberMaxLengthRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
