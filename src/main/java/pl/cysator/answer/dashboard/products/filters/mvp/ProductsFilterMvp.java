/*
 * Defines the contract between the product filter screen and its presenter. The presenter receives
 * query models and user input: dialog selections, checkbox changes, price range moves, brand
 * search text and button clicks. It answers through view calls that fill selection summaries,
 * enable or disable filter groups and set up the price slider. Finally it closes the screen with
 * or without a changed query.
 */
package pl.cysator.answer.dashboard.products.filters.mvp;

import androidx.annotation.StringRes;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;

public interface ProductsFilterMvp {

    interface ProductsFilterView extends MvpView {

        /**
         * Used when the edited query differs from the one captured at start; closeView covers the
         * unchanged case.
         */
        void closeViewWithNewFilters(ProductQueryModel queryModel);

        void closeView();

        /**
         * filterChoice is a FiltersChoice ordinal and title a string resource; the list holds
         * fresh copies of the presenter's entries.
         */
        void showChosenFilters(List<FilterModel> filterList, int filterChoice, @StringRes int title);

        void showFoundProductsCount(int count);

        void disableSizeFilters();

        void enableSizeFilters();

        void disableBrandFilters();

        void enableBrandFilters();

        void disableColorFilters();

        void enableColorFilters();

        void disableTypeAndFeaturesFilters();

        void enableTypeAndFeaturesFilters();

        void showSelectedBrandsFilters(String brands);

        void showSelectedGenderFilters(String genders);

        void showSelectedCategoryFilters(String categories);

        void showSelectedSubcategoryFilters(String subcategories);

        void showSelectedTypeFilters(String types);

        void showSelectedColorFilters(String colors);

        void showSelectedFeaturesFilters(String features);

        void showSelectedSizeFilters(String sizes);

        void enableSubcategoryFilters();

        void enableCategoryFilters();

        void disableSubcategoryFilters();

        void disableCategoryFilters();

        void disableGenderFilters();

        void setSaleCheckboxEnabled(boolean enabled);

        void setRegularPriceCheckboxEnabled(boolean enabled);

        void checkSaleFilter(boolean checked);

        void checkRegularPriceFilter(boolean checked);

        void clearPriceView();

        /**
         * The presenter detaches these before setting ranges and positions, and attaches them
         * again afterwards.
         */
        void setupRangeSliderListeners();

        void removeRangeSliderListeners();

        void refresh(List<FilterModel> brandList);

        void setupRangePosition(int minSelected, int maxSelected);

        void setupPriceRanges(int min, int max);

        void showDialogWithInfo(String minMax);

        void onFiltersLoaded();

    }

    interface ProductsFilterPresenter extends MvpPresenter<ProductsFilterView> {

        /**
         * Must be called first. The first model is the query the screen opened with and the state
         * clearing returns to; the second is edited in place.
         */
        void onViewReady(ProductQueryModel originalQueryModel, ProductQueryModel currentQueryModel);

        void updateFilterList(List<FilterModel> filterList, int filterId);

        void onSaleCheckboxStateChange(boolean checked);

        void onRegularPriceCheckboxStateChange(boolean checked);

        void openDialogForSelectedFilters(int filterId);

        void onPriceRangeChanged(int min, int max);

        void onClearFiltersClick();

        void onShowProductsButtonClick();

        void onSearchChanged(String text);

        boolean isUserLoggedIn();

        String getUserId();

    }

}
