/*
 * Exposes the module's provideLocalImageLoader() method as a Factory. Each get() calls the module,
 * which creates a new AnswearLocalImageLoader, so sharing depends on the component's scope.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.common.image.LocalImageLoader;

public final class ApplicationModule_ProvideLocalImageLoaderFactory implements Factory<LocalImageLoader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocalImageLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocalImageLoader get() {
    return provideInstance(module);
  }

  public static LocalImageLoader provideInstance(ApplicationModule module) {
    return proxyProvideLocalImageLoader(module);
  }

  public static ApplicationModule_ProvideLocalImageLoaderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocalImageLoaderFactory(module);
  }

  public static LocalImageLoader proxyProvideLocalImageLoader(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
