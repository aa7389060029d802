/*
 * Drives the delivery-type screen: each view attach loads the delivery types, turns them into
 * section rows and shows them, and also reads the stored default type and default pickup point. A
 * chosen row or a loaded default of pickup-point type triggers loading a map of regions to points;
 * the region list is shown and a region preselected. Region and place positions reported by the
 * view then narrow the choice to one point. deliveryTypeId and deliveryPointId are shared
 * selection state that defaults and user choices both overwrite, and onSaveClick hands them to the
 * view.
 */
package pl.cysator.answer.paymentAndDelivery.mvp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItemConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointsConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.delivery.VoivodshipModel;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class DeliveryTypePresenter extends MvpPresenterImp<DeliveryTypeMvp.DeliveryTypeView> implements DeliveryTypeMvp.DeliveryTypePresenter {

    public static final String TAG = "DeliveryTypePresenter";
    private ResourceProvider resourceProvider;
    private DeliveryRepository deliveryRepository;
    private List<SectionModel> list;
    private List<DeliveryItem> deliveryItems;
    private String deliveryTypeId;
    private String deliveryPointId;

    @Inject
    public DeliveryTypePresenter(ResourceProvider resourceProvider, DeliveryRepository deliveryRepository) {
        this.resourceProvider = resourceProvider;
        this.deliveryRepository = deliveryRepository;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The list reloads on every attach. Load errors are passed to onError.
        deliveryRepository.getDeliveryTypesWithDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeliveryListLoaded, this::onError);
    }

    /**
     * Keeps deliveryItems for onShowAdditionalInfoClick and builds the rows from them. The
     * default-type request is started first but delivers through the main-thread scheduler, and
     * its selectItem then looks for the default row in list.
     */
    private void onDeliveryListLoaded(List<DeliveryItem> deliveryItems) {
        fetchSelectedDeliveryId();
        this.deliveryItems = deliveryItems;
        list = new ArrayList<>();
        list = DeliveryItemConverter.createDeliveryList(resourceProvider, deliveryItems);
        view.showItemList(list, deliveryItems);
    }

    /**
     * Runs two independent requests. The default type sets deliveryTypeId, may start loading
     * pickup points and checks the matching row. The default point only sets deliveryPointId,
     * which later preselects region and place. A null default type leaves deliveryTypeId unchanged
     * and only hides loading in onDeliveryItemLoaded.
     */
    private void fetchSelectedDeliveryId() {
        deliveryRepository.getDefaultDeliveryType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (item != null) {
                        deliveryTypeId = item.getId();
                    }
                    onDeliveryItemLoaded(item);
                    selectItem();
                }, this::onError);

        deliveryRepository.getDefaultDeliveryPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deliveryPointId -> this.deliveryPointId = deliveryPointId, this:: onError);
    }

    /**
     * Checks the first row whose id equals deliveryTypeId and refreshes the view; with no match,
     * or a null id, nothing changes.
     */
    private void selectItem() {
        if (list != null && list.size() > 0) {
            for (SectionModel model : list) {
                if (model.getId().equals(deliveryTypeId)) {
                    model.setChecked(true);
                    view.refreshList();
                    break;
                }
            }
        }
    }

    @Override
    public void onShowAdditionalInfoClick(String deliveryId) {
        if (isViewAttached()) {
            // There is no break, so every item with a matching id opens a dialog with its
            // alternative title.
            for (DeliveryItem item : deliveryItems) {
                if (item.getId().equals(deliveryId)) {
                    view.showDialogWithInfo(item.getAlternativeTitle());
                }
            }
        }
    }

    /**
     * Succeeds as soon as a delivery type is set, passing whatever deliveryPointId holds, null
     * included.
     */
    @Override
    public void onSaveClick(boolean saveAsDefault) {
        if (deliveryTypeId != null) {
            view.closeWithSuccess(deliveryTypeId, deliveryPointId);
        } else {
            view.showErrorForNoSelection();
        }
    }

    /**
     * The type id is stored before the item lookup finishes, so a later save uses this choice even
     * if the lookup fails; onDeliveryItemLoaded then either loads pickup points or hides the
     * loading shown here.
     */
    @Override
    public void withSection(SectionModel model) {
        if (isViewAttached()) {
            view.showLoading();
        }
        deliveryTypeId = model.getId();
        deliveryRepository.getDeliveryFromGeneralListForId(model.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeliveryItemLoaded, this::onDeliveryLoadingError);
    }

    private void onDeliveryLoadingError(Throwable throwable) {
        onError(throwable);
    }

    /**
     * Only pickup-point types need the region and place lists; for any other type, or null, the
     * loading state ends here.
     */
    private void onDeliveryItemLoaded(DeliveryItem deliveryItem) {
        if(deliveryItem != null && deliveryItem.getDeliveryType() == DeliveryType.pickuppoint) {
            loadPickupPoints(deliveryItem);
        } else {
            view.hideLoading();
        }
    }

    private Map<VoivodshipModel, List<DeliveryPointModel>> pickupPoints;

    private void loadPickupPoints(DeliveryItem deliveryItem) {
        deliveryRepository.getDeliveryOptionsForId(deliveryItem.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPickupPointsLoaded, this::onDeliveryLoadingError);
    }

    /**
     * The map is kept so later region and place lookups by position can read it. The region names
     * shown come from its key set, and positions given to onRegionSelected index that list.
     */
    private void onPickupPointsLoaded(Map<VoivodshipModel, List<DeliveryPointModel>> pickupPoints) {
        this.pickupPoints = pickupPoints;
        view.hideLoading();
        view.populateRegionList(DeliveryPointsConverter.
                fetchRegionNames(new ArrayList<>(pickupPoints.keySet())));

        checkIfPickupPointIsDefined();
    }

    /**
     * Preselects the region holding the default point. If no point is set, or no region holds it
     * (-1), the first region, position 0, is selected.
     */
    private void checkIfPickupPointIsDefined() {
        if (deliveryPointId!= null) {
            int position = findRegionPositionOfSelectedPoint();
            view.setRegionAsSelected(position == -1 ? 0 : position);

        } else {
            view.setRegionAsSelected(0);
        }
    }

    private List<DeliveryPointModel> placesForRegion;
    private VoivodshipModel chosenRegion;
    @Override
    public void onRegionSelected(int position) {
        // Negative positions are ignored. The region's point models are fetched only when it has
        // place names, and are kept in placesForRegion so onPlaceSelected can map a position to a
        // point id.
        if(position > -1) {
            chosenRegion = DeliveryPointsConverter.fetchRegions(pickupPoints).get(position);
            List<String> places = DeliveryPointsConverter.fetchPlacesForSelectedRegion(pickupPoints, position);
            if (places != null && !places.isEmpty()) {
                view.populatePlacesList(places);
                placesForRegion = DeliveryPointsConverter.fetchDeliveryPointsForRegion(pickupPoints, position);

                checkIfPlaceItemIsSelected(new ArrayList<>(placesForRegion));
            }
        }
    }

    /**
     * Selects the position of deliveryPointId in this region's places, or position 0 if there is
     * no match or no point is set. For example, points [a, b, c] with id b give 1, and id z gives
     * 0.
     */
    private void checkIfPlaceItemIsSelected(ArrayList<DeliveryPointModel> places) {
        if (deliveryPointId != null) {
            int index = 0;
            for (int i = 0; i < places.size(); i++) {
                if (places.get(i).getId().equals(deliveryPointId)) {
                    index = i;
                    break;
                }
            }
            view.setPlaceAsSelected(index);
        } else {
            view.setPlaceAsSelected(0);
        }
    }

    /**
     * Positions index placesForRegion from the last region selection; a negative position leaves
     * deliveryPointId unchanged.
     */
    @Override
    public void onPlaceSelected(int position) {
        if (position > -1) {
            deliveryPointId = placesForRegion.get(position).getId();
        }
    }

    /**
     * Scans each region's points in region order and returns the index of the first region
     * containing deliveryPointId, or -1 if none does.
     */
    private int findRegionPositionOfSelectedPoint() {
        ArrayList<VoivodshipModel> voivodshipModels = DeliveryPointsConverter.fetchRegions(pickupPoints);
        for (int i = 0; i < voivodshipModels.size(); i++) {
            for (DeliveryPointModel point : pickupPoints.get(voivodshipModels.get(i))) {
                if (point.getId().equals(deliveryPointId)) {
                    return i;
                }
            }
        }

        return -1;
    }
}
