/*
 * Defines the delivery-type step. The presenter takes selection changes, info requests and the
 * save click with its set-as-default checkbox. The view shows the section list with its raw items,
 * info dialogs and a no-selection error, and closes with the chosen delivery id.
 */
package pl.cysator.answer.checkout.summary.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public interface CheckoutDeliveryMvp {

    interface CheckoutDeliveryView extends MvpView {
        void showItemList(List<SectionModel> list, List<DeliveryItem> deliveryItems);

        void showDialogWithInfo(String info);

        void closeWithDeliveryTypeId(String id);

        void showErrorNoItemSelected();
    }

    interface CheckoutDeliveryTypePresenter extends MvpPresenter<CheckoutDeliveryView> {

        void onShowAdditionalInfoClick(String id);

        void onDeliveryTypeChanged(String id);

        void onSaveButtonClick(boolean isDefaultCheckboxChecked);
    }

}
