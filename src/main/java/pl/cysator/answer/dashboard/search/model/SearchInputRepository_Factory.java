/*
 * Dagger factory that builds SearchInputRepository instances from an injected provider of the API
 * service.
 */
package pl.cysator.answer.dashboard.search.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class SearchInputRepository_Factory implements Factory<SearchInputRepository> {
  private final Provider<AnswearApiService> apiServiceProvider;

  public SearchInputRepository_Factory(Provider<AnswearApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each get asks the provider again and builds a new repository; nothing is cached here.
   */
  @Override public SearchInputRepository get() {
    return provideInstance(apiServiceProvider);
  }

  /**
   * Static path behind get, calling provider.get() once per instance built.
   */
  public static SearchInputRepository provideInstance(Provider<AnswearApiService> apiServiceProvider) {
    return new SearchInputRepository(apiServiceProvider.get());
  }

  /**
   * Wraps a provider in a factory that can be handed to the injection graph.
   */
  public static SearchInputRepository_Factory create(
      Provider<AnswearApiService> apiServiceProvider) {
    return new SearchInputRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds directly from a service already in hand, with no provider involved.
   */
  public static SearchInputRepository newSearchInputRepository(AnswearApiService apiService) {
    return new SearchInputRepository(apiService);
  }
}
