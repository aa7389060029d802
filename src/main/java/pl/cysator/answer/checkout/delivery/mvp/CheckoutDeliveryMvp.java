/*
 * Declares the contract between the checkout delivery step's presenter and its view. The view
 * forwards user actions such as picking a delivery type, opening extra info or pressing next. The
 * presenter answers by pushing the delivery list, info dialogs, analytics events and per-field
 * error states back to the view.
 */
package pl.cysator.answer.checkout.delivery.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public interface CheckoutDeliveryMvp {
    interface CheckoutDeliveryPresenter extends MvpPresenter<CheckoutDeliveryView> {

        void onShowAdditionalInfoClick(String deliveryId);

        void onDeliveryTypeChanged(String id);

        void onNextClick(String selectedType);

        String getUserId();

        void onViewResumed();
    }

    interface CheckoutDeliveryView extends MvpView {

        void showDialogWithInfo(String alternativeTitle);

        /**
         * The two lists describe the same deliveries, as raw items and as section models. The
         * presenter passes its "some delivery is already selected" flag as the boolean.
         */
        void showDeliveryList(List<DeliveryItem> deliveryList, List<SectionModel> deliveryListSectionModel, boolean isDeliverySelectionNeeded);

        void sendDeliveryAreaInfoDisplayedEvent(String name);

        void sendDeliveryMethodSelectedEvent(String name);


        void enableSelectedAddressFieldErrorState(boolean state);

        void enableAddressFieldErrorState(boolean state);

        void enableAdditionalAddressFieldErrorState(boolean state);

        void enablePickupPointFieldErrorState(boolean state);

        void enableInvoiceFieldErrorState(boolean state);

        void showError(String errMessage);

        /**
         * The presenter calls this before switching on individual field error flags, so highlights
         * from an earlier validation do not linger.
         */
        void clearFieldsErrorState();

        void reloadDeliveryMethodsList();

        void refreshState();

        void sendActionCheckoutDeliveryStepWithBasket(List<BasketProduct> basketProducts);
    }
}
