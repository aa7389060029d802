/*
 * Produces the app's messages provider. It resolves the API configuration provider and the locale
 * manager from their Providers, calls the module's answearMessagesProvider with them, and
 * null-checks the result. The module method creates a new object on every call, so any reuse comes
 * from the component's singleton scoping, not from this class.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.LocaleManager;

public final class ApplicationModule_AnswearMessagesProviderFactory implements Factory<AnswearMessagesProvider> {
  private final ApplicationModule module;

  /**
   * Despite its name lacking the Provider suffix, this holds a Provider of the configuration
   * provider, not the configuration provider itself.
   */
  private final Provider<AnswearAPIConfigurationProvider> configurationProvider;

  /**
   * Resolves through the module's localeManager binding, which is the application instance.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  public ApplicationModule_AnswearMessagesProviderFactory(ApplicationModule module,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public AnswearMessagesProvider get() {
    return provideInstance(module, configurationProvider, localeManagerProvider);
  }

  public static AnswearMessagesProvider provideInstance(ApplicationModule module,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider) {
    // The configuration provider is resolved before the locale manager, in argument order. Each
    // call resolves both again.
    return proxyAnswearMessagesProvider(module, configurationProvider.get(), localeManagerProvider.get());
  }

  public static ApplicationModule_AnswearMessagesProviderFactory create(ApplicationModule module,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ApplicationModule_AnswearMessagesProviderFactory(module, configurationProvider, localeManagerProvider);
  }

  /**
   * Static form taking resolved instances. A null from the module throws NullPointerException with
   * the given message.
   */
  public static AnswearMessagesProvider proxyAnswearMessagesProvider(ApplicationModule instance,
      AnswearAPIConfigurationProvider configurationProvider, LocaleManager localeManager) {
    return Preconditions.checkNotNull(instance.answearMessagesProvider(configurationProvider, localeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
