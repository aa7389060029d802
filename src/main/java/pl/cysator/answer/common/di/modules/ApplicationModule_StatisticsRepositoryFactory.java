/*
 * Supplies a StatisticsRepository by handing an AnswearApiService, a ResourceProvider and
 * AnswearPreferences to ApplicationModule.statisticsRepository. get() calls provideInstance, which
 * resolves the three providers, and then proxyStatisticsRepository, which calls the module and
 * throws NullPointerException with a fixed message if it returns null. The factory keeps no
 * instance of its own, so each get() builds through the module again.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;

public final class ApplicationModule_StatisticsRepositoryFactory implements Factory<StatisticsRepository> {
  private final ApplicationModule module;

  private final Provider<AnswearApiService> apiServiceProvider;

  /**
   * Despite its name this field is a Provider of ResourceProvider, so provideInstance calls get()
   * on it before the value reaches the module.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ApplicationModule_StatisticsRepositoryFactory(
      ApplicationModule module,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StatisticsRepository get() {
    return provideInstance(module, apiServiceProvider, resourceProvider, preferencesProvider);
  }

  public static StatisticsRepository provideInstance(
      ApplicationModule module,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    // Resolution order is API service, resource provider, preferences, and the module method
    // receives them in that same order.
    return proxyStatisticsRepository(
        module, apiServiceProvider.get(), resourceProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_StatisticsRepositoryFactory create(
      ApplicationModule module,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ApplicationModule_StatisticsRepositoryFactory(
        module, apiServiceProvider, resourceProvider, preferencesProvider);
  }

  /**
   * Public and static, so code that already holds the three values can reach the module method
   * without going through providers.
   */
  public static StatisticsRepository proxyStatisticsRepository(
      ApplicationModule instance,
      AnswearApiService apiService,
      ResourceProvider resourceProvider,
      AnswearPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.statisticsRepository(apiService, resourceProvider, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
