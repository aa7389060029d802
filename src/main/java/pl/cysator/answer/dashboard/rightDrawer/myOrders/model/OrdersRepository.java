/*
 * Loads the user's orders and single order details, preferring the API and falling back to the
 * local Realm store. The list path fetches one page of orders, converts them with OrdersConverter
 * and saves each through RealmDataStore before emitting them; the detail path fetches the order,
 * looks up its delivery and payment methods in the full delivery and payment lists, converts all
 * three and saves the result. Any error on an API path switches to the stored copy from
 * RealmDataStore. Network calls run on the io scheduler and their results are handled on the
 * Android main thread.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.cart.DeliveriesResponse;
import pl.cysator.answer.common.api.model.responses.cart.DeliveryResponse;
import pl.cysator.answer.common.api.model.responses.cart.PaymentListResponse;
import pl.cysator.answer.common.api.model.responses.cart.PaymentResponse;
import pl.cysator.answer.common.api.model.responses.orders.OrdersResponse;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.SpecificOrderResponse;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm.RealmDataStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PerUser
public class OrdersRepository {

    public static final String TAG = "OrdersRepository";

    private RealmDataStore realmDataStore;
    private AnswearApiService apiService;
    /**
     * The list path requests page FIRST_PAGE with this size only; no later page is ever requested.
     */
    private int DEFAULT_PAGE_SIZE = 250;
    private int FIRST_PAGE = 1;

    @Inject
    public OrdersRepository(RealmDataStore realmDataStore, AnswearApiService apiService) {
        this.realmDataStore = realmDataStore;
        this.apiService = apiService;
    }

    /**
     * The cached-orders observable is obtained from realmDataStore when this method runs and is
     * subscribed only if the API chain errors, including a failed save; the request itself starts
     * on io because the subscribeOn nearest the source wins over the computation one added here.
     */
    public Observable<List<Order>> getUserOrders() {
        return getFromApi()
                .subscribeOn(Schedulers.computation())
                .onErrorResumeNext( realmDataStore.getOrders().subscribeOn(Schedulers.io()) );
    }

    /**
     * Deletes only the locally stored orders through RealmDataStore; nothing is sent to the API.
     */
    public void removeUserOrders() {
        realmDataStore.removeOrders();
    }

    @NonNull
    private Observable<List<Order>> getFromApi() {
        // Splits the converted list into single orders so each one passes through saveOrder, then
        // toList gathers the saved results back into one list, emitted once all saves complete.
        return fetchOrders(FIRST_PAGE, DEFAULT_PAGE_SIZE)
                .flatMap(Observable::from)
                .flatMap(realmDataStore::saveOrder)
                .toList();
    }

    /**
     * The service takes page size before page number; conversion runs on the main thread after
     * observeOn, and a null data payload yields an empty list through convertOrderListResponse.
     */
    private Observable<List<Order>> fetchOrders(int pageNumber, int pageSize) {
        return apiService.getOrders(pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GeneralResponse<OrdersResponse>, Observable<List<Order>>>() {
                    @Override
                    public Observable<List<Order>> call(GeneralResponse<OrdersResponse> ordersResponseGeneralResponse) {
                        return Observable.just(OrdersConverter.convertOrderListResponse(ordersResponseGeneralResponse.getData()));
                    }
                });
    }

    /**
     * Same pattern as getUserOrders: details come from the API and are saved through
     * saveOrderDetails, and any error, including one thrown by the converter, makes it emit the
     * stored details for orderId instead.
     */
    public Observable<OrderDetails> getOrderForId(String orderId) {
        return  loadOrderDetails(orderId)
                .subscribeOn(Schedulers.computation())
                .onErrorResumeNext( realmDataStore.getOrderDetails(orderId).subscribeOn(Schedulers.io()));
    }

    private Observable<OrderDetails> loadOrderDetails(String orderId) {
        return fetchSpecificOrder(orderId)
                .flatMap(realmDataStore::saveOrderDetails);
    }

    /**
     * Chains three requests strictly in order, the order, then the delivery list, then the payment
     * list, because the delivery and payment ids are read from the order response; the nested
     * closures keep the order and delivery responses so the final conversion sees all three.
     */
    private Observable<OrderDetails> fetchSpecificOrder(String orderId) {
        return apiService.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GeneralResponse<SpecificOrderResponse>, Observable<OrderDetails>>() {
                    @Override
                    public Observable<OrderDetails> call(final GeneralResponse<SpecificOrderResponse> generalResponse) {
                        // If no delivery matches, fetchDelivery returns null and the details are
                        // built without a delivery item, whereas an unmatched payment reaches
                        // createPaymentItem as null, throws, and so ends in the cache fallback.
                        return getDelivery(generalResponse.getData().getDelivery().getDeliveryId())
                                .flatMap(new Func1<DeliveryResponse, Observable<OrderDetails>>() {
                                    @Override
                                    public Observable<OrderDetails> call(final DeliveryResponse deliveryResponse) {
                                        return getPayment(generalResponse.getData().getPayment().getId())
                                                .flatMap(new Func1<PaymentResponse, Observable<OrderDetails>>() {
                                                    @Override
                                                    public Observable<OrderDetails> call(PaymentResponse paymentResponse) {
                                                        return Observable.just(OrdersConverter.convertOrderDetailsResponse(generalResponse.getData(), deliveryResponse, paymentResponse));
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Fetches the complete payment list and picks the entry with the order's payment id; the list
     * is requested anew for each order opened.
     */
    private Observable<PaymentResponse> getPayment(final String id) {
        return apiService.getGeneralPayments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GeneralResponse<PaymentListResponse>, Observable<PaymentResponse>>() {
                    @Override
                    public Observable<PaymentResponse> call(GeneralResponse<PaymentListResponse> response) {
                        return Observable.just(fetchPayment(id, response.getData().getPaymentResponseList()));
                    }
                });
    }

    /**
     * The first entry with an equal id wins; returns null when none matches or the list is empty.
     */
    private PaymentResponse fetchPayment(String paymentId, List<PaymentResponse> paymentResponseList) {
        for ( PaymentResponse response : paymentResponseList) {
            if (response.getId().equals(paymentId)) return response;
        }
        return null;
    }

    private Observable<DeliveryResponse> getDelivery(final String deliveryId) {
        return apiService.getDeliveries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GeneralResponse<DeliveriesResponse>, Observable<DeliveryResponse>>() {
                    @Override
                    public Observable<DeliveryResponse> call(GeneralResponse<DeliveriesResponse> deliveriesResponseGeneralResponse) {
                        return Observable.just(fetchDelivery(deliveryId, deliveriesResponseGeneralResponse.getData().getDeliveriesList()));
                    }
                });
    }

    /**
     * Same lookup as fetchPayment: first equal id wins, null when nothing matches.
     */
    private DeliveryResponse fetchDelivery(String deliveryId, List<DeliveryResponse> deliveryResponseList) {
        for ( DeliveryResponse response : deliveryResponseList) {
            if (response.getId().equals(deliveryId) ) return response;
        }
        return null;
    }
}
