/*
 * Supplies ArticlesConverter instances for injection. create returns one shared factory, while
 * get, provideInstance and newArticlesConverter each build a fresh converter on every call, since
 * the converter needs no dependencies.
 */
package pl.cysator.answer.staticArticles.model;

import dagger.internal.Factory;

public final class ArticlesConverter_Factory implements Factory<ArticlesConverter> {
  private static final ArticlesConverter_Factory INSTANCE = new ArticlesConverter_Factory();

  @Override
  public ArticlesConverter get() {
    return provideInstance();
  }

  public static ArticlesConverter provideInstance() {
    return new ArticlesConverter();
  }

  public static ArticlesConverter_Factory create() {
    return INSTANCE;
  }

  public static ArticlesConverter newArticlesConverter() {
    return new ArticlesConverter();
  }
}
