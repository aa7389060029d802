/*
 * Maps an API article response into an ArticleModel by copying the title, content and active flag.
 * It holds no state, so one instance can serve any number of calls.
 */
package pl.cysator.answer.staticArticles.model;

import javax.inject.Inject;

import pl.cysator.answer.common.api.model.responses.StaticArticleResponse;

public class ArticlesConverter {

    @Inject
    public ArticlesConverter() {
    }

    public ArticleModel convertArticle(StaticArticleResponse staticArticleResponse) {
        return new ArticleModel(
                staticArticleResponse.getArticleTitle(),
                staticArticleResponse.getContent(),
                staticArticleResponse.isActive()
        );
    }
}
