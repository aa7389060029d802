/*
 * Keeps checkout state for one checkout scope: a cart loaded from the API service, and a
 * DeliveryCheckoutModel derived from it. The model holds addresses, the invoice choice, delivery,
 * region, pickup point and extra info. Reads are cache-first. Setters write into the model, first
 * building it from the cart when it does not exist yet. saveCart sends the model plus the cart's
 * selected payment id back to the server and replaces the cached cart with the reply. makeOrder
 * turns the server's order reply into a CheckoutResult using the cached cart.
 */
package pl.cysator.answer.checkout.model;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import javax.inject.Inject;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.checkout.di.PerCheckout;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;

import rx.Completable;
import rx.Observable;

@PerCheckout
public class CheckoutRepository {

    public static final String TAG = "CheckoutRepository";

    private AnswearApiService apiService;
    private DeliveryCheckoutModel deliveryCheckoutModel;
    /**
     * Last cart received from the server; null until getCartFromAPI, saveCart or removeFromBasket
     * emits one.
     */
    private Cart cart;
    private CheckoutConverter converter;
    /**
     * Pending load pipeline, handed out while non-null and reset to null when it emits, so the
     * next load after that builds a new one.
     */
    private Observable<Cart> cartObservable;
    /**
     * Plays the same hand-out-until-emission role as cartObservable, but for building the delivery
     * model.
     */
    private Observable<DeliveryCheckoutModel> selectedDeliveryCheckoutModelObservable;

    @Inject
    public CheckoutRepository(AnswearApiService apiService, CheckoutConverter converter) {
        this.apiService = apiService;
        this.converter = converter;
    }

    /**
     * Replaces the whole model and copies the selected delivery's id into the cached cart. Both
     * the cart and a selected delivery must already exist, since both are dereferenced here.
     */
    public Observable<DeliveryCheckoutModel> saveDeliveryCheckoutModel(DeliveryCheckoutModel deliveryCheckoutModel) {
        this.deliveryCheckoutModel = deliveryCheckoutModel;
        cart.setSelectedDeliveryItemId(deliveryCheckoutModel.getSelectedDelivery().getId());
        return Observable.just(deliveryCheckoutModel);
    }

    /**
     * With a cached cart, the id is written in place and that same cart is emitted; otherwise the
     * call falls through to loading the cart via getCart().
     */
    public Observable<Cart> savePaymentMethod(PaymentItem paymentItem) {
        if (cart != null) {
            cart.setSelectedPaymentItemId(paymentItem.getId());
            return Observable.just(cart);
        } else {
            return getCart();
        }
    }

    /**
     * Emits a single null when no cart is cached, so subscribers still get one onNext instead of
     * an empty stream.
     */
    public Observable<String> getSelectedPaymentMethodId() {
        if (cart != null) {
            return Observable.just(cart.getSelectedPaymentItemId());
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Reads straight from the model without loading it, so the model must exist before this is
     * called.
     */
    public Observable<String> getAdditionalInfo() {
        return Observable.just(deliveryCheckoutModel.getInfo());
    }

    /**
     * Cache-first: returns the stored cart if there is one, otherwise a network load through
     * getCartFromAPI.
     */
    @NonNull
    public Observable<Cart> getCart() {
        if (cart != null) {
            return Observable.just(cart);
        } else {
            return getCartFromAPI();
        }
    }

    @NonNull
    public Observable<Cart> getCartFromAPI() {
        // Reuses a pipeline built by an earlier call that has not emitted yet, instead of building
        // another.
        if (cartObservable == null) {
            cartObservable = apiService.getCart()
                    .map(GeneralResponse::getData)
                    .map(e -> converter.convertCart(e))
                    .doOnNext(cart -> {
                        this.cart = cart;
                        this.cartObservable = null;
                    });
        }

        return cartObservable;
    }

    /**
     * Setter pattern shared with saveOtherAddress, saveInvoice, saveDeliveryType, saveInfo and
     * saveDeliveryPointId. With a model present, the value is written at once. Otherwise, only
     * once the result is subscribed, the cart is loaded, parsed into a model, stored and then
     * updated. Either way the passed value is emitted back.
     */
    public Observable<InvoiceAddress> saveDefaultAddress(InvoiceAddress invoiceAddress) {
        if (deliveryCheckoutModel == null) {
            return getCart()
                    .map(this::parseAddresses)
                    .doOnNext(deliveryCheckoutModel -> {
                        // Another call may have stored a model between building this chain and its
                        // emission. Keeping that model means its earlier writes are not lost under
                        // a fresh one.
                        if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                        this.deliveryCheckoutModel.setDefaultAddress(invoiceAddress);
                    })
                    .map(deliveryCheckoutModel -> invoiceAddress);
        } else {
            deliveryCheckoutModel.setDefaultAddress(invoiceAddress);
            return Observable.just(invoiceAddress);
        }
    }


    public Observable<InvoiceAddress> saveOtherAddress(InvoiceAddress invoiceAddress) {
        if (deliveryCheckoutModel == null) {
            return getCart()
                    .map(this::parseAddresses)
                    .doOnNext(deliveryCheckoutModel -> {
                        if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                        this.deliveryCheckoutModel.setOtherAddress(invoiceAddress);
                    })
                    .map(deliveryCheckoutModel -> invoiceAddress);
        } else {
            deliveryCheckoutModel.setOtherAddress(invoiceAddress);
            return Observable.just(invoiceAddress);
        }
    }

    public Observable<InvoiceAddress> saveInvoice(InvoiceAddress invoiceAddress) {
        if (deliveryCheckoutModel == null) {
            return getCart()
                    .map(this::parseAddresses)
                    .doOnNext(deliveryCheckoutModel -> {
                        if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                        this.deliveryCheckoutModel.setInvoiceAddress(invoiceAddress);
                    })
                    .map(deliveryCheckoutModel -> invoiceAddress);
        } else {
            deliveryCheckoutModel.setInvoiceAddress(invoiceAddress);
            return Observable.just(invoiceAddress);
        }
    }

    /**
     * Changes only the model's selected delivery; the cart's selected delivery id is set
     * separately by saveDeliveryCheckoutModel.
     */
    public Observable<DeliveryItem> saveDeliveryType(DeliveryItem selectedDeliveryType) {
        if (deliveryCheckoutModel == null) {
            return getCart()
                    .map(this::parseAddresses)
                    .doOnNext(deliveryCheckoutModel -> {
                        if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                        this.deliveryCheckoutModel.setSelectedDelivery(selectedDeliveryType);
                    })
                    .map(deliveryCheckoutModel -> selectedDeliveryType);
        } else {
            deliveryCheckoutModel.setSelectedDelivery(selectedDeliveryType);
            return Observable.just(selectedDeliveryType);
        }
    }

    /**
     * The model flag is set right away, but the cart's invoice address changes only when the
     * Completable is subscribed, since getCart's chain runs then. The flag is set again at that
     * point, to cover a model built in the meantime.
     */
    public Completable setWantInvoice(boolean wantInvoice) {
        if (deliveryCheckoutModel != null) deliveryCheckoutModel.setInvoiceSelected(wantInvoice);
        return Completable.fromObservable(getCart()
                .map(cart1 -> {
                    cart1.getInvoiceAddress().setWant(wantInvoice);
                    if (deliveryCheckoutModel != null) deliveryCheckoutModel.setInvoiceSelected(wantInvoice);
                    return cart1;
                }));
    }

    /**
     * Callers arriving before the first emission receive the same pending chain. Once it emits,
     * the field is cleared and later calls get the stored model.
     */
    public Observable<DeliveryCheckoutModel> getDeliveryCheckoutModel() {
        if (deliveryCheckoutModel == null) {
            if (selectedDeliveryCheckoutModelObservable == null) {
                selectedDeliveryCheckoutModelObservable = getCart()
                        .map(this::parseAddresses)
                        .doOnNext(deliveryCheckoutModel -> {
                            if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                            this.selectedDeliveryCheckoutModelObservable = null;
                        });
            }
            return selectedDeliveryCheckoutModelObservable;
        } else {
            return Observable.just(deliveryCheckoutModel);
        }
    }

    /**
     * Emits null when either the model or its selected delivery is missing.
     */
    public Observable<String> getSelectedDeliveryItemId() {
        if (deliveryCheckoutModel != null && deliveryCheckoutModel.getSelectedDelivery() != null) {
            return Observable.just(deliveryCheckoutModel.getSelectedDelivery().getId());
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Sends the model's fields together with the cart's selected payment id, so the cart must be
     * loaded first. The reply replaces the cached cart and drops any pending load.
     */
    public Observable<Cart> saveCart() {
        return apiService.putCart(CheckoutConverter.createCartFieldMapFromCartModel(deliveryCheckoutModel, cart.getSelectedPaymentItemId()))
                .map(GeneralResponse::getData)
                .map(cartResponse -> converter.convertCart(cartResponse))
                .doOnNext(cart -> {
                    this.cart = cart;
                    this.cartObservable = null;
                });
    }

    /**
     * Follows the saveDefaultAddress pattern, written with an early return instead of an else.
     */
    public Observable<String> saveInfo(String additionalInfo) {
        if (deliveryCheckoutModel == null) {
            return getCart()
                    .map(this::parseAddresses)
                    .doOnNext(deliveryCheckoutModel -> {
                        if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                        this.deliveryCheckoutModel.setInfo(additionalInfo);
                    })
                    .map(deliveryCheckoutModel -> additionalInfo);
        }
        deliveryCheckoutModel.setInfo(additionalInfo);
        return Observable.just(additionalInfo);
    }

    /**
     * Billing, shipping and the shipping flag come from the argument; the rest come from
     * this.cart. On every caller's path these are the same object, because getCart either emits
     * the cached field or sets it before emitting.
     */
    private DeliveryCheckoutModel parseAddresses(Cart cart) {
        DeliveryCheckoutModel deliveryCheckoutModel = new DeliveryCheckoutModel(
                cart.getBillingAddress().getInvoiceAddress(),
                cart.getShippingAddress().getInvoiceAddress(),
                cart.getShippingAddress().isWant());
        deliveryCheckoutModel.setInfo(this.cart.getAdditionalInfo());
        deliveryCheckoutModel.setInvoiceAddress(this.cart.getInvoiceAddress().getInvoiceAddress());
        deliveryCheckoutModel.setInvoiceSelected(this.cart.getInvoiceAddress().isWant());
        return deliveryCheckoutModel;
    }

    /**
     * With no model, nothing is stored and a single null is emitted. Unlike the other setters,
     * this one never loads the cart.
     */
    public Observable<DeliveryCheckoutModel> saveSelectedRegion(Pair<String, String> selectedRegion) {
        if (deliveryCheckoutModel != null) deliveryCheckoutModel.setSelectedRegion(selectedRegion);
        return Observable.just(deliveryCheckoutModel);
    }

    public Observable<String> saveDeliveryPointId(String deliveryPointId) {
        if (deliveryCheckoutModel == null) {
            return getCart()
                    .map(this::parseAddresses)
                    .doOnNext(deliveryCheckoutModel -> {
                        if (this.deliveryCheckoutModel == null) this.deliveryCheckoutModel = deliveryCheckoutModel;
                        this.deliveryCheckoutModel.setDeliveryPointId(deliveryPointId);
                    })
                    .map(deliveryCheckoutModel -> deliveryPointId);
        } else {
            deliveryCheckoutModel.setDeliveryPointId(deliveryPointId);
            return Observable.just(deliveryPointId);
        }
    }

    /**
     * The server's cart reply replaces the cached cart.
     */
    public Observable<Cart> removeFromBasket(StorageProductListModel productModel) {
        return apiService.deleteItemsFromCart(productModel.getId(), 0)
                .map(GeneralResponse::getData)
                .map(cartResponse -> converter.convertCart(cartResponse))
                .doOnNext(cart -> {
                    this.cart = cart;
                });
    }

    /**
     * The converter also receives whichever cart is cached at the moment the reply is mapped.
     */
    public Observable<CheckoutResult> makeOrder() {
        return apiService.makeOrder()
                .map(GeneralResponse::getData)
                .map(model -> converter.convertOrderResult(model, this.cart));
    }

    public Observable<GeneralResponse> sendOrderTransactionNumber(String IdOrder, String transactionId) {
        return apiService.sendOrderTransactionNumber(IdOrder, transactionId);
    }

}
