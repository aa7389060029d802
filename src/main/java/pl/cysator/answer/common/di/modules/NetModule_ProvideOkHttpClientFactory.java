/*
 * Supplies an OkHttpClient to the dependency graph on demand. Each get() asks the five providers
 * for the cache, SSL context, authorizator, header interceptor and error interceptor. It hands
 * those values to NetModule.provideOkHttpClient and checks the result for null before returning
 * it. The factory keeps no built client of its own, so every get() runs a new round of lookups and
 * a new call to the module method.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import pl.cysator.answer.common.api.Authorizator;
import pl.cysator.answer.common.api.ErrorInterceptor;
import pl.cysator.answer.common.api.HeaderInterceptor;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideOkHttpClient method does the actual building; this class only gathers its
   * arguments and forwards them.
   */
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<SSLContext> sslContextProvider;

  private final Provider<Authorizator> authorizatorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider,
      Provider<SSLContext> sslContextProvider, Provider<Authorizator> authorizatorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sslContextProvider = sslContextProvider;
    this.authorizatorProvider = authorizatorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Delegates to the static path so that callers holding only the module and providers can build a
   * client without creating a factory object.
   */
  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, sslContextProvider, authorizatorProvider,
        headerInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetModule module, Provider<Cache> cacheProvider,
      Provider<SSLContext> sslContextProvider, Provider<Authorizator> authorizatorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order:
    // cache, SSL context, authorizator, header interceptor, then error interceptor. An exception
    // from one stops the later ones from being asked.
    return proxyProvideOkHttpClient(module, cacheProvider.get(), sslContextProvider.get(), authorizatorProvider.get(), headerInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  /**
   * Equivalent to the constructor. It only stores the providers and calls none of them, so no
   * dependency is resolved until get() runs.
   */
  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Cache> cacheProvider, Provider<SSLContext> sslContextProvider,
      Provider<Authorizator> authorizatorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, sslContextProvider, authorizatorProvider, headerInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetModule instance, Cache cache,
      SSLContext sslContext, Authorizator authorizator, HeaderInterceptor headerInterceptor,
      ErrorInterceptor apiErrorInterceptor) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers never receive a null client.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, sslContext, authorizator, headerInterceptor, apiErrorInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
