/*
 * Exposes the module's localeManager() method as a Factory. The value it returns is the module's
 * application instance, so every get() yields that same object.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.common.helpers.LocaleManager;

public final class ApplicationModule_LocaleManagerFactory implements Factory<LocaleManager> {
  private final ApplicationModule module;

  public ApplicationModule_LocaleManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocaleManager get() {
    return provideInstance(module);
  }

  public static LocaleManager provideInstance(ApplicationModule module) {
    return proxyLocaleManager(module);
  }

  public static ApplicationModule_LocaleManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_LocaleManagerFactory(module);
  }

  /**
   * The check fails only if the module was constructed with a null application. In that case it
   * throws NullPointerException.
   */
  public static LocaleManager proxyLocaleManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.localeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
