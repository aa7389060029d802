/*
 * Builds ArticlesPresenter for injection from a provider of the repository. get and
 * provideInstance each resolve the provider and construct a new presenter per call. create wraps a
 * provider in a new factory, and newArticlesPresenter builds a presenter from a repository already
 * in hand. Whether presenters share one repository depends on the provider, not on this class.
 */
package pl.cysator.answer.staticArticles.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

public final class ArticlesPresenter_Factory implements Factory<ArticlesPresenter> {
  private final Provider<ArticlesMessagesRepository> articlesRepositoryProvider;

  public ArticlesPresenter_Factory(
      Provider<ArticlesMessagesRepository> articlesRepositoryProvider) {
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public ArticlesPresenter get() {
    return provideInstance(articlesRepositoryProvider);
  }

  public static ArticlesPresenter provideInstance(
      Provider<ArticlesMessagesRepository> articlesRepositoryProvider) {
    return new ArticlesPresenter(articlesRepositoryProvider.get());
  }

  public static ArticlesPresenter_Factory create(
      Provider<ArticlesMessagesRepository> articlesRepositoryProvider) {
    return new ArticlesPresenter_Factory(articlesRepositoryProvider);
  }

  public static ArticlesPresenter newArticlesPresenter(
      ArticlesMessagesRepository articlesRepository) {
    return new ArticlesPresenter(articlesRepository);
  }
}
