/*
 * Fills an article screen's injected fields. injectMembers first sets the analytics helper through
 * the base activity's injector, then sets the presenter, taking each value from its provider at
 * the moment of injection. create is a static factory for the same object, and injectPresenter
 * sets only the presenter from a value already in hand.
 */
package pl.cysator.answer.staticArticles.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.staticArticles.mvp.ArticlesMvp;

public final class ArticlesActivity_MembersInjector implements MembersInjector<ArticlesActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<ArticlesMvp.ArticlesPresenter> presenterProvider;

  public ArticlesActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ArticlesMvp.ArticlesPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticlesActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ArticlesMvp.ArticlesPresenter> presenterProvider) {
    return new ArticlesActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  /**
   * The providers are queried on every call, so each injected activity gets whatever its bindings
   * yield at that time, whether that is a shared instance or a new one.
   */
  @Override
  public void injectMembers(ArticlesActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ArticlesActivity instance, ArticlesMvp.ArticlesPresenter presenter) {
    instance.presenter = presenter;
  }
}
