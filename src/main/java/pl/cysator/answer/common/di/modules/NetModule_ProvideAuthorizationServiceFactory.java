/*
 * Supplies AnswearAuthorizationService from NetModule.provideAuthorizationService, which returns a
 * value stored on the module rather than building one. get() passes through provideInstance to
 * proxyProvideAuthorizationService, and the module field is read only after the Retrofit provider
 * has been resolved.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearAuthorizationService;

import retrofit2.Retrofit;

/**
 * Asks the Retrofit provider first, so NetModule.provideRetrofit has always set the service.
 */
public final class NetModule_ProvideAuthorizationServiceFactory implements Factory<AnswearAuthorizationService> {
  private final NetModule module;

  /**
   * The Retrofit value is passed on but the module method does not use it; resolving it is what
   * matters.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAuthorizationServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnswearAuthorizationService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AnswearAuthorizationService provideInstance(NetModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideAuthorizationService(module, retrofitProvider.get());
  }

  /**
   * Static entry point; the factory keeps the module, so every get() reads that same module's
   * field.
   */
  public static NetModule_ProvideAuthorizationServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAuthorizationServiceFactory(module, retrofitProvider);
  }

  /**
   * A null service from the module throws NullPointerException with the message below.
   */
  public static AnswearAuthorizationService proxyProvideAuthorizationService(
      NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAuthorizationService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
