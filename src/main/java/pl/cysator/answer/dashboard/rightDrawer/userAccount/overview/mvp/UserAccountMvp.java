/*
 * Declares the contract between the user account screen and its presenter. The view interface
 * lists what the presenter can tell the screen to show, hide, open or confirm. The presenter
 * interface lists the user actions and edit results the screen reports back, plus two status flags
 * and a reload.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface UserAccountMvp {

    interface UserAccountView extends MvpView {

        void showUser(User User);

        void showDelivery(String method);

        void hideDelivery();

        void showPayment(String method);

        void editInvoice(InvoiceAddress invoicingDetailsModel);

        void editDeliveryAddress(InvoiceAddress invoicingDetailsModel);

        void editOtherDelivery(InvoiceAddress invoicingDetailsModel);

        void createInvoice();

        void showInvoice(InvoiceAddress invoicingDetailsModel);

        void hideInvoice();

        /**
         * The presenter puts its removal work inside positive, so the view is expected to run it
         * only when the user agrees.
         */
        void confirm(String title, String text, Runnable positive);

        void createAddress(AddressType type);

        void showDefaultAddress(UserAddress address);

        void showOtherAddress(UserAddress address);

        /**
         * The presenter drives this from its address count and enables it only while fewer than
         * the maximum number of addresses exist.
         */
        void setAddNewAddressActionEnabled(boolean enabled);

        void setAddressTitle(String string);

        void sendEventChangedDefaultAddress();

        void hideOtherUserAddress();
    }

    interface UserAccountPresenter extends MvpPresenter<UserAccountView> {

        void onDeliveryMethodSelected(String methodId, String deliveryPointId);

        void onPaymentMethodSelected(String methodId);

        void onNewAddressClick();

        void onAddressCreated(InvoiceAddress address);

        void onInvoiceCreated(InvoiceAddress address);

        void onDefaultDeliveryEditClick();

        void onInvoiceActionClick();

        void onRemoveInvoiceClick();

        void onSetAsDefaultClick();

        void onRemoveOtherAddressClick();

        void onUserAddressEdited(InvoiceAddress invoicingDetailsModel);

        void onOtherDeliveryEditClick();

        void onUserInvoiceEdited(InvoiceAddress address);

        void onUserOtherAddressEdited(InvoiceAddress address);

        /**
         * These two report whether the last loaded delivery or payment list held a checked item,
         * as recorded by the presenter.
         */
        boolean wasDefaultDeliveryFound();

        boolean wasDefaultPaymentFound();

        void reloadData();
    }
}
