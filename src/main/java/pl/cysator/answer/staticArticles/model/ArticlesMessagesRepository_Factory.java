/*
 * Builds ArticlesMessagesRepository for injection from two providers, one for the API service and
 * one for the converter. get resolves both providers on each call and constructs a new repository,
 * and provideInstance does the same from providers passed in. newArticlesMessagesRepository takes
 * objects already in hand. create only wraps the providers in a new factory. The factory caches
 * nothing, so each get yields a new instance.
 */
package pl.cysator.answer.staticArticles.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;

public final class ArticlesMessagesRepository_Factory implements Factory<ArticlesMessagesRepository> {
  private final Provider<AnswearApiService> answearApiServiceProvider;

  private final Provider<ArticlesConverter> articlesConverterProvider;

  public ArticlesMessagesRepository_Factory(
      Provider<AnswearApiService> answearApiServiceProvider,
      Provider<ArticlesConverter> articlesConverterProvider) {
    this.answearApiServiceProvider = answearApiServiceProvider;
    this.articlesConverterProvider = articlesConverterProvider;
  }

  @Override
  public ArticlesMessagesRepository get() {
    return provideInstance(answearApiServiceProvider, articlesConverterProvider);
  }

  public static ArticlesMessagesRepository provideInstance(
      Provider<AnswearApiService> answearApiServiceProvider,
      Provider<ArticlesConverter> articlesConverterProvider) {
    // The providers are queried in constructor argument order, the service first and then the
    // converter.
    return new ArticlesMessagesRepository(
        answearApiServiceProvider.get(), articlesConverterProvider.get());
  }

  public static ArticlesMessagesRepository_Factory create(
      Provider<AnswearApiService> answearApiServiceProvider,
      Provider<ArticlesConverter> articlesConverterProvider) {
    return new ArticlesMessagesRepository_Factory(
        answearApiServiceProvider, articlesConverterProvider);
  }

  public static ArticlesMessagesRepository newArticlesMessagesRepository(
      AnswearApiService apiService, ArticlesConverter converter) {
    return new ArticlesMessagesRepository(apiService, converter);
  }
}
