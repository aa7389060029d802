/*
 * Contract DeliveryPointPresenter drives: it fills and selects the region and place lists, reads
 * back the chosen names, and receives selection events.
 */
package pl.cysator.answer.checkout.mvp;

import androidx.core.util.Pair;

import java.util.List;

import pl.cysator.answer.common.mvp.view.MvpView;

public interface DeliveryPointView extends MvpView {

    void populateRegionList(List<String> regions);

    void populatePlacesList(List<String> places);

    void setRegionAsSelected(String selectedRegion);

    void setPlaceAsSelected(String selectedPlace);

    Pair<String, String> getSelectedRegionAndPoint();

    void sendEventRegionSelected(String deliveryName);

    void sendEventCitySelected(String deliveryName);

}
