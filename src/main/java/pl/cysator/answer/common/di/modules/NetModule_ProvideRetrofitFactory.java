/*
 * Supplies a Retrofit instance to the dependency graph. Each get() resolves a Gson, an
 * OkHttpClient, the API configuration provider and the preferences, and passes them to
 * NetModule.provideRetrofit. Nothing is cached here, so every call repeats the lookups and the
 * module call. A null result is turned into an exception instead of being returned.
 */
package pl.cysator.answer.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * The client handed to Retrofit is read from this provider at each get(); this class never holds
   * a client itself.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AnswearAPIConfigurationProvider> configurationProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider, configurationProvider, preferencesProvider);
  }

  /**
   * Java's left-to-right argument evaluation fixes the lookup order: Gson, client, configuration,
   * then preferences. A failure in an earlier provider skips the later ones.
   */
  public static Retrofit provideInstance(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return proxyProvideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), configurationProvider.get(), preferencesProvider.get());
  }

  /**
   * Stores the providers without calling them, matching what the constructor does.
   */
  public static NetModule_ProvideRetrofitFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new NetModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider, configurationProvider, preferencesProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetModule instance, Gson gson,
      OkHttpClient okHttpClient, AnswearAPIConfigurationProvider configurationProvider,
      AnswearPreferences preferences) {
    // Rejects a null Retrofit from the module method with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, configurationProvider, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
