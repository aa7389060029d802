/*
 * Supplies the postal-code Pattern to the dependency graph. Each get() asks the provider for the
 * preferences, forwards them to ValidationModule.providePostCodeRegExp and rejects a null result.
 * No value is cached here, so the saved locale at the time of each request selects the pattern
 * returned.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_ProvidePostCodeRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_ProvidePostCodeRegExpFactory(ValidationModule module,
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
    return proxyProvidePostCodeRegExp(module, preferencesProvider.get());
  }

  /**
   * Creates the factory without calling the preferences provider.
   */
  public static ValidationModule_ProvidePostCodeRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_ProvidePostCodeRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyProvidePostCodeRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // A null post-code pattern from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePostCodeRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
