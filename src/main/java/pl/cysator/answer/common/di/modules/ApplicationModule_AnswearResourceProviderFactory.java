/*
 * Exposes the module's answearResourceProvider() method as a Factory for ResourceProvider. Each
 * get() calls the module again and rejects null, and reuse depends on the component's scoping.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.common.helpers.ResourceProvider;

public final class ApplicationModule_AnswearResourceProviderFactory implements Factory<ResourceProvider> {
  private final ApplicationModule module;

  public ApplicationModule_AnswearResourceProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    return provideInstance(module);
  }

  public static ResourceProvider provideInstance(ApplicationModule module) {
    return proxyAnswearResourceProvider(module);
  }

  public static ApplicationModule_AnswearResourceProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_AnswearResourceProviderFactory(module);
  }

  public static ResourceProvider proxyAnswearResourceProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.answearResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
