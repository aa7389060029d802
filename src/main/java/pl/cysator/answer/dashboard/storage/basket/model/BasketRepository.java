/*
 * Keeps the shopping basket in step with either the server cart, when the user is signed in, or
 * the local store, when browsing as a guest. Signed-in paths call the API service, and the
 * converter turns each response into a Cart. Guest paths first change the local store, then
 * rebuild the cart by sending the stored products and discounts to the guest cart endpoint. Each
 * cart passes through saveBasket, which updates the shared basketProducts and basket fields,
 * checks the stored discount code against the cart, and pushes the new list to basketSubject.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutConverter;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.cart.CartResponse;
import pl.cysator.answer.common.api.model.cart.VariationItem;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.database.RealmBasketDiscounts;
import pl.cysator.answer.common.database.RealmBasketProduct;
import pl.cysator.answer.dashboard.storage.basket.model.store.RealmBasketStore;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * The fields below hold the shared basket state and subject, so every consumer has to work with
 * the same instance.
 */
@Singleton
public class BasketRepository {

    public static final String TAG = "BasketRepository";
    public static final String FIRST_ITEM_QUERY = "[0]";

    /**
     * Latest product list taken from a cart. It is swapped for the cart's own list on every save
     * rather than edited in place. It is package-private, so classes in this package can read it.
     */
    List<BasketProduct> basketProducts;
    /**
     * Seeded with the empty list from the constructor. As a BehaviorSubject it replays the latest
     * list to each new subscriber.
     */
    private Subject<List<BasketProduct>, List<BasketProduct>> basketSubject;
    private AnswearApiService apiService;
    /**
     * Last cart produced by convertCartResponseToModel.
     */
    private Cart cart;
    private CheckoutConverter converter;
    /**
     * Last basket built from a saved or empty cart. It is null until the first cart arrives, and
     * getSavedBasket returns it as is.
     */
    private Basket basket;
    private RealmBasketStore realmBasketStore;

    @Inject
    public BasketRepository(AnswearApiService apiService,
                            CheckoutConverter converter,
                            RealmBasketStore realmBasketStore) {
        this.basketProducts = new ArrayList<>();
        // The list must exist before this call, because it becomes the subject's initial value.
        this.basketSubject = BehaviorSubject.create(basketProducts);
        this.apiService = apiService;
        this.converter = converter;
        this.realmBasketStore = realmBasketStore;
    }

    /**
     * Signed in: asks the server to delete the product, passing 0 as the second argument, then
     * saves the returned cart. Guest: removes the product from the local store and reloads the
     * guest cart.
     */
    public Observable<Cart> removeFromBasket(StorageProductListModel product, boolean isLogged) {
        if (isLogged) {
            return saveBasketProducts(apiService.deleteItemsFromCart(product.getId(), 0));
        }
        return fetchCartFromDB(realmBasketStore.removeProduct(product.getId()));
    }

    private Observable<Cart> saveBasketProducts(Observable<GeneralResponse<CartResponse>> cartObservable) {

        // Does the conversion and save on the io scheduler and delivers on the main thread, then
        // applies the save step once more on the main thread.
        return convertCartResponseToModel(cartObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(saveBasket());
    }

    /**
     * Builds the step that stores a cart. It runs inside several chains that may be on different
     * threads, so the state swap is done under the repository's lock to keep the product list,
     * basket and emitted list from one cart together.
     */
    @NonNull
    private Func1<Cart, Observable<Cart>> saveBasket() {
        // Emits the lambda argument, so each caller receives the cart of its own request.
        return cart -> {
            synchronized (this) {
                basketProducts = cart.getBasketProducts();
                basket = new Basket(basketProducts, cart.getWarningMessage());
                // Runs before onNext. It subscribes through the main-thread scheduler, so the
                // discount-code check is scheduled rather than finished when observers get the
                // list.
                updateLocalDiscountsWithCart(cart);
                basketSubject.onNext(basketProducts);
            }
            return Observable.just(cart);
        };
    }

    /**
     * Loads the stored discounts and passes them, together with the cart, to updateWithLocalCard.
     * The result and any error are dropped, so a failed load leaves the stored code as it was and
     * does not interrupt the cart flow.
     */
    private void updateLocalDiscountsWithCart(Cart cart) {
        realmBasketStore.loadBasketDiscounts()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(basketDiscounts -> updateWithLocalCard(basketDiscounts, cart))
                .subscribe(basketDiscounts -> {
                }, throwable -> {
                });
    }

    // Drops the locally saved discount code when the cart no longer contains a code discount
    private Observable<RealmBasketDiscounts> updateWithLocalCard(RealmBasketDiscounts basketDiscounts, Cart cart) {
        // With no stored discounts or no stored code there is nothing to compare, and the input is
        // passed on unchanged.
        if (basketDiscounts != null) {
            if (basketDiscounts.getDiscountCode() != null) {
                boolean hasCodeDiscounts = false;
                // Example: a code is stored, but the cart only has ac and client_discount entries,
                // so hasCodeDiscounts stays false and the code is removed. A null cart discount
                // has the same result.
                if (cart.getDiscount() != null) {
                    for (SingleDiscount singleDiscount : cart.getDiscount().getSingleDiscounts()) {
                        if (singleDiscount.getDiscountType().equals(DiscountType.discount_code)) {
                            hasCodeDiscounts = true;
                            break;
                        }
                    }
                }
                if (!hasCodeDiscounts) {
                    // false selects the local-store branch of removeDiscountCode.
                    removeDiscountCode(false);
                }
            }
        }
        // Emits the input unchanged, possibly null; the subscriber ignores it.
        return Observable.just(basketDiscounts);
    }

    /**
     * Loads the cart for the current mode and saves it, then emits the basket field instead of the
     * cart. fetchBasketFromCart relies on saveBasket having run first in this chain.
     */
    public Observable<Basket> getBasket(boolean isLogged) {
        return fetchBasketFromCart(getCart(isLogged)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(saveBasket()));

    }

    /**
     * With stored products, asks the server to price a guest cart built from them and the stored
     * discounts. With none, skips the request and publishes an empty cart.
     */
    private Observable<Cart> loadCartForNotLogged(List<RealmBasketProduct> realmBasketProducts, RealmBasketDiscounts basketDiscounts) {
        if (realmBasketProducts.size() > 0) {
            return convertCartResponseToModel(apiService.getCartForGuest(
                    CheckoutConverter.createGuestCartObject(realmBasketProducts, basketDiscounts)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(saveBasket());
        } else {
            // The empty-cart path sets the state directly, without the discount-code check that
            // saveBasket performs.
            return createEmptyCart().doOnNext(cart -> {
                basketProducts = cart.getBasketProducts();
                basket = new Basket(basketProducts, cart.getWarningMessage());
                basketSubject.onNext(basketProducts);
            });
        }
    }

    @NonNull
    private Observable<Cart> createEmptyCart() {
        // An empty product list, every other constructor argument null, and 0.0 as the last one.
        return Observable.just(new Cart(new ArrayList<>(), null, null, null, null, null, null, null, null, null, 0.0));
    }

    /**
     * Ignores the emitted cart and emits the basket field as it is at that moment. That is null if
     * nothing was saved before.
     */
    private Observable<Basket> fetchBasketFromCart(Observable<Cart> getCartObservable) {
        return getCartObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Cart, Observable<Basket>>() {
                    @Override
                    public Observable<Basket> call(Cart cart) {
                        return Observable.just(basket);
                    }
                });
    }

    /**
     * Adds one unit of the given variant id to the server cart using form fields.
     * convertCartResponseToModel has already saved the cart; the doOnNext then sets the same
     * fields from that cart again.
     */
    public Observable<Cart> addProductAsLogged(int productId) {
        List<VariationItem> variationItems = new ArrayList<>();
        VariationItem variationItem = new VariationItem(String.valueOf(productId));
        variationItems.add(variationItem);

        return convertCartResponseToModel(apiService.addProductsToCart(createFieldMapFromVariant(productId)))
                .doOnNext(cart -> {
                    basketProducts = cart.getBasketProducts();
                    basket = new Basket(basketProducts, cart.getWarningMessage());
                    basketSubject.onNext(basketProducts);
                });
    }

    /**
     * Example: productId 42 gives {variations[0][id]=42, variations[0][quantity]=1}. There is only
     * the single entry at index 0, and the quantity is always 1.
     */
    private Map<String, String> createFieldMapFromVariant(int productId) {
        Map<String, String> query = new HashMap<>();
        query.put("variations[0][id]", String.valueOf(productId));
        query.put("variations[0][quantity]", String.valueOf(1));
        return query;
    }

    /**
     * Guest add: stores the variant and count locally, then rebuilds the cart from the store.
     */
    public Observable<Cart> addProductLocally(int variationId, int count) {
        return fetchCartFromDB(realmBasketStore.addProduct(variationId, count));
    }

    /**
     * Waits for a store write to emit its Integer and ignores the value, then loads the guest
     * cart, so the returned cart includes the write. Every guest change in this class uses this
     * path.
     */
    private Observable<Cart> fetchCartFromDB(Observable<Integer> integerObservable) {
        return integerObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Integer, Observable<Cart>>() {
                    @Override
                    public Observable<Cart> call(Integer rows) {
                        return getCart(false);
                    }
                });
    }

    public Observable<Cart> editBasketItem(int newVariationId, SimpleVariantModel simpleVariantModel, int newAmount, boolean isLogged) {
        if (isLogged) {
            return editProductAsLogged(newVariationId, simpleVariantModel, newAmount);
        }
        // The guest path passes the new variant id first and the current variant id second.
        return fetchCartFromDB(realmBasketStore.editProduct(newVariationId, simpleVariantModel.getVariantId(), newAmount));
    }

    /**
     * Guest-only edit that skips the isLogged choice; the new cart comes from fetchCartFromDB.
     */
    public Observable<Cart> editBasketLocalProduct(int variationId, int newVariationId, int newAmount) {
        return fetchCartFromDB(realmBasketStore.editProduct(variationId, newVariationId, newAmount));
    }

    private Observable<Cart> editProductAsLogged(int newVariationId, SimpleVariantModel simpleVariantModel, int newAmount) {
        // If the variant is unchanged, null is sent in place of the old id so that only the amount
        // changes. Example: 7 to 7 with amount 3 sends (7, null, 3), while 7 to 9 sends (9, 7, 3).
        if (newVariationId == simpleVariantModel.getVariantId()) {
            return saveBasketProducts(apiService.editCartVariant(newVariationId, null, newAmount));
        }
        return saveBasketProducts(apiService.editCartVariant(newVariationId, simpleVariantModel.getVariantId(), newAmount));
    }

    /**
     * Returns the subject itself, typed as an Observable. New subscribers get the latest list at
     * once, which is the empty list before any cart.
     */
    public Observable<List<BasketProduct>> observeBasketProductsChange() {
        return basketSubject;
    }

    /**
     * Signed in: fetches and saves the server cart. Guest: prices the stored products, or returns
     * an empty cart when there are none.
     */
    @NonNull
    public Observable<Cart> getCart(boolean isLogged) {
        if (isLogged) {
            return convertCartResponseToModel(apiService.getCart());
        }
        return loadLocalCart();
    }

    /**
     * Zips one emission of stored products with the stored discounts into loadCartForNotLogged,
     * which returns an Observable<Cart>. The pass-through flatMap unwraps it into the cart itself.
     */
    private Observable<Cart> loadLocalCart() {
        return realmBasketStore.loadBasket()
                .zipWith(realmBasketStore.loadBasketDiscounts(), BasketRepository.this::loadCartForNotLogged)
                .flatMap(new Func1<Observable<Cart>, Observable<Cart>>() {
                    @Override
                    public Observable<Cart> call(Observable<Cart> cartObservable) {
                        return cartObservable;
                    }
                });
    }

    /**
     * this.cart is set before saveBasket runs, so it holds the latest converted cart.
     */
    private Observable<Cart> convertCartResponseToModel(Observable<GeneralResponse<CartResponse>> call) {
        // Each response routed here updates the shared basket state and subject before the caller
        // receives the cart.
        return call.map(GeneralResponse::getData)
                .map(converter::convertCart)
                .doOnNext(cart -> {
                    this.cart = cart;
                })
                .flatMap(saveBasket());
    }

    /**
     * The server applies the change and returns the updated cart, which is converted and saved
     * like any other response.
     */
    public Observable<Cart> activateAcPoints() {
        return convertCartResponseToModel(apiService.useAcPoints());
    }

    public Observable<Cart> removeAcPoints() {
        return convertCartResponseToModel(apiService.removeAcPoints());
    }

    public Observable<Cart> activateDiscountCode(String code) {
        return convertCartResponseToModel(apiService.useDiscountCode(code));
    }

    /**
     * Checks a code against the stored guest products without saving anything. The stored
     * discounts are loaded for the zip but not sent. The raw response is returned, so the basket
     * state is left unchanged.
     */
    public Observable<GeneralResponse<CartResponse>> validateCode(String code) {
        return realmBasketStore.loadBasket()
                .zipWith(realmBasketStore.loadBasketDiscounts(), (realmBasketProducts, basketDiscounts) -> validateCode(realmBasketProducts, code))
                .flatMap(new Func1<Observable<GeneralResponse<CartResponse>>, Observable<GeneralResponse<CartResponse>>>() {
                    @Override
                    public Observable<GeneralResponse<CartResponse>> call(Observable<GeneralResponse<CartResponse>> generalResponseObservable) {
                        return generalResponseObservable;
                    }
                });
    }

    private Observable<GeneralResponse<CartResponse>> validateCode(List<RealmBasketProduct> realmBasketProducts, String code) {
        return apiService.getCartForGuest(CheckoutConverter.createGuestCartObjectForCodeValidation(realmBasketProducts, code));
    }

    /**
     * Guest: stores the code, then reloads the guest cart, which is built from the stored
     * discounts as well.
     */
    public Observable<Cart> activateCodeLocally(String code) {
        return fetchCartFromDB(realmBasketStore.saveDiscountCode(code));
    }

    /**
     * Signed in: the server removes the code. Guest: the local store drops it and the guest cart
     * is reloaded.
     */
    public Observable<Cart> removeDiscountCode(boolean isLogged) {
        if (isLogged) {
            return convertCartResponseToModel(apiService.removeDiscountCode());
        }
        return fetchCartFromDB(realmBasketStore.removeDiscountCart());
    }

    public Observable<Cart> activateGiftcard(String code) {
        return convertCartResponseToModel(apiService.useGiftCard(code));
    }

    /**
     * Works like validateCode, but builds a gift card validation cart; the result is likewise not
     * saved.
     */
    public Observable<GeneralResponse<CartResponse>> validateGiftcard(String code) {
        return realmBasketStore.loadBasket()
                .zipWith(realmBasketStore.loadBasketDiscounts(), (realmBasketProducts, basketDiscounts) -> validateGiftcard(realmBasketProducts, code))
                .flatMap(new Func1<Observable<GeneralResponse<CartResponse>>, Observable<GeneralResponse<CartResponse>>>() {
                    @Override
                    public Observable<GeneralResponse<CartResponse>> call(Observable<GeneralResponse<CartResponse>> generalResponseObservable) {
                        return generalResponseObservable;
                    }
                });
    }

    private Observable<GeneralResponse<CartResponse>> validateGiftcard(List<RealmBasketProduct> realmBasketProducts, String code) {
        return apiService.getCartForGuest(CheckoutConverter.createGuestCartObjectForGiftcardValidation(realmBasketProducts, code));
    }

    /**
     * Guest: stores the gift card code and reloads the guest cart.
     */
    public Observable<Cart> activateGiftcardLocally(String code) {
        return fetchCartFromDB(realmBasketStore.saveGiftcard(code));
    }

    public Observable<Cart> removeGiftcard(boolean isLogged) {
        if (isLogged) {
            return convertCartResponseToModel(apiService.removeGiftCard());
        }
        return fetchCartFromDB(realmBasketStore.removeGiftcard());
    }

    /**
     * Synchronous read of the last saved basket. It is null until a cart has been saved.
     */
    public Basket getSavedBasket() {
        return basket;
    }

    /**
     * Moves the guest basket into the signed-in cart. It zips the stored products with the stored
     * discounts and flattens the inner observable from mergeLocalBasket.
     */
    public Observable<Cart> mergeBaskets() {
        return realmBasketStore.loadBasket()
                .zipWith(realmBasketStore.loadBasketDiscounts(), BasketRepository.this::mergeLocalBasket)
                .flatMap(new Func1<Observable<Cart>, Observable<Cart>>() {
                    @Override
                    public Observable<Cart> call(Observable<Cart> cartObservable) {
                        return cartObservable;
                    }
                });
    }

    /**
     * With stored products, syncs them and the stored discounts to the server cart. The local
     * store is cleared only after a cart comes back, so a failed sync keeps the local items. With
     * no stored products, just loads the server cart.
     */
    private Observable<Cart> mergeLocalBasket(List<RealmBasketProduct> realmBasketProducts, RealmBasketDiscounts basketDiscounts) {
        if (realmBasketProducts.size() > 0) {
            return convertCartResponseToModel(apiService.syncCart(
                    CheckoutConverter.createGuestCartObject(realmBasketProducts, basketDiscounts)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(saveBasket()).doOnNext(cart -> clearLocalBasket());
        } else {
            return getCart(true);
        }
    }

    /**
     * Empties the local store through clearDB. It does not touch basketProducts, basket or the
     * subject.
     */
    public void clearLocalBasket() {
        realmBasketStore.clearDB();
    }
}
