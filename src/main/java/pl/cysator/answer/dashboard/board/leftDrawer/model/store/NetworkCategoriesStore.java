/*
 * Fetches categories and pseudo categories from AnswearApiService and unwraps each
 * GeneralResponse. Category data goes through CategoriesConverter, together with the
 * ResourceProvider, to become the id-keyed map. The store holds nothing locally.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesConverter;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;

import rx.Completable;
import rx.Observable;

public class NetworkCategoriesStore implements CategoriesStore {

    private AnswearApiService service;
    private ResourceProvider resourceProvider;

    @Inject
    public NetworkCategoriesStore(AnswearApiService service, ResourceProvider resourceProvider) {
        this.service = service;
        this.resourceProvider = resourceProvider;
    }


    @Override
    public Observable<Map<Integer,CategoryModel>> getCategories() {

        // Only the response's data part reaches the converter, and errors from the service call
        // pass through unchanged.
        return service.getCategoriesStructure()
                .map(generalResponse -> CategoriesConverter.convertCategories(resourceProvider,generalResponse.getData()));
    }

    @Override
    public Observable<PseudoCategory> getPseudoCategoryFromSlug(String slug) {
        // Emits only the data part of the response for the given slug.
        return service.getPseudoCategory(slug)
                .map(GeneralResponse::getData);

    }

    /**
     * Nothing is cached here, so clearing completes at once.
     */
    @Override
    public Completable clearSavedData() {
        return Completable.complete();
    }
}
