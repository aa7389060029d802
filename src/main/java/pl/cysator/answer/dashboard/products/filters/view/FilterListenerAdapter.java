/*
 * Implements every FiltersListener callback as an empty method, so a subclass overrides only the
 * events it handles and the rest do nothing.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import java.util.List;

import pl.cysator.answer.dashboard.products.filters.model.FilterModel;

public class FilterListenerAdapter implements FiltersListener {

    public static final String TAG = "FilterListenerAdapter";

    /**
     * Adapters call this on each row toggle; it has no effect unless a subclass overrides it.
     */
    @Override
    public void onSingleSelectionChanged(FilterModel filterModel) {

    }

    @Override
    public void onFiltersChosen(List<FilterModel> filterModelList, int typeOfFilters) {

    }

    @Override
    public void onPriceRangeChanged(int priceFrom, int priceTo) {

    }

    @Override
    public void onSearchChanged(String newQuery) {

    }

    @Override
    public void onGlobalSelectionChanged(List<FilterModel> filterModelList) {

    }

    @Override
    public void onFiltersFromInputs() {

    }

    @Override
    public void onFiltersFromSlider() {

    }

    @Override
    public void onClose() {

    }
}
