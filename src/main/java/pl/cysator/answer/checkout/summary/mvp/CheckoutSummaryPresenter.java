/*
 * Drives a checkout summary screen. When the view attaches, it loads the cart and, from it, the
 * selected payment method, the delivery and invoice addresses and each basket product's details.
 * All of these run on the io scheduler and are rendered on the main thread. User edits to delivery
 * type, payment method, addresses, invoice or comment go through the navigator, and each returns
 * through a callback that persists the change and reloads. Placing an order saves the cart and
 * then makes the order, retrying once on failure. It then either closes checkout for on-delivery
 * payment or starts an in-app or web view payment and reports its transaction number. The cart,
 * payment item and delivery model fields are filled asynchronously, and the handlers that read
 * them depend on those loads having finished.
 */
package pl.cysator.answer.checkout.summary.mvp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressBuilder;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.helpers.PaymentUtils;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentType;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentInformation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Activity-scoped presenter that keeps the loaded cart, payment item, delivery model and order
 * result as mutable state between asynchronous callbacks, and updates the view only while it is
 * attached, in most places.
 */
@PerActivity
public class CheckoutSummaryPresenter extends MvpPresenterImp<CheckoutSummaryMvp.CheckoutSummaryView>
        implements CheckoutSummaryMvp.CheckoutSummaryPresenter {

    public static final String TAG = "CheckoutSummaryPresenter";

    /**
     * API error codes that onCartError maps to view error states: a delivery and payment method
     * conflict, and a delivery type that does not fit the address postcode.
     */
    private static final int INCORRECT_DELIVERY_TYPE_CODE = 685;
    private static final int INCORRECT_DELIVERY_TYPE_WITH_POSTCODE = 687;
    /**
     * Separator constants used only by createPickupPointAddress to split and rejoin the region
     * address text.
     */
    private static final String COMMA = ",";
    private static final String NL = "\n";

    private final CheckoutRepository checkoutRepository;
    private final PaymentRepository paymentRepository;
    private final CheckoutNavigator checkoutNavigator;
    private final CheckoutDeliveryValidator deliveryValidator;
    private final AddressRepository addressRepository;
    private final UserRepository userRepository;

    /**
     * Last cart delivered to onCartLoaded; it stays null until the first load completes, which
     * onResumed uses to decide whether tracking must wait.
     */
    private Cart cart;
    /**
     * Selected payment method, null until onPaymentLoaded or onNewPaymentType sets it; proceeding
     * to payment stays disabled while it is null.
     */
    private PaymentItem paymentItem;
    private ResourceProvider resourceProvider;
    /**
     * Filled by onAddressesLoaded; the click handlers and hasInfo dereference it, so they expect
     * the address load to have finished first.
     */
    private DeliveryCheckoutModel deliveryCheckoutModel;
    private ProductRepository productRepository;
    /**
     * Rebuilt on every cart load by showProducts and filled by convertToBasketModelList; its size
     * decides whether proceeding to payment is allowed.
     */
    private ArrayList<StorageProductListModel> storageProductListModels;
    private AnswearMessagesProvider messagesProvider;
    /**
     * Set by onOrderSuccess and then read when starting payment, reporting the transaction number
     * and closing checkout.
     */
    private CheckoutResult checkoutResult;
    /**
     * One-shot retry guards: after the first failure of sending the transaction number or of
     * making the order, one retry is made, and a second failure shows the error dialog. Nothing
     * here resets them.
     */
    private boolean hasTransactionFailed = false;
    private boolean hasMakeOrderFailed = false;

    /**
     * True when onResumed ran before any cart was loaded, so the checkout-step tracking event is
     * sent from onCartLoaded instead.
     */
    private boolean shouldSendScreenShownInfo = false;
    /**
     * Kept so that onSendTransactionNumberError can resend the same number.
     */
    private String operationNumber;
    private AnswearPreferences preferences;

    @Inject
    public CheckoutSummaryPresenter(ResourceProvider resourceProvider,
                                    CheckoutRepository checkoutRepository,
                                    PaymentRepository paymentRepository,
                                    CheckoutNavigator checkoutNavigator,
                                    CheckoutDeliveryValidator deliveryValidator,
                                    ProductRepository productRepository,
                                    AnswearMessagesProvider messagesProvider,
                                    AddressRepository addressRepository,
                                    UserRepository userRepository,
                                    AnswearPreferences preferences) {
        this.resourceProvider = resourceProvider;
        this.checkoutRepository = checkoutRepository;
        this.paymentRepository = paymentRepository;
        this.checkoutNavigator = checkoutNavigator;
        this.deliveryValidator = deliveryValidator;
        this.productRepository = productRepository;
        this.messagesProvider = messagesProvider;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Every attach reloads the cart, which cascades into the payment, address and product
        // loads.
        loadCart();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    @Override
    public void onCommentsClick() {
        // hasInfo reads deliveryCheckoutModel, so this handler expects the addresses to be loaded;
        // both branches return the new text to onNewInfo for saving.
        if (hasInfo()) {
            checkoutNavigator.editInfo(deliveryCheckoutModel.getInfo(), this::onNewInfo);
        } else {
            checkoutNavigator.createInfo(this::onNewInfo);
        }
    }

    private boolean hasInfo() {
        return !TextUtils.isEmpty(deliveryCheckoutModel.getInfo());
    }

    @Override
    public void onDeliveryTypeClick() {
        checkoutNavigator.editDeliveryType(this::onDeliveryTypeChanged);
    }

    /**
     * The delivery item id is not used. The addresses are reloaded, the comment is redrawn from
     * the model held now (the reload is asynchronous), and the cart is saved so the server
     * recalculates the total.
     */
    private void onDeliveryTypeChanged(String deliveryItemId) {
        loadDeliveryAndInvoiceAddresses();
        showInfo(deliveryCheckoutModel.getInfo());
        updateCartAfterTypesChanged();
    }

    private void updateCartAfterTypesChanged() {
        // Saving the cart lets the server validate the new delivery or payment combination; the
        // outcome either clears the conflict state or shows one through onCartError.
        checkoutRepository.saveCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartUpdated, this::onCartError);
    }

    private void onCartError(Throwable throwable) {
        // Both codes are checked independently and the generic error handling always runs
        // afterwards, so a recognised code gets both its field error state and the common error
        // reporting.
        if (throwable instanceof AnswearApiException) {
            int code = ((AnswearApiException) throwable).getCode();
            if (code == INCORRECT_DELIVERY_TYPE_CODE) {
                view.showMethodsConflictErrorState();
            }
            if (code == INCORRECT_DELIVERY_TYPE_WITH_POSTCODE) {
                view.showDeliveryTypeAndAddressErrorState();
            }
        }
        super.onError(throwable);
    }

    private void onCartUpdated(Cart cart) {
        // A successful save clears any earlier method-conflict error and shows the recalculated
        // amount to pay.
        if (isViewAttached()) {
            view.clearMethodsConflictErrorState();
            view.showTotalAmountToPay(cart.getAmountToPay());
        }
    }

    @Override
    public void onEditPickupPointAddressClick() {
        checkoutNavigator.editDeliveryType(this::onDeliveryTypeChanged);
    }

    @Override
    public void onDeleteAction(StorageProductListModel product) {

        // Confirmation texts come from the messages provider under one action key; removal runs
        // only from the dialog's confirm callback.
        view.showConfirmationDialog(resourceProvider
                        .getString(R.string.confirm_removing_title),
                messagesProvider
                        .getActionMessage("CONFIRM_REMOVE_FROM_CART_MESSAGE"),
                messagesProvider.getActionTitle("CONFIRM_REMOVE_FROM_CART_MESSAGE"),
                messagesProvider.getActionNegativeTitle("CONFIRM_REMOVE_FROM_CART_MESSAGE"),
                () -> this.removeProductFromBasket(product));

    }

    private void removeProductFromBasket(StorageProductListModel product) {
        // The repository returns the updated cart, which goes to onCartLoaded, so the whole
        // summary and product list are redrawn after removal.
        checkoutRepository.removeFromBasket(product).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, this::onError);
    }

    @Override
    public void onEditDeliveryAddressClick() {
        // The currently selected delivery address is edited as OTHER_ADDRESS or DEFAULT_ADDRESS
        // depending on which one the model marks as selected; the result only triggers a cart
        // reload.
        InvoiceAddress address = deliveryCheckoutModel.getSelectedDeliveryAddress();
        checkoutNavigator.editUserAddress(address.getUserAddress(),
                (deliveryCheckoutModel.isOtherSelected()) ?
                        AddressType.OTHER_ADDRESS : AddressType.DEFAULT_ADDRESS,
                this::onNewAddress);
    }

    @Override
    public void onEditPurchaserDataClick() {
        checkoutNavigator.editUserAddress(deliveryCheckoutModel.getDefaultAddress().getUserAddress(),
                AddressType.DEFAULT_ADDRESS, this::onNewAddress);
    }

    @Override
    public void onCreateDeliveryAddressClick() {
        InvoiceAddress address = deliveryCheckoutModel.getSelectedDeliveryAddress();
        checkoutNavigator.createDefaultUserAddress(address.getUserAddress(),
                AddressType.DEFAULT_ADDRESS, this::onNewDefaultAddress);
    }

    /**
     * Both saves are fire-and-forget with only errors reported; loadCart starts at once, without
     * waiting for either save to finish.
     */
    private void onNewDefaultAddress(InvoiceAddress address) {
        addressRepository.saveUserAddressWithType(address, AddressType.DEFAULT_ADDRESS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(userAddress -> {
                    // Do nothing
                }, this::onError);
        // The phone from the new address is copied to the user only when the user has no phone
        // yet; an existing phone is left unchanged.
        if (userRepository.getUser().getPhone() == null) {
            User user = userRepository.getUser();
            user.setPhone(address.getPhoneNumber());
            userRepository.updateUser(user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(newUser -> {
                        // Do nothing
                    }, this::onError);
        }

        loadCart();
    }

    @Override
    public void saveWantInvoiceChoice(boolean invoiceSelected) {
        // The checkbox has already changed in the view, so success needs no action and only a
        // failure rolls it back.
        checkoutRepository.setWantInvoice(invoiceSelected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // do nothing
                }, error -> onInvoiceSelectedError(invoiceSelected));
    }

    /**
     * Rolls back to the opposite of the requested choice. For example, ticking the invoice (true)
     * and failing to save sets both the model and the checkbox to false.
     */
    private void onInvoiceSelectedError(boolean wantInvoice) {
        deliveryCheckoutModel.setInvoiceSelected(!wantInvoice);
        if (isViewAttached()) {
            view.showInvoiceSelection(!wantInvoice);
        }
    }

    @Override
    public void onInvoiceAddressClick() {
        InvoiceAddress invoiceAddress = deliveryCheckoutModel.getInvoiceAddress();

        // An existing invoice with address data is edited; a missing or empty one goes to the
        // create flow, and both return to onNewInvoice.
        if (invoiceAddress != null && invoiceAddress.hasAddressData()) {
            checkoutNavigator.editInvoice(invoiceAddress, this::onNewInvoice);
        } else {
            checkoutNavigator.createInvoice(this::onNewInvoice);
        }
    }

    @Override
    public void onPaymentTypeClick() {
        // With the "gc" payment id selected, the payment method cannot be changed; onPaymentLoaded
        // passes the same condition to the view as the editable flag.
        if (!cart.getSelectedPaymentItemId().equals("gc")) {
            checkoutNavigator.editPaymentType(paymentItem, this::onNewPaymentType);
        }
    }

    private void checkProceedPaymentAvailability() {
        if (isViewAttached()) {
            // Called from both onPaymentLoaded and showBasketProductList, so proceeding is enabled
            // only after both the payment item and at least one product are present, whichever
            // arrives last.
            view.changeProceedPaymentAvailability(cartContainsProducts() && paymentItem != null);
        }
    }

    private boolean cartContainsBillingData() {
        return deliveryCheckoutModel.getDefaultAddress().hasAddressWithPhoneData();
    }

    private boolean cartContainsProducts() {
        return storageProductListModels.size() > 0;
    }

    @Override
    public void proceedWithPayment(boolean termsAccepted) {
        // Validation covers the delivery model and the terms checkbox; only a valid form reaches
        // the save, which chains into makeOrder through onCartSaved.
        ValidationResult result = deliveryValidator.validate(deliveryCheckoutModel, termsAccepted);
        if (result.isSuccess()) {
            view.showLoading();
            checkoutRepository.saveCart().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCartSaved, this::onCartError);
        } else {
            handleValidationErrors(result);
        }
    }

    private void handleValidationErrors(ValidationResult result) {
        // The alert shows only the first message of the first error, so a failed result is
        // expected to hold at least one error with at least one message; all erroneous fields are
        // still highlighted.
        String alertMessage = result.getErrors().get(0).getErrors().get(0);
        view.showAlertView(alertMessage, false);
        highlightIncorrectFields(result.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> errors) {
        // Earlier error states are cleared first, so only the fields failing in this validation
        // stay marked; ids not listed below are ignored.
        view.clearFieldsErrorState();
        for (ValidationError error : errors) {
            int id = error.getFieldId();
            // Field ids: 7 terms and conditions, 24 invoice, 25 purchaser data
            switch (id) {
                case 7:
                    view.enableTermsAndConditionsFieldErrorState(true);
                    break;
                case 24:
                    view.enableInvoiceFieldErrorState(true);
                    break;
                case 25:
                    view.enablePurchaserDataFieldErrorState(true);
            }
        }
    }

    private void onCartSaved(Cart cart) {
        // The order is placed only after the cart save succeeded, so the server orders the cart as
        // currently shown.
        checkoutRepository.makeOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderSuccess, this::onOrderError);
    }

    private void onOrderError(Throwable error) {
        // After reporting the error, the cart is fetched from the API to decide between retrying
        // the order and showing the error dialog.
        super.onError(error);

        checkoutRepository.getCartFromAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartAfterErrorFetched, this::onCartAfterErrorLoadingError);
    }

    private void onCartAfterErrorLoadingError(Throwable throwable) {
        showBackToBasketOrderErrorDialog();
    }

    private void onCartAfterErrorFetched(Cart cart) {
        // A cart that still holds products gets exactly one retry of makeOrder. An empty or
        // missing basket, or a second failure, shows the dialog with the user's name, email and
        // phone.
        if (cart.getBasketProducts() != null && cart.getBasketProducts().size() > 0) {
            if (!hasMakeOrderFailed) {
                hasMakeOrderFailed = true;
                onCartSaved(cart);
            } else {
                showBackToBasketOrderErrorDialog();
            }
        } else {
            showBackToBasketOrderErrorDialog();
        }
    }

    private void showBackToBasketOrderErrorDialog() {
        if (isViewAttached()) {
            view.showOrderErrorDialog(userRepository.getUser().getFirstName(), userRepository.getUser().getEmail(), userRepository.getUser().getPhone());
            view.hideLoading();
        }
    }

    @Override
    public void onBackToBasketClick() {
        checkoutNavigator.closeCheckoutWith(null);
    }

    private void onOrderSuccess(CheckoutResult checkoutResult) {
        this.checkoutResult = checkoutResult;
        if (isViewAttached()) {
            view.sendTrackerProductsInfo(checkoutResult, cart);
        }
        // On-delivery orders need no online payment, so checkout closes with the result; every
        // other payment type goes to startPayment.
        if (paymentItem.getPaymentType().ordinal() == PaymentType.on_delivery.ordinal()) {
            if (isViewAttached()) view.hideLoading();
            checkoutNavigator.closeCheckoutWith(checkoutResult);
        } else {
            startPayment();
        }
    }

    private void startPayment() {

        // The saved locale decides the payment path: "pl" starts the in-app payment process, and
        // any other locale opens the order's payment URL in a web view.
        if ("pl".equals(preferences.getSavedLocale())) {
            createDotPayPaymentProcess();
        } else {
            showPaymentWebview(checkoutResult.getPaymentUrl());
        }
    }

    private void createDotPayPaymentProcess() {
        // Converting the float through its string form keeps the decimal digits as printed. For
        // example, 19.99f widened directly gives 19.989999771118164, while through the string it
        // gives 19.99.
        Double amount = Double.valueOf(String.valueOf(
                Float.valueOf(checkoutResult.getAmount())
        ));
        PaymentInformation paymentData = PaymentUtils.createPaymentProcessData(
                amount, checkoutResult);
        
        if (isViewAttached()) {
            view.startPaymentProcess(paymentData);
            view.hideLoading();
        }
    }

    private void showPaymentWebview(String paymentUrl) {
        // Nothing is shown when the order result has no payment URL.
        if (isViewAttached() && paymentUrl != null) {
            view.showPaymentWebview(paymentUrl);
        }
    }

    @Override
    public void onTransactionSuccess(String operationNumber) {
        this.operationNumber = operationNumber;
        // The operation number from the payment process is sent together with the order id;
        // success closes checkout with the order result.
        checkoutRepository.sendOrderTransactionNumber(checkoutResult.getOrderId(), operationNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSendTransactionSuccess, this::onSendTransactionNumberError);
    }

    private void onSendTransactionNumberError(Throwable throwable) {
        // The first failure resends the stored number. The flag is set before that retry's outcome
        // arrives, because the result is delivered asynchronously, so a second failure shows the
        // error dialog.
        if (!hasTransactionFailed) {
            onTransactionSuccess(operationNumber);
            hasTransactionFailed = true;
        } else {
            Timber.i("SENDING TRANSACTION ID AFTER DOTPAY FAILED...");
            showBackToBasketOrderErrorDialog();
        }
    }

    @Override
    public void onTransactionFailed() {
        showBackToBasketOrderErrorDialog();
    }

    private void onSendTransactionSuccess(GeneralResponse generalResponse) {
        checkoutNavigator.closeCheckoutWith(checkoutResult);
    }

    @Override
    public void onWebViewPaymentFinished() {
        checkoutNavigator.closeCheckoutWith(checkoutResult);
    }

    @Override
    public void loadCart() {
        // The cached cart from the repository is used here, unlike the API fetch in onOrderError.
        checkoutRepository.getCart().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, this::onCartLoadingError);
    }

    @Override
    public void onResumed() {
        // If the cart is already loaded, the tracking event is sent now; otherwise it is deferred
        // to onCartLoaded through the flag.
        if (cart != null) {
            view.sendActionCheckoutSummaryStepWithBasket(cart.getBasketProducts());
            shouldSendScreenShownInfo = false;
        } else {
            shouldSendScreenShownInfo = true;
        }
    }

    /**
     * The simple values are shown synchronously. Payment, addresses and product details load in
     * parallel, and each renders its own part when it arrives.
     */
    private void onCartLoaded(Cart cart) {
        this.cart = cart;

        showInfo(cart.getAdditionalInfo());
        showAmountToPay(cart.getAmountToPay());
        showTotalProductsValue(cart.getProductsTotalValue());
        loadPayment(cart);
        loadDeliveryAndInvoiceAddresses();
        showProducts();

        if (shouldSendScreenShownInfo) {
            view.sendActionCheckoutSummaryStepWithBasket(cart.getBasketProducts());
            shouldSendScreenShownInfo = false;
        }
    }

    private void showProducts() {
        List<BasketProduct> products = cart.getBasketProducts();
        // A fresh list is created before the asynchronous load, so checkProceedPaymentAvailability
        // never sees it null once a cart has loaded.
        storageProductListModels = new ArrayList<>();
        loadProductDetails(products);
    }

    private void loadProductDetails(List<BasketProduct> products) {
        // concatMap keeps the details in basket order, so zipping with the same list pairs each
        // detail with its own basket product. Any single failure fails the whole list.
        Observable.from(products)
                .subscribeOn(Schedulers.io())
                .concatMap(basketProduct -> productRepository.loadProductDetails(basketProduct.getProductId(),
                        basketProduct.getVariationId()).subscribeOn(Schedulers.io()))
                .zipWith(Observable.from(products), (productDetailModel, basketProduct) ->
                        applyVariants(productDetailModel, basketProduct))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProductDetailsApplied, this::onProductDetailsError);
    }

    private void onProductDetailsError(Throwable throwable) {
        onError(throwable);
        // After a details failure, the list shown is the one created empty by showProducts, so no
        // products are shown and proceeding stays disabled.
        showBasketProductList();
    }

    /**
     * Each variant of the loaded product becomes a SimpleVariantModel. The basket product passed
     * in is modified and the same instance is returned for the zip.
     */
    private BasketProduct applyVariants(ProductDetailModel productDetailModel, BasketProduct basketProduct) {
        List<ProductVariant> productVariantList = productDetailModel.getProductVariantList();
        List<SimpleVariantModel> variantModels = new ArrayList<>();
        for (ProductVariant variant : productVariantList) {
            variantModels.add(new SimpleVariantModel(
                    variant.getSizeAttribute(),
                    variant.getColorAttribute(),
                    1,
                    variant.getCount(),
                    variant.getProductInfo().getId(),
                    variant.getProductInfo().getPrice(),
                    variant.getFirstImageUrl()));
        }
        basketProduct.setVariantModels(variantModels);
        return basketProduct;
    }

    private void onProductDetailsApplied(List<BasketProduct> basketProducts) {
        convertToBasketModelList(basketProducts);
    }

    private void convertToBasketModelList(List<BasketProduct> basketProducts) {
        storageProductListModels.clear();
        for (BasketProduct basketProduct : basketProducts) {
            StorageProductListModel product = new StorageProductListModel(basketProduct);
            // The variant model is chosen from the product's variants by its variation id and
            // carries the basket count.
            product.setProductVariantModel(ProductVariantModel.fromVariantList(basketProduct.getVariantModels(),
                    basketProduct.getVariationId(), basketProduct.getCount()));
            storageProductListModels.add(product);
        }
        showBasketProductList();
    }

    private void showBasketProductList() {
        if (isViewAttached()) {
            view.hideLoading();
            view.showProducts(this.storageProductListModels);
            checkProceedPaymentAvailability();
        }
    }

    private void showTotalProductsValue(float totalProductsValue) {
        if (isViewAttached()) {
            view.showTotalProductsValue(totalProductsValue);
        }
    }

    private void showAmountToPay(float amountToPay) {
        if (isViewAttached()) {
            view.showTotalAmountToPay(amountToPay);
        }
    }

    private void showInfo(String info) {
        // Any other case, with the view attached, shows the empty placeholder, so an empty or null
        // comment clears what was shown before.
        if (isViewAttached() && !TextUtils.isEmpty(info)) {
            view.showInfo(info);
        } else {
            if (isViewAttached()) {
                view.showEmptyInfo();
            }
        }
    }

    private void showInvoice(InvoiceAddress invoice) {
        if (isViewAttached()) {
            // The invoice text is drawn only when an invoice exists, while the invoice checkbox
            // always follows the model once it is loaded.
            if (invoice != null) {
                view.showInvoice(createInvoiceString(invoice));
            }
            if (deliveryCheckoutModel != null) {
                view.showInvoiceSelection(deliveryCheckoutModel.isInvoiceSelected());
            }
        }
    }

    private void loadPayment(Cart cart) {
        paymentRepository.getPaymentForId(cart.getSelectedPaymentItemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentLoaded, this::onError);
    }

    private void loadDeliveryAndInvoiceAddresses() {
        checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddressesLoaded, this::onError);
    }

    private void onAddressesLoaded(DeliveryCheckoutModel deliveryCheckoutModel) {
        // The model is stored before drawing, since the courier and pickup views read it again
        // through getSelectedAddress and createPickupPointAddress.
        this.deliveryCheckoutModel = deliveryCheckoutModel;
        showDeliveryType(deliveryCheckoutModel.getSelectedDelivery());
        showInvoice(deliveryCheckoutModel.getInvoiceAddress());
    }

    private String createInvoiceString(InvoiceAddress invoice) {
        return AddressBuilder.invoiceAddress(invoice).toString();
    }

    private void showDeliveryType(DeliveryItem selectedDelivery) {
        if (selectedDelivery != null) {
            // Only courier and pickup-point types draw anything; any other type leaves the
            // delivery section unchanged.
            switch (selectedDelivery.getDeliveryType()) {
                case delivery:
                    showCourierDelivery(selectedDelivery);
                    break;
                case pickuppoint:
                    showReceptionDelivery(selectedDelivery);
                    break;
            }
        }
    }

    private void showCourierDelivery(DeliveryItem selectedDelivery) {
        UserAddress selectedAddress = getSelectedAddress();
        String address = createAddressString(selectedAddress);
        if (isViewAttached()) {
            view.showAddress(address);
            view.showDeliveryType(createDeliveryTypeString(selectedDelivery));

        }
    }

    private UserAddress getSelectedAddress() {
        // The "other" address is used when the model marks it as selected, otherwise the default
        // address.
        return (deliveryCheckoutModel.isOtherSelected()) ?
                deliveryCheckoutModel.getOtherAddress().getUserAddress()
                : deliveryCheckoutModel.getDefaultAddress().getUserAddress();
    }

    private String createPhoneString(UserAddress address) {
        return AddressBuilder.userAddress(address).phoneInfoToString();
    }

    private String createAddressString(UserAddress address) {
        return AddressBuilder.userAddress(address).toString();
    }

    @NonNull
    private String createDeliveryTypeString(DeliveryItem selectedDelivery) {
        return createTypeItem(selectedDelivery.getName(), selectedDelivery.getPrice());
    }

    @NonNull
    private String createTypeItem(String name, float price) {
        // The price is formatted with two decimals in the default locale, with no space before the
        // bracket. For example, "Courier" at 12.5 gives "Courier(12.50" plus the currency string
        // and ")", and a decimal-comma locale gives "12,50".
        return name + String.format(Locale.getDefault(),
                "(%.2f%s)", price, resourceProvider.getString(R.string.currency));
    }

    private void onCartLoadingError(Throwable throwable) {
        super.onError(throwable);
    }

    private void onPaymentLoaded(PaymentItem paymentItem) {
        this.paymentItem = paymentItem;
        if (isViewAttached()) {
            // The second argument makes the payment row editable for every id except "gc".
            view.showPayment(createPaymentTypeString(paymentItem),
                    !paymentItem.getId().equals("gc"));
        }
        checkProceedPaymentAvailability();
    }

    private void onNewAddress(InvoiceAddress invoice) {
        loadCart();
    }

    @NonNull
    private String createPaymentTypeString(PaymentItem paymentItem) {
        return paymentItem.getName();
    }

    private void showReceptionDelivery(DeliveryItem selectedDelivery) {
        if (isViewAttached()) {
            view.showDeliveryType(createDeliveryTypeString(selectedDelivery));
            String selectedRegion = createPickupPointAddress(selectedDelivery);
            view.showPickupPointAddress(selectedRegion);
            // Purchaser data is shown only when the default address has both address and phone
            // data.
            if (cartContainsBillingData()) {
                view.showPurchaserData(
                        createPhoneString(deliveryCheckoutModel.getDefaultAddress().getUserAddress()));
            }
        }
    }

    private String createPickupPointAddress(DeliveryItem selectedDelivery) {
        // The region text is expected to contain a comma followed by one separator character. For
        // example, "Main St 5, 00-001 City" becomes the delivery name, "Main St 5" and "00-001
        // City" on three lines.
        String address = deliveryCheckoutModel.getSelectedRegion().second;

        return selectedDelivery.getName() + NL
                + address.substring(0,
                address.indexOf(COMMA)) + NL
                + address.substring(address.indexOf(COMMA) + 2,
                address.length());
    }

    private void onNewInvoice(InvoiceAddress invoiceAddress) {
        loadCart();
        // A cart reload refreshes the invoice, and the view records a successful invoice data
        // event.
        view.sendEventAddInvoiceDataSuccess();
    }

    private void onNewPaymentType(String paymentTypeId) {
        paymentRepository.getPaymentForId(paymentTypeId)
                .concatMap(item -> savePaymentModel(item).ignoreElements().map(saved -> item)
                        .concatWith(Observable.just(item)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentItem -> {
                    this.paymentItem = paymentItem;
                    if (isViewAttached()) {
                        view.showPayment(createPaymentTypeString(paymentItem),
                                !paymentTypeId.equals("gc"));
                    }
                    checkProceedPaymentAvailability();
                    // After the local payment state is updated, the cart is saved so the server
                    // validates the new combination and returns the new total.
                    updateCartAfterTypesChanged();
                }, Throwable::printStackTrace);
    }

    private Observable<Cart> savePaymentModel(PaymentItem paymentItem) {
        return checkoutRepository.savePaymentMethod(paymentItem);
    }

    private void onNewInfo(String info) {
        checkoutRepository.saveInfo(info).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInfoSaved, this::onLoadingInfoError);
    }

    private void onInfoSaved(String info) {
        // The model keeps the saved text so that hasInfo and later edits see it; the view shows it
        // or the empty placeholder.
        if (deliveryCheckoutModel != null) {
            deliveryCheckoutModel.setInfo(info);
        }
        if (!isViewAttached()) return;
        view.hideLoading();
        if (hasInfo()) {
            view.showInfo(info);
        } else {
            view.showEmptyInfo();
        }
    }

    private void onLoadingInfoError(Throwable throwable) {
        onError(throwable);
    }

    @Override
    public void onTermsCheckboxCheckedChange(boolean termsAccepted) {
    }
}
