/*
 * Supplies the e-mail Pattern to the dependency graph. get() asks the provider for the preferences
 * and forwards them to ValidationModule.provideEmailRegExp. It then rejects a null result with an
 * exception. Because the lookup and module call repeat on every get(), the pattern tracks the
 * locale saved when it is requested.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;

public final class ValidationModule_ProvideEmailRegExpFactory implements Factory<Pattern> {
  private final ValidationModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ValidationModule_ProvideEmailRegExpFactory(ValidationModule module,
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
    return proxyProvideEmailRegExp(module, preferencesProvider.get());
  }

  /**
   * Stores the module and provider; the preferences are resolved only when get() runs.
   */
  public static ValidationModule_ProvideEmailRegExpFactory create(ValidationModule module,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ValidationModule_ProvideEmailRegExpFactory(module, preferencesProvider);
  }

  public static Pattern proxyProvideEmailRegExp(ValidationModule instance,
      AnswearPreferences preferences) {
    // Converts a null pattern from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEmailRegExp(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
