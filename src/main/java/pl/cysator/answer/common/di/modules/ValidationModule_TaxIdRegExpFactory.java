/*
 * Dagger factory that supplies the tax-ID validation Pattern. Calls flow get → provideInstance →
 * proxyTaxIdRegExp, which asks ValidationModule.taxIdRegExp to build the pattern from the current
 * AnswearPreferences.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_TaxIdRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_TaxIdRegExpFactory(
      ValidationModule module, Provider<AnswearPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Pattern get() {
    return provideInstance(module, preferencesProvider);
  }

  public static Pattern provideInstance(
      ValidationModule module, Provider<AnswearPreferences> preferencesProvider) {
    // Each call pulls preferences from the provider again and calls the module again, so nothing
    // is cached here. A pattern that depends on preferences reflects their state at the moment of
    // the call.
    return proxyTaxIdRegExp(module, preferencesProvider.get());
  }

  public static ValidationModule_TaxIdRegExpFactory create(
      ValidationModule module, Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_TaxIdRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyTaxIdRegExp(
      ValidationModule instance, AnswearPreferences preferences) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the injected class.
    return Preconditions.checkNotNull(
        instance.taxIdRegExp(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
