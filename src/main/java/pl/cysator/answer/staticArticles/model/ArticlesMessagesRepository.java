/*
 * Fetches API content for the static article screens and unwraps the data payload of each
 * GeneralResponse. getArticle further turns that payload into an ArticleModel through the
 * converter. fetchMessagesFromAPI returns the messages payload as it is. Threading is left to the
 * caller.
 */
package pl.cysator.answer.staticArticles.model;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.messages.AnswearMessages;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;

import rx.Observable;

@Singleton
public class ArticlesMessagesRepository {

    private AnswearApiService apiService;
    private ArticlesConverter converter;

    @Inject
    public ArticlesMessagesRepository(AnswearApiService apiService, ArticlesConverter converter) {
        this.apiService = apiService;
        this.converter = converter;
    }

    public Observable<ArticleModel> getArticle(String key) {
        // An error from the request or from either map step reaches the subscriber's error
        // callback.
        return apiService.getArticle(key).map(GeneralResponse::getData).map(converter::convertArticle);
    }

    public Observable<AnswearMessages> fetchMessagesFromAPI() {
        return apiService.getAppMessages()
                .map(GeneralResponse::getData);
    }
}
