/*
 * Declares the contract for choosing a delivery type. The view shows section rows with their
 * delivery items, pickup-point region and place lists, and the result. The presenter receives the
 * chosen section, info requests, region and place positions and the save action.
 */
package pl.cysator.answer.paymentAndDelivery.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

/**
 * Contract which is between presenter and view.
 */
public interface DeliveryTypeMvp {

    /**
     * Region and place selections are by list position, so setRegionAsSelected and
     * setPlaceAsSelected take indexes into the lists last passed to populateRegionList and
     * populatePlacesList.
     */
    interface DeliveryTypeView extends MvpView {

        void refreshList();

        void showItemList(List<SectionModel> sectionModel, List<DeliveryItem> items);

        void closeWithSuccess(String deliveryTypeId, String deliveryPointId);

        void showErrorForNoSelection();

        void showDialogWithInfo(String infoToShow);

        void populateRegionList(List<String> names);

        void populatePlacesList(List<String> places);

        void setRegionAsSelected(int i);

        void setPlaceAsSelected(int i);
    }

    interface DeliveryTypePresenter extends MvpPresenter<DeliveryTypeMvp.DeliveryTypeView> {

        void withSection(SectionModel section);

        void onShowAdditionalInfoClick(String deliveryId);

        void onSaveClick(boolean saveAsDefault);

        void onRegionSelected(int position);

        void onPlaceSelected(int position);
    }

}
