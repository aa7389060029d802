/*
 * Drives the basket screen. Cart and basket requests go through BasketRepository on an IO thread,
 * and their results come back on the Android main thread, where they update the attached view. A
 * cart result sets the Ac-points, discount-code and gift-card states and the totals. It then
 * rebuilds the product rows from the repository's saved basket by loading each product's details.
 * Every action that changes the cart (codes, gift cards, Ac points, edits, removals, moving to the
 * closet) shows loading, calls the repository and passes the returned cart to onCartLoaded. The
 * cached user, basket and row list hold the last completed load, and later clicks read them.
 */
package pl.cysator.answer.dashboard.storage.basket.mvp;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.cart.CartResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.storage.basket.model.Basket;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.basket.model.DiscountType;
import pl.cysator.answer.dashboard.storage.basket.model.SingleDiscount;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.staticArticles.model.ArticleModel;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BasketPresenter extends MvpPresenterImp<BasketMvp.BasketView> implements BasketMvp.BasketPresenter {

    private UserRepository userRepository;
    private ProductRepository productRepository;
    private ClosetRepository closetRepository;
    private BasketRepository basketRepository;
    private AnswearMessagesProvider messagesProvider;
    private ResourceProvider resourceProvider;
    private ArticlesMessagesRepository articlesRepository;

    /**
     * Basket from the most recent onBasketLoaded. Checkout analytics and the favorite action read
     * its products.
     */
    private Basket basket;
    /**
     * Rows shown in the list. They are rebuilt from scratch on each basket load, and the edit,
     * cancel, save and click handlers flip flags on them or read them.
     */
    private List<StorageProductListModel> storageProductListModels;
    /**
     * Cached by reloadData and refreshBasket only. checkAcDiscountOption uses it, so a login
     * change is not seen until one of those runs again.
     */
    private User user;
    /**
     * One-shot flag. refreshBasket sets it, and the first cart delivered while a view is attached
     * sends the checkout-step analytics and clears it.
     */
    private boolean shouldSendShownScreenAnalytics = false;

    @Inject
    public BasketPresenter(UserRepository userRepository,
                    ProductRepository productRepository,
                    ClosetRepository closetRepository,
                    BasketRepository basketRepository,
                    AnswearMessagesProvider messagesProvider,
                    ResourceProvider resourceProvider,
                    ArticlesMessagesRepository articlesRepository) {
        this.userRepository = userRepository;
        this.productRepository = productRepository;
        this.closetRepository = closetRepository;
        this.basketRepository = basketRepository;
        this.messagesProvider = messagesProvider;
        this.resourceProvider = resourceProvider;
        this.articlesRepository = articlesRepository;

        // Starts the basket load before any view exists. showLoading then does nothing, and
        // onViewAttached later loads the cart as well.
        loadProductsInBasket();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        reloadData();
    }

    @Override
    public void reloadData() {
        // Refreshing the cached user before loadCart matters, because onCartLoaded uses it to
        // decide whether Ac points can be offered.
        user = userRepository.getUser();
        loadCart();
        checkBasketAlert();

        if (isViewAttached()) {
            view.setupLoggedInState(user != null, user != null && user.isInAc());
        }
    }

    private void checkBasketAlert() {
        // Whether the article is active decides if the alert banner is shown or hidden. Its
        // content is shown as-is.
        articlesRepository.getArticle("mapi-stocktaking")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBasketAlertLoaded, this::onError);
    }

    private void onBasketAlertLoaded(ArticleModel model) {
        if (isViewAttached()) {
            if (model.isActive()) {
                view.showBasketAlert(model.getContent());
            } else {
                view.hideBasketAlert();
            }
        }
    }

    @Override
    public void loadCart() {
        showLoading();

        basketRepository.getCart(userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, this::onError);
    }

    /**
     * Results arriving after the view detached are dropped entirely, including the basket rebuild
     * and the pending analytics.
     */
    private void onCartLoaded(Cart cart) {

        if (isViewAttached()) {

            checkAcDiscountOption(cart);
            setupDiscounts(cart);
            // The product rows come from the repository's saved basket rather than from the cart.
            // That is why every cart update also rebuilds the list.
            onBasketLoaded(basketRepository.getSavedBasket());


            view.showAmountToPay(cart.getAmountToPay());
            view.showDeliveryCostToPay(cart.getShippingCost());
            view.showItemsTotalValue(cart.getProductsTotalValue());

            if (shouldSendShownScreenAnalytics) {
                view.sendActionCheckoutBasketStepWithBasket(cart.getBasketProducts());
                shouldSendShownScreenAnalytics = false;
            }

        }
    }


    /**
     * Discounts and the gift card are decided independently. A cart with no discount list, or an
     * empty one, resets both the code and Ac-points states to not activated.
     */
    private void setupDiscounts(Cart cart) {
        if (isViewAttached()) {
            if (cart.getDiscount() != null && cart.getDiscount().getSingleDiscounts().size() > 0) {
                displayDiscounts(cart);
            } else {
                view.showDiscountCodeNotActivatedState();
                view.showAcDiscountNotActivatedState();
            }
            if (cart.getGiftCard() != null) {
                view.showGiftcardUsedView(cart.getGiftCard().getGiftcardCode());
            } else {
                view.showGiftcardNotActivatedState();
            }
        }
    }

    /**
     * Only switches on "used" states for the types present. Other discount types are ignored, and
     * a type missing from the list is not reset here.
     */
    private void displayDiscounts(Cart cart) {
        for (SingleDiscount discount : cart.getDiscount().getSingleDiscounts()) {
            if (discount.getDiscountType() == DiscountType.ac) {
                view.showAcPointsUsedView();
            } else if (discount.getDiscountType() == DiscountType.discount_code) {
                view.showDiscountCodeUsedView(discount.getDiscountName());
            }
        }

    }

    /**
     * A total of -1 means no Ac points are offered. For example, a club member with 250 points
     * sees 250, while the same member with -1 sees the option hidden, as does a guest.
     */
    private void checkAcDiscountOption(Cart cart) {
        if (user != null && user.isInAc() && cart != null && cart.getTotalAcPoints() != -1) {
            view.showAcAvailableDiscount(cart.getTotalAcPoints());
        } else {
            view.hideAcDiscount();
        }
    }

    private void onRemoveFromCartError(Throwable e) {
        onError(e);
    }

    /**
     * API exceptions become a message looked up by their error code. Any other throwable,
     * including the plain ones built by the validation handlers below, goes to the base class.
     */
    @Override
    protected void onError(Throwable e) {
        if (e instanceof AnswearApiException) {
            if (isViewAttached()) {
                view.hideLoading();
                view.showAlertView(messagesProvider.getErrorMessage(((AnswearApiException) e).getCode()), false);
            }
        } else {
            super.onError(e);
        }
    }

    @Override
    public void onLogInClick() {
        view.showLoginView(resourceProvider.getString(R.string.login_empty_basket_screen_name), "Log in (EmptyBasket)");
    }

    @Override
    public void onCheckAnswearClubDetailsClick() {
        view.openAnswearClubView();
    }

    /**
     * Fetches the basket, logged in or guest, and feeds it to onBasketLoaded. That in turn loads
     * product details for every item.
     */
    private void loadProductsInBasket() {
        showLoading();

        basketRepository.getBasket(userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBasketLoaded, this::onError);


    }

    private void showLoading() {
        if (isViewAttached()) {
            view.showLoading();
        }
    }

    @Override
    public void useAcPoints() {
        showLoading();

        basketRepository.activateAcPoints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAcPointsActivated, this::onError);
    }

    /**
     * The returned cart updates the totals and discount states first. The basket is then fetched
     * again so the rows reflect the new prices.
     */
    private void onAcPointsActivated(Cart cart) {
        onCartLoaded(cart);
        loadProductsInBasket();
    }

    @Override
    public void useDiscountCode(String code) {
        showLoading();

        // Logged-in users activate the code on the server in one call. Guests first validate it,
        // and only a successful validation activates it locally.
        if (userRepository.isUserLoggedIn()) {
            basketRepository.activateDiscountCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCodeActivated, this::onError);
        } else {
            basketRepository.validateCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleDiscountValidation(code), this::onError);
        }
    }

    /**
     * Builds a callback that keeps the entered code, so a successful validation can activate that
     * same code locally. A failed validation is turned into a plain Throwable.
     */
    @NonNull
    private Action1<GeneralResponse<CartResponse>> handleDiscountValidation(String code) {
        return generalResponse -> {
            if (generalResponse.isActionSuccess()) {
                onCodeValid(code);
            } else {
                onError(new Throwable("Nieprawidlowy kod"));
            }
        };
    }

    private void onCodeValid(String code) {
        basketRepository.activateCodeLocally(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCodeActivated, this::onError);
    }

    private void onCodeActivated(Cart cart) {
        onCartLoaded(cart);
        loadProductsInBasket();
    }

    @Override
    public void useGiftcard(String code) {
        showLoading();

        // Same two paths as discount codes: server activation when logged in,
        // validate-then-activate-locally for guests.
        if (userRepository.isUserLoggedIn()) {
            basketRepository.activateGiftcard(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onGiftcardActivated, this::onError);
        } else {
            basketRepository.validateGiftcard(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleGiftcardValidation(code), this::onError);
        }
    }

    @NonNull
    private Action1<GeneralResponse<CartResponse>> handleGiftcardValidation(String code) {
        return generalResponse -> {
            if (generalResponse.isActionSuccess()) {
                onGiftcardValid(code);
            } else {
                onError(new Throwable("Nieprawidlowy kod giftcard"));
            }
        };
    }

    private void onGiftcardValid(String code) {
        basketRepository.activateGiftcardLocally(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftcardActivated, this::onError);
    }

    private void onGiftcardActivated(Cart cart) {
        onCartLoaded(cart);
        loadProductsInBasket();
    }

    @Override
    public void deleteAcPoints() {
        showLoading();

        basketRepository.removeAcPoints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAcPointsCanceled, this::onError);
    }

    /**
     * The not-activated state is set after onCartLoaded, so it overrides whatever setupDiscounts
     * displayed for this cart.
     */
    private void onAcPointsCanceled(Cart cart) {
        onCartLoaded(cart);
        loadProductsInBasket();
        if (isViewAttached()) {
            view.hideLoading();
            view.showAcDiscountNotActivatedState();
        }
    }

    @Override
    public void deleteDiscountCode() {
        showLoading();

        basketRepository.removeDiscountCode(userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCodeCanceled, this::onError);
    }

    private void onCodeCanceled(Cart cart) {
        onCartLoaded(cart);
        loadProductsInBasket();

        if (isViewAttached()) {
            view.hideLoading();
            view.showDiscountCodeNotActivatedState();
        }
    }

    @Override
    public void deleteGiftcard() {
        showLoading();

        basketRepository.removeGiftcard(userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftcardCanceled, this::onError);
    }

    private void onGiftcardCanceled(Cart cart) {
        onCartLoaded(cart);
        loadProductsInBasket();

        if (isViewAttached()) {
            view.hideLoading();
            view.showGiftcardNotActivatedState();
        }
    }

    /**
     * Logged-in users without a non-empty phone number are sent to the user-data screen instead of
     * checkout. Guests trigger the login-step analytics and then the login screen.
     */
    @Override
    public void onButtonGoToCheckoutClick() {

        if (userRepository.isUserLoggedIn()) {
            if (userContainsPhoneNumber()) {
                view.showCheckoutView();
            } else {
                view.showUserDataView();
            }
        } else {
            view.sendActionCheckoutLogInStepWithBasket(basket.getBasketProducts());
            view.showLoginView(resourceProvider.getString(R.string.login_basket_checkout_screen_name),
                    "Log in (BasketCheckout)");
        }
    }

    private boolean userContainsPhoneNumber() {
        return userRepository.getUser().getPhone() != null && !userRepository.getUser().getPhone().isEmpty();
    }

    /**
     * The passed row is not used. Every row is made clickable and non-edited again, which ends any
     * edit in progress.
     */
    @Override
    public void onCancelAction(StorageProductListModel storageProductListModel) {
        for (StorageProductListModel model : storageProductListModels) {
            model.setClickable(true);
            model.setEdited(false);
        }
        view.refresh();
    }

    @Override
    public void onDeleteAction(StorageProductListModel storageProductListModel) {
        view.showConfirmationDialog(resourceProvider.getString(R.string.confirm_removing_title),
                messagesProvider.getActionMessage("CONFIRM_REMOVE_FROM_CART_MESSAGE"),
                messagesProvider.getActionTitle("CONFIRM_REMOVE_FROM_CART_MESSAGE"),
                messagesProvider.getActionNegativeTitle("CONFIRM_REMOVE_FROM_CART_MESSAGE"),
                () -> onRemoveFromBasketConfirmed(storageProductListModel));
    }

    private void onRemoveFromBasketConfirmed(StorageProductListModel storageProductListModel) {
        showLoading();
        basketRepository.removeFromBasket(storageProductListModel, userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, this::onRemoveFromCartError);
    }

    /**
     * Rows are matched by id. The edited row keeps its clickable flag, while every other row
     * leaves edit mode and becomes unclickable until cancel or a reload.
     */
    @Override
    public void onEditAction(StorageProductListModel storageProductListModel) {
        for (StorageProductListModel model : storageProductListModels) {
            if (model.getId() == storageProductListModel.getId()) {
                model.setEdited(true);
            } else {
                model.setEdited(false);
                model.setClickable(false);
            }
        }
        view.refresh();
    }

    /**
     * If another row already holds the newly selected variant, the user must confirm the merge.
     * Only the confirm callback sends the update. For example, rows with variants 10 and 12 where
     * the second is switched to 10 ask first; switching it to 14 updates at once.
     */
    @Override
    public void onSaveAction(StorageProductListModel storageProductListModel) {
        if (checkIfProductAlreadyExists(storageProductListModel)) {
            view.showConfirmationDialog(resourceProvider.getString(R.string.confirm_merging_title),
                    messagesProvider.getActionMessage("CONFIRM_MERGING_PRODUCT_IN_CART_MESSAGE"),
                    messagesProvider.getActionTitle("CONFIRM_MERGING_PRODUCT_IN_CART_MESSAGE"),
                    messagesProvider.getActionNegativeTitle("CONFIRM_MERGING_PRODUCT_IN_CART_MESSAGE"),
                    () -> updateProductInBasket(storageProductListModel));
        } else {
            updateProductInBasket(storageProductListModel);
        }
    }

    private void updateProductInBasket(StorageProductListModel storageProductListModel) {
        showLoading();

        // Sends the row id, the chosen variant and the count. A successful response is treated
        // like any other cart result.
        basketRepository.editBasketItem(storageProductListModel.getId(), storageProductListModel.getSelectedVariant(), storageProductListModel.getCount(), userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, e -> onUpdateError(e, storageProductListModel));
    }

    /**
     * The error is shown first. Logged-in users then reload the cart from the server, while guests
     * get the edit applied locally. A failure there is only reported.
     */
    private void onUpdateError(Throwable e, StorageProductListModel storageProductListModel) {
        onError(e);
        if (userRepository.isUserLoggedIn()) {
            loadCart();
        } else {
            // Guests keep their basket locally, so apply the edit there instead
            basketRepository.editBasketLocalProduct(storageProductListModel.getSelectedVariant().getVariantId(), storageProductListModel.getId(), storageProductListModel.getCount())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCartLoaded, this::onError);
        }
    }

    /**
     * Identity comparison skips the row being saved, so a row never counts as a duplicate of
     * itself. Only selected variant ids are compared.
     */
    private boolean checkIfProductAlreadyExists(StorageProductListModel storageProductListModel) {
        for (StorageProductListModel model : storageProductListModels) {
            if (model != storageProductListModel && model.getSelectedVariant().getVariantId() == storageProductListModel.getSelectedVariant().getVariantId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing happens, not even the loading indicator, when the row has no matching basket
     * product.
     */
    @Override
    public void onFavoriteAction(StorageProductListModel storageProductListModel) {
        BasketProduct product = getProductForListItem(storageProductListModel);

        if (product != null) {
            showLoading();
            // The steps run in sequence: load the details, add that variation to the closet, then
            // remove the item from the basket. A failure at any step stops the later ones, so the
            // item stays in the basket if the closet add fails.
            productRepository.loadProductDetails(product.getProductId(), product.getVariationId())
                    .subscribeOn(Schedulers.io())
                    .flatMap(productDetailModel -> closetRepository.addProductToCloset(userRepository.isUserLoggedIn(), Arrays.asList(product.getVariationId()), productDetailModel, "priceASC"))
                    .flatMap(productsList -> basketRepository.removeFromBasket(storageProductListModel, userRepository.isUserLoggedIn()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cart -> {
                        onCartLoaded(cart);
                        showMovedToClosetAlert();
                    }, this::onRemoveFromCartError);
        }
    }

    /**
     * Finds the basket product by comparing its variation id with the row id. Returns null if none
     * matches.
     */
    private BasketProduct getProductForListItem(StorageProductListModel storageProductListModel) {
        for (BasketProduct basketProduct : basket.getBasketProducts()) {
            if (basketProduct.getVariationId() == storageProductListModel.getId()) {
                return basketProduct;
            }
        }
        return null;
    }

    /**
     * The rows are emptied at once, but they are filled only after the asynchronous detail loads
     * finish. The warning alert does not wait for them.
     */
    private void onBasketLoaded(Basket basket) {
        this.basket = basket;
        List<BasketProduct> basketProducts = basket.getBasketProducts();

        storageProductListModels = new ArrayList<>();
        loadProductDetails(basketProducts);

        if (basket.getWarningMessage() != null && isViewAttached()) {
            view.showAlertView(basket.getWarningMessage(), true);
        }
    }

    private void showMovedToClosetAlert() {
        if (isViewAttached()) {
            view.showAlertView(messagesProvider.getActionMessage("MOVED_TO_SAFE_MESSAGE"), true);
        }
    }

    /**
     * concatMap keeps the detail results in basket order, so zipWith pairs each result with the
     * basket product at the same position. For example, [p1, p2] gives applyVariants(d1, p1) and
     * applyVariants(d2, p2). toList emits once, after all have finished. One failed detail load
     * sends the whole chain to onError and leaves the rows empty. An empty basket emits an empty
     * list, which leads to the empty screen.
     */
    private void loadProductDetails(List<BasketProduct> basketProducts) {
        Observable.from(basketProducts)
                .subscribeOn(Schedulers.io())
                .concatMap(basketProduct -> productRepository.loadProductDetails(basketProduct.getProductId(), basketProduct.getVariationId())
                        .subscribeOn(Schedulers.io()))
                .zipWith(Observable.from(basketProducts), this::applyVariants)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProductDetailsApplied, this::onError);
    }

    /**
     * Each row's variant picker is built from the variants attached by applyVariants, with the
     * basket's variation id and count preselected.
     */
    private void convertToBasketModelList(List<BasketProduct> basketProducts) {
        storageProductListModels.clear();
        for (BasketProduct product : basketProducts) {
            StorageProductListModel storageProductListModel = new StorageProductListModel(product);
            storageProductListModel.setProductVariantModel(ProductVariantModel.fromVariantList(product.getVariantModels(), product.getVariationId(), product.getCount()));

            storageProductListModels.add(storageProductListModel);
        }
        showBasketProductList();
    }

    private void showBasketProductList() {
        if (isViewAttached()) {
            view.hideLoading();
            view.showBasketProducts(storageProductListModels);
            adjustViewIfEmpty();
        }
    }

    /**
     * The empty screen is shown in addition to the (empty) list. Nothing here hides it once
     * products exist again.
     */
    private void adjustViewIfEmpty() {
        if (storageProductListModels.size() == 0) {
            view.showEmptyScreen();
        }
    }

    private void onProductDetailsApplied(List<BasketProduct> basketProducts) {
        convertToBasketModelList(basketProducts);

        if (isViewAttached()) {
            view.refresh();
            view.hideLoading();
        }
    }

    /**
     * Only available variants are kept. The basket product is changed in place and returned, which
     * lets zipWith pass it straight on to toList.
     */
    private BasketProduct applyVariants(ProductDetailModel productDetailModel, BasketProduct basketProduct) {
        List<ProductVariant> productVariantList = productDetailModel.getProductVariantList();

        List<SimpleVariantModel> variantModels = new ArrayList<>();

        for (ProductVariant productVariant : productVariantList) {
            if (productVariant.isAvailable())
                variantModels.add(new SimpleVariantModel(
                        productVariant.getSizeAttribute(),
                        productVariant.getColorAttribute(),
                        1,
                        productVariant.getCount(),
                        productVariant.getProductInfo().getId(),
                        productVariant.getProductInfo().getPrice(),
                        productVariant.getFirstImageUrl()));
        }

        basketProduct.setVariantModels(variantModels);
        return basketProduct;
    }

    /**
     * Same work as reloadData, but it also arms the one-shot analytics flag before the cart load
     * that consumes it.
     */
    @Override
    public void refreshBasket(boolean shouldSendShownScreenAnalytics) {
        user = userRepository.getUser();
        this.shouldSendShownScreenAnalytics = shouldSendShownScreenAnalytics;
        loadCart();

        checkBasketAlert();
        if (isViewAttached()) {
            view.setupLoggedInState(user != null, user != null && user.isInAc());
        }
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    /**
     * Passes two parallel lists in row order: product ids and selected variant ids. For example,
     * rows (5, variant 51) and (7, variant 72) give [5, 7] and [51, 72].
     */
    @Override
    public void onProductClicked(StorageProductListModel model) {
        view.showProductDetails(model.getProductId(), model.getId(), getProductsIds(storageProductListModels), getVariationsIds(storageProductListModels));
    }

    private List<Integer> getProductsIds(List<StorageProductListModel> models) {
        List<Integer> ids = new ArrayList<>();

        for (StorageProductListModel model : models) {
            ids.add(model.getProductId());
        }

        return ids;
    }

    /**
     * Uses each row's currently selected variant, which can differ from the row id while an edit
     * is unsaved.
     */
    private List<Integer> getVariationsIds(List<StorageProductListModel> models) {
        List<Integer> ids = new ArrayList<>();

        for (StorageProductListModel model : models) {
            ids.add(model.getSelectedVariant().getVariantId());
        }

        return ids;
    }

}
