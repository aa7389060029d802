/*
 * Supplies AnswearApiService by passing the Retrofit from its provider to
 * NetModule.provideApiService. get() goes through provideInstance, which resolves Retrofit on each
 * call, to proxyProvideApiService, which throws NullPointerException if the module returns null.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

import retrofit2.Retrofit;

public final class NetModule_ProvideApiServiceFactory implements Factory<AnswearApiService> {
  private final NetModule module;

  /**
   * Asking this provider for Retrofit is what runs NetModule.provideRetrofit, with its effects on
   * the module's fields, when no Retrofit has been built yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnswearApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AnswearApiService provideInstance(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideApiServiceFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static AnswearApiService proxyProvideApiService(
      NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
