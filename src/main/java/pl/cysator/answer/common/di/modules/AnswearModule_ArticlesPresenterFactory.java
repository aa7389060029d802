/*
 * Builds the ArticlesMvp.ArticlesPresenter binding. It fetches an ArticlesMessagesRepository from
 * its provider and passes it to the module's articlesPresenter method, which constructs a new
 * ArticlesPresenter. The static provideInstance and proxyArticlesPresenter run the same steps
 * without a factory instance, given a module and the dependency.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;
import pl.cysator.answer.staticArticles.mvp.ArticlesMvp;

public final class AnswearModule_ArticlesPresenterFactory implements Factory<ArticlesMvp.ArticlesPresenter> {
  private final AnswearModule module;

  private final Provider<ArticlesMessagesRepository> repositoryProvider;

  public AnswearModule_ArticlesPresenterFactory(AnswearModule module,
      Provider<ArticlesMessagesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticlesMvp.ArticlesPresenter get() {
    return provideInstance(module, repositoryProvider);
  }

  public static ArticlesMvp.ArticlesPresenter provideInstance(AnswearModule module,
      Provider<ArticlesMessagesRepository> repositoryProvider) {
    // The repository is resolved at call time, so an unscoped repository binding yields a new
    // repository for each presenter built.
    return proxyArticlesPresenter(module, repositoryProvider.get());
  }

  public static AnswearModule_ArticlesPresenterFactory create(AnswearModule module,
      Provider<ArticlesMessagesRepository> repositoryProvider) {
    return new AnswearModule_ArticlesPresenterFactory(module, repositoryProvider);
  }

  public static ArticlesMvp.ArticlesPresenter proxyArticlesPresenter(AnswearModule instance,
      ArticlesMessagesRepository repository) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so the injection site never receives null.
    return Preconditions.checkNotNull(instance.articlesPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
