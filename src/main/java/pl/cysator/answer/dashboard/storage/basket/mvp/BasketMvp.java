/*
 * Declares the contract between the basket screen and its presenter: the presenter pushes state to
 * BasketView through show, hide and setup calls, and the view reports user actions back through
 * BasketPresenter's on…, use… and delete… methods. Product rows travel as StorageProductListModel,
 * while the checkout action calls take BasketProduct lists. The interfaces hold no state, so which
 * calls follow which is left to the implementations.
 */
package pl.cysator.answer.dashboard.storage.basket.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

public interface BasketMvp {

    interface BasketView extends MvpView {

        void setupLoggedInState(boolean isLoggedIn, boolean isInDashboard);

        void showBasketProducts(List<StorageProductListModel> basketProducts);

        void showLoginView(String email, String password);

        void showProductDetails(int articleId, int defaultVariant, List<Integer> variants, List<Integer> colors);

        void showEmptyScreen();

        void showDiscountCodeNotActivatedState();

        void showDiscountCodeUsedView();

        void showDiscountCodeUsedView(String discountCodeNumber);

        void showItemsTotalValue(float value);

        void showDeliveryCostToPay(float deliveryValue);

        void showAmountToPay(float amountToPay);

        void showBasketAlert(String errors);

        void hideBasketAlert();

        void showAcDiscountNotActivatedState();

        /**
         * The Runnable arrives from the caller as onSaveCallback, so the action to run stays with
         * the presenter while the view owns the dialog and its ok and cancel labels.
         */
        void showConfirmationDialog(String reservedSchool, String dialogMessage, String ok, String cancel, Runnable onSaveCallback);

        void showGiftcardNotActivatedState();

        void sendActionCheckoutLogInStepWithBasket(List<BasketProduct> basketProducts);

        void sendActionCheckoutBasketStepWithBasket(List<BasketProduct> basketProducts);

        void showGiftcardUsedView(String code);

        void showGiftcardUsedView();

        void refresh();

        void showCheckoutView();

        void showUserDataView();

        void openAnswearClubView();

        void hideAcDiscount();

        void showClosetView();

        void showAcPointsUsedView();
        void showAcAvailableDiscount(float acAvailableDiscount);
    }

    /**
     * Typed to BasketView through MvpPresenter, so an implementation drives only this view
     * contract.
     */
    interface BasketPresenter extends MvpPresenter<BasketView> {
        void loadCart();

        void deleteDiscountCode();

        void deleteAcPoints();

        void useAcPoints();

        void useDiscountCode(String discountCode);

        void useGiftcard(String discountCode);

        void deleteGiftcard();

        String getUserId();

        void refreshBasket(boolean showAvailablePoints);

        boolean isUserLoggedIn();

        void onCheckAnswearClubDetailsClick();

        void onLogInClick();

        void onProductClicked(StorageProductListModel storageProductListModel);

        void onButtonGoToCheckoutClick();

        void reloadData();

        /**
         * Each row action receives a StorageProductListModel of the kind the view was given in
         * showBasketProducts, so the presenter identifies the product from that same model type.
         */
        void onDeleteAction(StorageProductListModel storageProductListModel);

        void onEditAction(StorageProductListModel storageProductListModel);

        void onSaveAction(StorageProductListModel storageProductListModel);

        void onCancelAction(StorageProductListModel storageProductListModel);

        void onFavoriteAction(StorageProductListModel storageProductListModel);
    }
}
