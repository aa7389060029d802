/*
 * Defines the contract between the closet screen and its presenter. ClosetPresenter extends
 * MvpPresenter bound to ClosetView, so a presenter drives exactly this view type. The presenter
 * receives user events, such as saving, deleting, editing, basket, sort, login and register
 * actions, each carrying the affected StorageProductListModel where one applies. It answers
 * through the ClosetView calls, which show lists, dialogs, product details and login or
 * registration screens.
 */
package pl.cysator.answer.dashboard.storage.closet.mvp;

import java.util.List;

import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

/**
 * Interface that connects {@link ClosetPresenter} and {@link ClosetView}
 */
public interface ClosetMvp {
    interface ClosetView extends MvpView {

        void refresh();

        void setupProperView(boolean userIsLogged);

        void setupProductsList(List<StorageProductListModel> closetProductModelList);

        void showBasketView();

        /**
         * The action is passed as a Runnable together with the dialog title, message and button
         * texts.
         */
        void showConfirmationDialog(String title, String message, String postiveText, String negativeText,
                                    Runnable runnable);

        /**
         * The product is identified by id, its selected colour id, and two lists of variant ids:
         * the selected variants and the available ones.
         */
        void showProductDetails(int productId, int selectedColorId, List<Integer> selectedVariantIds,
                                List<Integer> availableVariantIds);

        void setupSortingSelectionListener(SortingMethodSelectionListener listener);

        void changeSortingListVisibility();

        void sendEventSortingChanged();

        void setupSortingModelList(List<SortingModel> sortingModelList);

        void showLoginView();

        void showRegistrationView();
    }

    /**
     * Because of the generic bound, MvpPresenter methods inherited here work with ClosetView.
     */
    interface ClosetPresenter extends MvpPresenter<ClosetView> {

        void loadProductsInCloset();

        void onSaveProduct(StorageProductListModel closetProductModel);

        void onDeleteProduct(StorageProductListModel closetProductModel);

        void onCancelEdit(StorageProductListModel closetProductModel);

        void onProductClicked(StorageProductListModel closetProductModel);

        void onEditProduct(StorageProductListModel closetProductModel);

        void onAddProductToBasket(StorageProductListModel closetProductModel);

        void refreshCloset();

        void onSortIconClick();

        void checkIfUserIsLoggedIn();

        /**
         * Both the user's id and the login state are exposed as queries, so callers can read them
         * without going through the view.
         */
        String getUserId();

        void onLogInClick();

        boolean isUserLoggedIn();

        void onRegisterClick();
    }
}
