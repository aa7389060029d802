/*
 * Callbacks that report filter selection changes, along with price range, search, slider, input
 * and close events.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import java.util.List;

import pl.cysator.answer.dashboard.products.filters.model.FilterModel;

public interface FiltersListener {
    /**
     * Sent by FilterColorAdapter and FilterListAdapter with the model that was toggled.
     */
    void onSingleSelectionChanged(FilterModel filterModel);

    void onGlobalSelectionChanged(List<FilterModel> filterModelList);

    void onFiltersFromSlider();

    void onFiltersFromInputs();

    void onFiltersChosen(List<FilterModel> filterModelList, int typeOfFilters);

    void onPriceRangeChanged(int priceFrom, int priceTo);

    void onSearchChanged(String newQuery);

    void onClose();

}
