/*
 * Declares the contract for a single-choice list screen. The view shows and refreshes section
 * rows, reports no selection, signals a payment-method save and closes with the chosen id. The
 * presenter takes the preselected id and the save action.
 */
package pl.cysator.answer.paymentAndDelivery.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

/**
 * Contract which is between presenter and view.
 */
public interface HeaderTypeMvp {

    interface HeaderTypeView extends MvpView {
        void refreshList();

        void showItemList(List<SectionModel> sectionModel);

        void closeWithSuccess(String id);

        void showErrorForNoSelection();

        void sendEventPaymentMethodSave();
    }

    interface HeaderTypePresenter extends MvpPresenter<HeaderTypeView> {

        void withSelectedId(String selectedId);

        void onSaveClick(boolean saveAsDefault);
    }

}
