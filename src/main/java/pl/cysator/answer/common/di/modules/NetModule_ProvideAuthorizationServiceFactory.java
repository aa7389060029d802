package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.common.api.AnswearAuthorizationService;

/**
 * Takes no Retrofit provider, so nothing ensures NetModule.provideRetrofit has run before this is
 * called.
 */
public final class NetModule_ProvideAuthorizationServiceFactory implements Factory<AnswearAuthorizationService> {
  private final NetModule module;

  public NetModule_ProvideAuthorizationServiceFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public AnswearAuthorizationService get() {
    return provideInstance(module);
  }

  public static AnswearAuthorizationService provideInstance(NetModule module) {
    return proxyProvideAuthorizationService(module);
  }

  public static NetModule_ProvideAuthorizationServiceFactory create(NetModule module) {
    return new NetModule_ProvideAuthorizationServiceFactory(module);
  }

  /**
   * If the module field is still null, this throws NullPointerException with the message below.
   */
  public static AnswearAuthorizationService proxyProvideAuthorizationService(
      NetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthorizationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
