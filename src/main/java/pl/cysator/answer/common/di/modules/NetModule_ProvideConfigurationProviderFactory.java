/*
 * Supplies AnswearAPIConfigurationProvider by passing the Application and Gson from two providers
 * to NetModule.provideConfigurationProvider. get() calls provideInstance, which resolves the
 * application first and Gson second, then proxyProvideConfigurationProvider, which calls the
 * module and throws NullPointerException on a null result.
 */
package pl.cysator.answer.common.di.modules;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;

public final class NetModule_ProvideConfigurationProviderFactory implements Factory<AnswearAPIConfigurationProvider> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  /**
   * In NetModule Gson comes from provideGson, so the configuration provider receives a Gson
   * carrying the MainCategories and DateTime adapters.
   */
  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideConfigurationProviderFactory(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnswearAPIConfigurationProvider get() {
    return provideInstance(module, applicationProvider, gsonProvider);
  }

  public static AnswearAPIConfigurationProvider provideInstance(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return proxyProvideConfigurationProvider(
        module, applicationProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideConfigurationProviderFactory create(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideConfigurationProviderFactory(
        module, applicationProvider, gsonProvider);
  }

  /**
   * Returns the module's result unchanged apart from the null check.
   */
  public static AnswearAPIConfigurationProvider proxyProvideConfigurationProvider(
      NetModule instance, Application application, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideConfigurationProvider(application, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
