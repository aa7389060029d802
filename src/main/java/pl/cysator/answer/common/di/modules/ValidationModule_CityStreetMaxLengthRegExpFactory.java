/*
 * Supplies the city/street maximum-length Pattern to the dependency graph. get() fetches the
 * preferences, passes them to ValidationModule.cityStreetMaxLengthRegExp and rejects a null result
 * with an exception. The preferences lookup and module call are repeated on every get(), so the
 * pattern follows the locale saved at that moment.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_CityStreetMaxLengthRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_CityStreetMaxLengthRegExpFactory(ValidationModule module,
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
    return proxyCityStreetMaxLengthRegExp(module, preferencesProvider.get());
  }

  /**
   * Only stores the module and provider; the preferences are not read until get().
   */
  public static ValidationModule_CityStreetMaxLengthRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_CityStreetMaxLengthRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyCityStreetMaxLengthRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // Turns a null pattern from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.cityStreetMaxLengthRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
