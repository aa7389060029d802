/*
 * Builds TilesRepository instances for Dagger from a provider of the API service.
 */
package pl.cysator.answer.dashboard.tiles.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class TilesRepository_Factory implements Factory<TilesRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  public TilesRepository_Factory(Provider<AnswearApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TilesRepository get() {  
    return provideInstance(apiServiceProvider);
  }

  public static TilesRepository provideInstance(Provider<AnswearApiService> apiServiceProvider) {  
    return new TilesRepository(apiServiceProvider.get());
  }

  public static TilesRepository_Factory create(Provider<AnswearApiService> apiServiceProvider) {
    return new TilesRepository_Factory(apiServiceProvider);
  }
  
  /**
   * Builds a repository directly from an existing service, without going through a provider.
   */
  public static TilesRepository newTilesRepository(AnswearApiService apiService) {
    return new TilesRepository(apiService);
  }
}
