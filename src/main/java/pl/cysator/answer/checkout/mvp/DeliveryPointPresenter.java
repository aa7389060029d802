/*
 * Lets the user choose a pickup region and then a pickup point within it during checkout. The
 * constructor loads the checkout model. withSection then looks up the delivery item by section id,
 * rejects any type other than pickuppoint, and loads a map of regions to points that fills the
 * region list. Choosing a region fills the place list and either restores the saved point or saves
 * the first one. The region/point name pair and the point id are persisted separately.
 * withSection's load must finish before any region or place selection, because those read
 * pickupPoints and placesForRegion.
 */
package pl.cysator.answer.checkout.mvp;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointsConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.delivery.VoivodshipModel;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryPointPresenter extends MvpPresenterImp<DeliveryPointView> {
    public static final String TAG = "DeliveryPointPresenter";

    private CheckoutRepository repository;
    private DeliveryRepository deliveryRepository;
    private DeliveryCheckoutModel deliveryCheckoutModel;
    /**
     * Regions from the last withSection load mapped to their points; region lists are built from
     * its key set order.
     */
    private Map<VoivodshipModel, List<DeliveryPointModel>> pickupPoints;
    /**
     * Points of the region chosen last; onPlaceSelected and selectFirstPlaceOnList read ids from
     * it by list position.
     */
    private List<DeliveryPointModel> placesForRegion;

    @Inject
    public DeliveryPointPresenter(CheckoutRepository repository, DeliveryRepository deliveryRepository) {
        this.repository = repository;
        this.deliveryRepository = deliveryRepository;
        loadCheckoutModel();
    }

    private void loadCheckoutModel() {
        repository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddressesLoaded, this::onError);
    }

    private void onAddressesLoaded(DeliveryCheckoutModel deliveryCheckoutModel) {
        this.deliveryCheckoutModel = deliveryCheckoutModel;
    }

    /**
     * The event fires only when the view's chosen point name differs from the stored one. For
     * example, stored "A" and view "B" sends an event with the delivery's name. The point is saved
     * either way.
     */
    public void onPlaceSelected(int position) {
        if (view.getSelectedRegionAndPoint().second != null) {
            if (!view.getSelectedRegionAndPoint().second.equals(deliveryCheckoutModel.getSelectedRegion().second)) {
                view.sendEventCitySelected(deliveryCheckoutModel.getSelectedDelivery().getName());
            }
        }
        saveSelectedPoint(position);
    }

    /**
     * Nothing is saved before the model loads or unless both names are set. The id at the given
     * position goes into the model and is persisted, and the name pair is saved in a separate
     * call.
     */
    private void saveSelectedPoint(int position) {
        if (deliveryCheckoutModel != null) {
            Pair<String, String> selectedRegionAndPoint = view.getSelectedRegionAndPoint();
            if (selectedRegionAndPoint.first != null && selectedRegionAndPoint.second != null) {
                deliveryCheckoutModel.setSelectedRegion(selectedRegionAndPoint);
                String deliveryPointId = placesForRegion.get(position).getId();
                deliveryCheckoutModel.setDeliveryPointId(deliveryPointId);
                saveDeliveryPointId(deliveryPointId);
                saveSelectionRegionWithPointNames(selectedRegionAndPoint);
            }
        }
    }

    private void saveSelectionRegionWithPointNames(Pair<String, String> selectedRegionAndPoint) {
        repository.saveSelectedRegion(selectedRegionAndPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {}, this::onError);
    }

    private void saveDeliveryPointId(String id) {
        repository.saveDeliveryPointId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedId -> {}, this::onError);
    }

    /**
     * Entry point once the screen knows its section: the delivery item is loaded by the section's
     * id, then its pickup points.
     */
    public void withSection(SectionModel sectionModel) {
        deliveryRepository.getDeliveryFromCartForId(sectionModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeliveryItemLoaded, this::onDeliveryLoadingError);
    }

    /**
     * The index is a position in the region list. A null or empty place list leaves the places
     * view and the selection untouched.
     */
    public void onRegionSelected(int index) {
        placesForRegion = DeliveryPointsConverter.fetchDeliveryPointsForRegion(pickupPoints, index);
        List<String> places = DeliveryPointsConverter.fetchPlacesForSelectedRegion(pickupPoints, index);
        if (places != null && !places.isEmpty()) {
            view.populatePlacesList(places);
            checkIfPlaceItemIsSelected(new ArrayList<>(places));
        }
    }

    /**
     * Marks every place whose name equals the saved point name; if none matches, the first place
     * is chosen and saved.
     */
    private void checkIfPlaceItemIsSelected(ArrayList<String> places) {
        boolean anyPlaceItemSelected = false;
        if (deliveryCheckoutModel.getSelectedRegion() != null && deliveryCheckoutModel.getSelectedRegion().second != null) {
            for (String place : places) {
                if (place.equals(deliveryCheckoutModel.getSelectedRegion().second)) {
                    view.setPlaceAsSelected(place);
                    anyPlaceItemSelected = true;
                }
            }
        }
        if (!anyPlaceItemSelected) {
            selectFirstPlaceOnList(places);
        }
    }

    /**
     * Runs only when a region is saved. The first point's id is persisted along with the pair
     * (saved region, first place name). The returned model replaces the local one and the check
     * reruns: for places ["X","Y"] and no saved point, (region, "X") is saved and "X" gets marked
     * if the returned model carries that pair.
     */
    private void selectFirstPlaceOnList(ArrayList<String> places) {
        if (deliveryCheckoutModel.getSelectedRegion() != null) {
            String deliveryPointId = placesForRegion.get(0).getId();
            saveDeliveryPointId(deliveryPointId);
            repository.saveSelectedRegion(new Pair<>(deliveryCheckoutModel.getSelectedRegion().first, places.get(0)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(deliveryCheckoutModel -> {
                        this.deliveryCheckoutModel = deliveryCheckoutModel;
                        checkIfPlaceItemIsSelected(places);
                    })
                    .subscribe(model -> {}, this::onError);
        }
    }

    /**
     * Only pickuppoint deliveries are accepted; any other type stops here with an exception
     * instead of loading points.
     */
    private void onDeliveryItemLoaded(DeliveryItem deliveryItem) {
        if (deliveryItem.getDeliveryType() != DeliveryType.pickuppoint) {
            throw new RuntimeException("DeliveryPointPresenter should only by used with deliveryType=pickuppoint");
        }

        loadPickupPoints(deliveryItem);
    }

    private void loadPickupPoints(DeliveryItem deliveryItem) {
        deliveryRepository.getDeliveryOptionsForId(deliveryItem.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPickupPointsLoaded, this::onDeliveryLoadingError);
    }

    /**
     * Loading is hidden and the region names are listed before the saved selection is restored or
     * defaulted.
     */
    private void onPickupPointsLoaded(Map<VoivodshipModel, List<DeliveryPointModel>> success) {
        this.pickupPoints = success;
        view.hideLoading();
        view.populateRegionList(DeliveryPointsConverter.fetchRegionNames(new ArrayList<>(success.keySet())));
        checkIfRegionItemIsSelected();
    }

    /**
     * The saved region name is compared with each key's name. With no saved region, or no match,
     * the first region is saved with a null point.
     */
    private void checkIfRegionItemIsSelected() {
        if (deliveryCheckoutModel.getSelectedRegion() != null && deliveryCheckoutModel.getSelectedRegion().first != null) {
            boolean anyRegionItemSelected = false;
            ArrayList<VoivodshipModel> voivodshipModels = new ArrayList<>(pickupPoints.keySet());
            for (VoivodshipModel voivodship : voivodshipModels) {
                if (voivodship.getName().equals(deliveryCheckoutModel.getSelectedRegion().first)) {
                    view.setRegionAsSelected(voivodship.getName());
                    anyRegionItemSelected = true;
                }
            }
            if (!anyRegionItemSelected) {
                selectFirstRegionOnList();
            }
        } else {
            selectFirstRegionOnList();
        }
    }

    /**
     * The first name from fetchRegionNames over the keys is saved with a null point. The returned
     * model then feeds onRegionSelectionSaved.
     */
    private void selectFirstRegionOnList() {
        repository.saveSelectedRegion(new Pair<>(DeliveryPointsConverter.fetchRegionNames(new ArrayList<>(pickupPoints.keySet())).get(0), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegionSelectionSaved, this::onError);
    }

    /**
     * The returned model replaces the local one and the check runs again; it stops repeating once
     * the saved region matches a key.
     */
    private void onRegionSelectionSaved(DeliveryCheckoutModel deliveryCheckoutModel) {
        this.deliveryCheckoutModel = deliveryCheckoutModel;
        checkIfRegionItemIsSelected();
    }

    private void onDeliveryLoadingError(Throwable throwable) {
        onError(throwable);
    }

    /**
     * The region event fires only when the view's region differs from the stored one, before the
     * places for the new index are loaded.
     */
    public void onUserRegionSelection(int position) {
        if (view.getSelectedRegionAndPoint().first != null) {
            if (!view.getSelectedRegionAndPoint().first.equals(deliveryCheckoutModel.getSelectedRegion().first)) {
                view.sendEventRegionSelected(deliveryCheckoutModel.getSelectedDelivery().getName());
            }
        }
        onRegionSelected(position);
    }
}
