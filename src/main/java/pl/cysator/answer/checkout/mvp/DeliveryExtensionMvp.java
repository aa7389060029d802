/*
 * Contract for the delivery-address part of checkout. The view renders a DeliveryCheckoutModel,
 * exposes the default and the other address and the other-address checkbox, and shows a
 * confirmation carrying an action. The presenter receives the clicks for adding, editing and
 * removing the two addresses and changes to the checkbox.
 */
package pl.cysator.answer.checkout.mvp;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;

public interface DeliveryExtensionMvp {
    interface DeliveryExtensionView extends MvpView {

        void setupView(DeliveryCheckoutModel deliveryCheckoutModel);

        InvoiceAddress getDefaultAddress();

        InvoiceAddress getOtherAddress();

        void setupOtherAddress(boolean isOtherAddressSelected, InvoiceAddress invoiceAddress);

        void setAdditionalAddressCheckboxEnabled(boolean enabled);

        boolean isOtherAddressSelected();

        void setOtherAddressVisible(boolean isVisible);

        void sendEventNewOtherAddressAdded();

        void sendEventNewDefaultAddressAdded();

        /**
         * Receives the action to run along with the title and message to show.
         */
        void confirm(String title, String message, Runnable deleteAction);
    }

    interface DeliveryExtensionPresenter extends MvpPresenter<DeliveryExtensionView> {

        void onNewDefaultAddressClick();

        void onOtherAddressCheckboxStateChanged(boolean isChecked);

        void onNewOtherAddressClick();

        void onEditFirstAddress();

        void onEditSecondAddress();

        void onRemoveSecondAddress();

        void onOtherAddressClick();
    }
}
