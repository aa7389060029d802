/*
 * Per-user source of payment methods: it fetches the general and cart payment lists from the API,
 * caches each list as it is emitted, marks the user's default method as checked, and updates the
 * default on the server. getPaymentForId and changePaymentSelection read those caches, so they see
 * items only after a fetch has emitted. Items are mutated in place, so a checked flag set here is
 * visible through both the cache and any list already handed out.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.cart.PaymentListResponse;
import pl.cysator.answer.common.api.model.responses.user.DefaultPaymentResponse;
import pl.cysator.answer.common.errors.AnswearException;
import pl.cysator.answer.dashboard.di.PerUser;

import rx.Observable;

@PerUser
public class PaymentRepository {

    public static final String TAG = "PaymentRepository";
    private static final String NO_PAYMENT_ERROR_MSG = "Cannot find payment for id=%s";
    /**
     * Last general list emitted by getPaymentTypes; starts empty and is replaced by each new
     * emission.
     */
    private List<PaymentItem> paymentTypeList;
    /**
     * Last cart list emitted by getCartPaymentTypes; it stays null until that observable emits.
     */
    private List<PaymentItem> cartPaymentTypeList;

    private AnswearApiService answearApiService;

    @Inject
    public PaymentRepository(AnswearApiService answearApiService) {
        this.answearApiService = answearApiService;
        paymentTypeList = new ArrayList<>();
    }

    public Observable<List<PaymentItem>> getPaymentTypesWithDefault() {
        // zipWith pairs each emitted list with the default-payment response; the list that reaches
        // the combiner is the same object just cached, so the checked flag lands in the cache too.
        return getPaymentTypes()
                .zipWith(getDefaultPaymentMethod(), (paymentItems, defaultPaymentResponse) -> returnWithDefaultSelected(paymentItems, defaultPaymentResponse));
    }

    public Observable<List<PaymentItem>> getCartPaymentTypesWithDefault() {
        return getCartPaymentTypes()
                .zipWith(getDefaultPaymentMethod(), (paymentItems, defaultPaymentResponse) -> returnWithDefaultSelected(paymentItems, defaultPaymentResponse));
    }

    /**
     * Checks only the first item whose id equals the default id and leaves the other flags as they
     * were; with no match the list comes back unchanged.
     */
    private List<PaymentItem> returnWithDefaultSelected(List<PaymentItem> paymentItems, DefaultPaymentResponse defaultPaymentResponse) {
        for (PaymentItem p : paymentItems) {
            if (p.getId()
                 .equals(defaultPaymentResponse.getPaymentId())) {
                p.setChecked(true);
                break;
            }

        }
        return paymentItems;
    }


    public Observable<List<PaymentItem>> getPaymentTypes() {
        // Unwraps the response, converts only active entries, then caches the result before
        // passing it downstream.
        return answearApiService.getGeneralPayments()
                                .map(GeneralResponse::getData)
                                .map(PaymentListResponse::getPaymentResponseList)
                                .map(PaymentItemConverter::createPaymentItems)
                                .doOnNext(paymentTypeList -> this.paymentTypeList = paymentTypeList);
    }

    public Observable<List<PaymentItem>> getCartPaymentTypes() {
        // Same pipeline as getPaymentTypes, but disabled entries are dropped as well, and the
        // result goes to the cart cache.
        return answearApiService.getCartPayments()
                                .map(GeneralResponse::getData)
                                .map(PaymentListResponse::getPaymentResponseList)
                                .map(PaymentItemConverter::createPaymentItemsWithEnabledFlag)
                                .doOnNext(cartPaymentTypeList -> this.cartPaymentTypeList = cartPaymentTypeList);
    }

    private Observable<DefaultPaymentResponse> getDefaultPaymentMethod() {
        return answearApiService.getDefaultPayment()
                                .map(GeneralResponse::getData);
    }

    public Observable<PaymentItem> getPaymentForId(String paymentId) {
        // "gc" payments are only looked up in the cart payment list
        if (paymentTypeList != null && paymentTypeList.size() > 0 && !paymentId.equals("gc")) {
            // Linear search by id; when the general list is non-empty and the id is not "gc" but
            // matches nothing, the cart list is not searched and the error below is returned.
            for (PaymentItem paymentItem : paymentTypeList) {
                if (paymentItem.getId()
                               .equals(paymentId)) {
                    return Observable.just(paymentItem);
                }
            }
        } else {
            for (PaymentItem paymentItem : cartPaymentTypeList) {
                if (paymentItem.getId()
                               .equals(paymentId))
                    return Observable.just(paymentItem);

            }
        }
        // A missing id is reported as an error emission, not a thrown exception, so callers handle
        // it in onError.
        return Observable.error(new AnswearException(String.format(NO_PAYMENT_ERROR_MSG, paymentId)));
    }

    public Observable<Boolean> updatePaymentMethod(String paymentMethodId) {
        // doOnNext runs before map, so the cached selection is updated before subscribers receive
        // the success flag.
        return answearApiService.putDefaultPaymentMethod(paymentMethodId)
                                .doOnNext(generalResponse -> changePaymentSelection(generalResponse.isActionSuccess(), paymentMethodId))
                                .map(generalResponse -> generalResponse.isActionSuccess());
    }

    private void changePaymentSelection(boolean isActionSuccessful, String paymentMethodId) {
        // Only the general cache is touched; the cart list keeps its flags. Example: with A
        // checked, updating to B leaves A unchecked and B checked; an id matching nothing leaves
        // every item unchecked.
        if (isActionSuccessful && paymentTypeList.size() != 0) {
            for (PaymentItem p : paymentTypeList) {
                if (p.isChecked())
                    p.setChecked(false);
                if (p.getId()
                     .equals(paymentMethodId)) {
                    p.setChecked(true);
                }
            }
        }
    }
}
