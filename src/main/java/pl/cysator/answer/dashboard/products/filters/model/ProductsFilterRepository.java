/*
 * Loads filter data for one product query. It builds a query map from the ProductQueryModel, calls
 * the API's filters endpoint, and maps each response's data through FiltersConverter. Errors from
 * the service pass through the Observable unchanged. One instance is shared per injecting
 * component.
 */
package pl.cysator.answer.dashboard.products.filters.model;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;

import rx.Observable;

@Singleton
public class ProductsFilterRepository {

    private AnswearApiService service;

    @Inject
    public ProductsFilterRepository(AnswearApiService service) {
        this.service = service;
    }

    public Observable<FiltersContainerModel> loadFilters(ProductQueryModel queryModel) {
        return service.getFilters(queryModel.createFiltersQueryMap())
                .map(generalResponse ->
                        FiltersConverter.convertFiltersResponse(generalResponse.getData()));
    }
}
