/*
 * Supplies an SSLContext by passing the Application from its provider to
 * NetModule.provideSocketFactory and null-checking the result. The value produced is an
 * SSLContext, the same type the OkHttpClient factory requests through one of its providers. Each
 * get() resolves the Application again and calls the module method again.
 */
package pl.cysator.answer.common.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

public final class NetModule_ProvideSocketFactoryFactory implements Factory<SSLContext> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideSocketFactoryFactory(NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SSLContext get() {
    return provideInstance(module, applicationProvider);
  }

  public static SSLContext provideInstance(NetModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched from the provider at this point, on every call, rather than once
    // at construction.
    return proxyProvideSocketFactory(module, applicationProvider.get());
  }

  public static NetModule_ProvideSocketFactoryFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideSocketFactoryFactory(module, applicationProvider);
  }

  public static SSLContext proxyProvideSocketFactory(NetModule instance, Application application) {
    // A null from provideSocketFactory is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSocketFactory(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
