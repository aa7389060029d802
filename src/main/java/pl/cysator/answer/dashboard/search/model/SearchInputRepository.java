/*
 * Fetches search hints for a query from the API service and unwraps the GeneralResponse envelope
 * to its data.
 */
package pl.cysator.answer.dashboard.search.model;

import javax.inject.Inject;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;

import rx.Observable;

public class SearchInputRepository {

    private AnswearApiService apiService;

    @Inject
    public SearchInputRepository(AnswearApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * No scheduler is set here; the caller picks threads, as the presenter does with
     * Schedulers.io().
     */
    public Observable<SearchHintsResponse> requestSearchHints(String query) {
        return apiService.getQueryHints(query)
                .map(GeneralResponse::getData);
    }
}
