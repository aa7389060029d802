/*
 * Declares the contract between the product list screen and its presenter. The view side renders
 * pages of products, a sorting list, a size popup and analytics events, and the presenter side
 * receives user actions and lifecycle calls. The view hands the presenter a query through
 * setQueryModel, and gets back the sorting entries and a selection listener that it calls with
 * list positions.
 */
package pl.cysator.answer.dashboard.products.list.mvp;

import androidx.annotation.StringRes;

import java.util.List;

import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;

public interface ProductsListMvp {

    interface ProductView extends MvpView {

        /**
         * The presenter passes the whole accumulated list each time, with firstPage true only when
         * the response is a first page.
         */
        void showProducts(List<ProductModel> products, boolean firstPage, boolean showLoading);

        /**
         * productIds and defaultVariantIds are parallel lists in display order, so index i of each
         * belongs to the same product.
         */
        void showProductDetails(int productId, int defaultVariationId, List<Integer> productIds, List<Integer> defaultVariantIds);

        /**
         * The first argument is the query as first given, the second the working query with the
         * current filters and sort.
         */
        void showFiltersView(ProductQueryModel productQueryModel, ProductQueryModel sharedModel);

        void showNoProductsLabel(String categoryName);

        void setupSortingModelList(List<SortingModel> sortingModelList);

        /**
         * The presenter calls this both from the sort icon and after a sort selection is handled.
         */
        void changeSortingListVisibility();

        /**
         * The listener is called with an index into the list passed to setupSortingModelList.
         */
        void setupSortingSelectionListener(SortingMethodSelectionListener selectionListener);

        void sendEventSortingChanged();

        void setupCategoryName(String categoryName);

        void setupCountOfDisplayedProducts(int countOfDisplayedProducts);

        void showPopupWithSizes(List<FilterModel> sizeFilters,@StringRes int resId, ProductDetailModel productDetailsItem);

        void setPopupButtonTitle(@StringRes int resourceId);

        void hidePopup();

        void showClosetView();

        void setSelectedDetailsPosition(int position);

        void sendEventProductListSize();

        void sendEventFavouriteClicked();

        void sendEventProductClicked();

        void reloadProductsView();

        void showAlertInsideSizesPopup(String message, boolean allowClose);

    }

    interface ProductsListPresenter extends MvpPresenter<ProductView> {

        String getOrderTag();

        /**
         * A null tag selects the query's own sort, or else the first sorting entry.
         */
        void setOrderTag(String orderTag);

        void onViewReady();

        /**
         * The passed query becomes the presenter's working query, with pagination reset and the
         * current sort applied.
         */
        void onFiltersChanged(ProductQueryModel currentProductQueryModel);

        void onEndOfListAchieved();

        void onFilterIconClick();

        void onSortIconClick();

        void onProductClicked(int productId, int defaultVariationId);

        void onFavouriteClicked(int productId, int defaultVariationId);

        /**
         * Only the first call creates the working copy; later calls replace just the baseline used
         * for the heading.
         */
        void setQueryModel(ProductQueryModel productQueryModel);

        void onAddToClosetClick(List<FilterModel> sizeFilters, ProductDetailModel productDetailsItem);

        void onPopupCancelClick();

        void updateProductsFavouriteState();

        boolean isUserLoggedIn();

        String getUserId();
    }

}
