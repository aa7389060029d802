/*
 * Loads delivery options over the API and keeps the latest results in memory for one user: a cart
 * list, a general user list and the selected pickup point id. Loading methods refresh these caches
 * in doOnNext as results pass through. Lookup methods read the caches synchronously, so they emit
 * null items until a matching load has emitted. Updating the default method writes through to the
 * API and, on success, moves the checked flag within the user list.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.user.DefaultDeliveryResponse;
import pl.cysator.answer.dashboard.di.PerUser;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class DeliveryRepository {
    public static final String TAG = "DeliveryRepository";

    private AnswearApiService apiService;
    /**
     * Filled by the two cart loaders and read by getDeliveryFromCartForId.
     */
    private List<DeliveryItem> cartDeliveryTypeList;
    /**
     * Filled by getDeliveryTypesWithDefault, read by the default and id lookups, and changed in
     * place by changeDeliverySelection.
     */
    private List<DeliveryItem> userDeliveryTypeList;

    /**
     * Taken from the stored default on each load that includes it, or from a successful update.
     */
    private String selectedDeliveryPointId;

    @Inject
    public DeliveryRepository(AnswearApiService apiService) {
        this.apiService = apiService;
        cartDeliveryTypeList = new ArrayList<>();
        userDeliveryTypeList = new ArrayList<>();
    }

    public Observable<List<DeliveryItem>> getCheckoutDeliveryTypes() {
        return apiService.getCartDeliveries()
                .map(GeneralResponse::getData)
                .flatMap(deliveries -> Observable.just(DeliveryItemConverter
                        .createDeliveryItemsList(deliveries.getDeliveriesList())))
                .doOnNext(deliveryItems -> cartDeliveryTypeList = deliveryItems);
    }

    /**
     * zipWith pairs the first result of the cart request with the first result of the default
     * request, so both must emit before a list comes out.
     */
    public Observable<List<DeliveryItem>> getCheckoutDeliveryTypesWithDefaultAccordingToEnabledFlag() {
        return apiService.getCartDeliveries()
                .map(GeneralResponse::getData)
                .zipWith(
                        getDefaultDelivery(), (deliveryResponses, defaultDeliveryResponse) -> {
                            // A side effect inside the zip: the point id is stored before the list
                            // reaches subscribers.
                            selectedDeliveryPointId = defaultDeliveryResponse.getPointId();
                            return DeliveryItemConverter.createDeliveryItemsListWithDefault(deliveryResponses.getDeliveriesList(), defaultDeliveryResponse);
                        }
        )
                .doOnNext(deliveryItems -> cartDeliveryTypeList = deliveryItems);
    }

    public Observable<List<DeliveryItem>> getDeliveryTypesWithDefault() {
        return apiService.getDeliveries()
                .map(GeneralResponse::getData)
                .zipWith(
                        getDefaultDelivery(), (deliveryResponses, defaultDeliveryResponse) -> {
                            selectedDeliveryPointId = defaultDeliveryResponse.getPointId();
                            return DeliveryItemConverter.createUserDeliveryItemsList(deliveryResponses.getDeliveriesList(), defaultDeliveryResponse);
                        })
                .doOnNext(deliveryItems -> userDeliveryTypeList = deliveryItems);
    }

    /**
     * Uses the cache when it holds items, and emits null when none of them is checked. An empty
     * cache triggers a network load instead.
     */
    public Observable<DeliveryItem> getDefaultDeliveryType() {
        if (userDeliveryTypeList.size() != 0) {
            for (DeliveryItem item : userDeliveryTypeList) {
                if (item.isChecked()) {
                    return Observable.just(item);
                }
            }
            return Observable.just(null);
        } else {
            return loadUserDeliveryTypeWithDefault();
        }
    }

    /**
     * The flatMap runs after doOnNext in getDeliveryTypesWithDefault has replaced the cache, so
     * scanning userDeliveryTypeList here sees the fresh items.
     */
    private Observable<DeliveryItem> loadUserDeliveryTypeWithDefault() {
        return getDeliveryTypesWithDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(deliveryTypes -> {
                    for (DeliveryItem item : userDeliveryTypeList) {
                        if (item.isChecked()) {
                            return Observable.just(item);
                        }
                    }
                    return Observable.just(null);
                });
    }

    /**
     * Captures the id at call time; a later load does not change what this observable emits.
     */
    public Observable<String> getDefaultDeliveryPoint() {
        return Observable.just(selectedDeliveryPointId);
    }

    private Observable<DefaultDeliveryResponse> getDefaultDelivery() {
        return apiService.getDefaultDelivery().map(GeneralResponse::getData);
    }

    /**
     * Emits null when no cached item has this id, which includes every call before a load.
     */
    public Observable<DeliveryItem> getDeliveryFromGeneralListForId(String id) {
        for (DeliveryItem item : userDeliveryTypeList) {
            if (item.getId().equals(id)) {
                return Observable.just(item);
            }
        }
        return Observable.just(null);
    }

    public Observable<DeliveryItem> getDeliveryFromCartForId(String id) {
        for (DeliveryItem item : cartDeliveryTypeList) {
            if (item.getId().equals(id)) {
                return Observable.just(item);
            }
        }
        return Observable.just(null);
    }

    public Observable<Map<VoivodshipModel, List<DeliveryPointModel>>> getDeliveryOptionsForId(String id) {
        return apiService.getDeliveryPointsForId(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(deliveryPointWrapper -> Observable.just(DeliveryPointsConverter
                        .convertDeliveryPointsResponse(deliveryPointWrapper.getData())));
    }

    /**
     * The cache changes in doOnNext before the success flag is mapped out, so subscribers see the
     * updated selection by the time they get the result.
     */
    public Observable<Boolean> updateDeliveryMethod(String deliveryId, String pointId) {
        return apiService.putDefaultDeliveryMethod(deliveryId, pointId)
                .doOnNext(updateDefaultDeliveryWrapper -> changeDeliverySelection(updateDefaultDeliveryWrapper.isActionSuccess(),
                                                                    deliveryId, pointId))
                .map(updateDefaultDeliveryWrapper -> updateDefaultDeliveryWrapper.isActionSuccess());
    }

    /**
     * Unchecks every item and checks the one with deliveryId; if no id matches, none is left
     * checked. On failure or with an empty cache nothing changes, including the point id.
     */
    private void changeDeliverySelection(Boolean success, String deliveryId, String pointId) {
        if (success && userDeliveryTypeList.size() != 0) {
            for (DeliveryItem item : userDeliveryTypeList) {
                if (item.isChecked()) {
                    item.setChecked(false);
                }
                if (item.getId().equals(deliveryId)) {
                    item.setChecked(true);
                }
            }
            selectedDeliveryPointId = pointId;
        }
    }
}
