/*
 * Drives a three-step checkout (delivery, payment, summary) and, when the view attaches, tries to
 * skip straight to the summary by restoring the user's saved defaults. A chain of Rx calls runs in
 * order: addresses, then delivery type, then pickup point when needed, then the gift-card check,
 * then payment method, then saving the cart. Each call works on the io scheduler and delivers on
 * the main thread. Any link that finds data missing or invalid calls loadCheckoutFromStart, which
 * shows the delivery step. The step index, the loaded delivery and payment lists, and the address
 * list are kept in fields that later links read.
 */
package pl.cysator.answer.checkout.mvp;

import androidx.core.util.Pair;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryPresenter;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.payment.mvp.PaymentCheckoutPresenter;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointsConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.delivery.VoivodshipModel;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the current step and moves the view between steps, both through the Next and Back
 * callbacks and through the automatic restore chain.
 */
public class CheckoutPresenter extends MvpPresenterImp<CheckoutMvp.CheckoutView> implements CheckoutMvp.CheckoutPresenter {

    public static final String TAG = "CheckoutPresenter";
    /**
     * The three step constants are the positions passed to view.setupFragment,
     * changeProgressPosition and setupTitleChange, so their order must match the view's steps.
     */
    public static final int DELIVERY_STEP_NUMBER = 0;
    public static final int PAYMENT_STEP_NUMBER = 1;
    public static final int SUMMARY_STEP_NUMBER = 2;
    /**
     * Step shown now; onNextClick reads it, and the restore chain sets it to SUMMARY_STEP_NUMBER
     * before the cart is saved.
     */
    private int currentProgressStep = DELIVERY_STEP_NUMBER;

    private DeliveryRepository deliveryRepository;
    private AddressRepository addressRepository;
    private PaymentRepository paymentRepository;
    private CheckoutRepository checkoutRepository;
    private UserRepository userRepository;
    private AddressValidator addressValidator;
    private AnswearPreferences preferences;

    /**
     * Cached by onDeliveriesLoaded; getSelectedDefaultDeliveryMethod reads it and expects it to be
     * set first.
     */
    private List<DeliveryItem> deliveryItems;
    private List<PaymentItem> paymentItems;
    /**
     * Filled by onDefaultAddressesLoaded; stays null until the address list arrives, and
     * isAnyDefaultAddressProvided treats null as no address.
     */
    private List<InvoiceAddress> userDefaultAddresses;

    @Inject
    public CheckoutPresenter(DeliveryRepository deliveryRepository, AddressRepository addressRepository, PaymentRepository paymentRepository, CheckoutRepository checkoutRepository, UserRepository userRepository, AddressValidator addressValidator, AnswearPreferences preferences) {
        this.deliveryRepository = deliveryRepository;
        this.addressRepository = addressRepository;
        this.paymentRepository = paymentRepository;
        this.checkoutRepository = checkoutRepository;
        this.userRepository = userRepository;
        this.addressValidator = addressValidator;
        this.preferences = preferences;
    }


    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Starts the restore chain on every attach.
        checkDeliveryStep();
    }

    private void checkDeliveryStep() {
        checkAddresses();
    }

    @Override
    public void onNextClick(String currentFragmentTag) {
        switch (currentProgressStep) {
            case DELIVERY_STEP_NUMBER: {
                if (currentFragmentTag.equals(CheckoutDeliveryPresenter.TAG)) {
                    currentProgressStep = PAYMENT_STEP_NUMBER;
                    setupFragment(currentProgressStep);
                }
                break;
            }
            case PAYMENT_STEP_NUMBER: {
                if (currentFragmentTag.equals(PaymentCheckoutPresenter.TAG)) {
                    currentProgressStep = SUMMARY_STEP_NUMBER;
                    setupFragment(currentProgressStep);
                }
                break;
            }
        }
    }

    @Override
    public void onBackFromFragment(int currentProgressStep) {
        // Goes to the step before the one passed in, e.g. 2 (summary) becomes 1 (payment); the
        // caller's value replaces the stored step.
        this.currentProgressStep = currentProgressStep - 1;
        setupFragment(this.currentProgressStep);
    }




    private void checkDeliveryType() {
        // Zips the delivery types with the cart so that the cart's saved choice can override the
        // repository's default checked flag before onDeliveriesLoaded sees the list.
        deliveryRepository.getCheckoutDeliveryTypesWithDefaultAccordingToEnabledFlag().zipWith(checkoutRepository.getCart(), (items, cart) -> {
            updateDeliveryItemSelection(items, cart.getSelectedDeliveryItemId());
            return items;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeliveriesLoaded, this::onError);
    }

    private void updateDeliveryItemSelection(List<DeliveryItem> items, String selectedDeliveryItemId) {
        // With no saved id the repository's own checked flags stay as they are. Otherwise only the
        // item whose id matches is checked, and if none matches, none is checked and the chain
        // restarts.
        if (selectedDeliveryItemId == null || selectedDeliveryItemId.isEmpty()) {
            return;
        }
        for (DeliveryItem item : items) {
            item.setChecked(item.getId().equals(selectedDeliveryItemId));
        }
    }

    /**
     * A checked item, whether restored from the cart or the repository default, is saved; with
     * none checked the user must pick a delivery, so the delivery step is shown.
     */
    private void onDeliveriesLoaded(List<DeliveryItem> deliveryItems) {
        this.deliveryItems = deliveryItems;
        final DeliveryItem selectedDefaultDeliveryMethod = getSelectedDefaultDeliveryMethod();
        if (selectedDefaultDeliveryMethod != null) {
            saveDefaultDeliveryMethod(selectedDefaultDeliveryMethod);
        } else {
            loadCheckoutFromStart();
        }
    }


    private DeliveryItem getSelectedDefaultDeliveryMethod() {
        // Returns the first checked item, or null for an empty list or no checked item.
        for (DeliveryItem deliveryItem : deliveryItems) {
           if (deliveryItem.isChecked()) {
               return deliveryItem;
           }
        }
        return null;
    }

    private void loadCheckoutFromStart() {
        // The step is reset as well as the fragment, so a later Next click starts from delivery.
        currentProgressStep = DELIVERY_STEP_NUMBER;
        setupFragment(DELIVERY_STEP_NUMBER);
    }

    private void saveDefaultDeliveryMethod(DeliveryItem selectedDefaultDeliveryItem) {
        checkoutRepository.saveDeliveryType(selectedDefaultDeliveryItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDefaultMethodSaved, this::onError);
    }

    private void onDefaultMethodSaved(DeliveryItem savedItem) {
        // Pickup-point deliveries also need a valid point before moving on; every other type goes
        // straight to the address and payment checks.
        if (savedItem.getDeliveryType() == DeliveryType.pickuppoint) {
            checkIfPickupPointExist(savedItem);
        } else {
            checkNextFields();
        }
    }

    private void checkIfPickupPointExist(DeliveryItem savedItem) {
        deliveryRepository.getDeliveryOptionsForId(savedItem.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeliveryOptionsLoaded, this::onError);
    }

    private void onDeliveryOptionsLoaded(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryOptions) {
        // The point id saved in the cart wins; the repository default is used only when the cart
        // has none.
        deliveryRepository.getDefaultDeliveryPoint().zipWith(checkoutRepository.getCart(), (defaultPointId, cart) -> {
            if (cart.getSelectedDeliveryItemPointId() != null) {
                return cart.getSelectedDeliveryItemPointId();
            }
            return defaultPointId;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pointId -> checkIfSelectedPointExist(deliveryOptions, pointId), this::onError);
    }

    private void checkIfSelectedPointExist(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryOptions, String pointId) {
        // A point id that is not among the loaded options, for example because the point was
        // removed, restarts checkout at delivery.
        DeliveryPointModel deliveryPoint = DeliveryPointsConverter.checkIfPointExist(deliveryOptions, pointId);
        if (deliveryPoint != null) {
            saveDefaultPointChoice(deliveryOptions, pointId, deliveryPoint);
        } else {
            loadCheckoutFromStart();
        }
    }

    private void saveDefaultPointChoice(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryOptions, String pointId, DeliveryPointModel pickupPoint) {
        final String regionName = DeliveryPointsConverter.fetchSelectedRegionLabel(deliveryOptions, pointId);
        final String pointLabel = DeliveryPointsConverter.createPointLabel(pickupPoint);
        // Mutates the model returned by the repository in place: the region pair is (region label,
        // point label) and the point id is stored with it, before the chain continues.
        checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deliveryCheckoutModel -> {
                    deliveryCheckoutModel.setSelectedRegion(new Pair<>(regionName, pointLabel));
                    deliveryCheckoutModel.setDeliveryPointId(pointId);
                    checkNextFields();

                }, this::onError);
    }

    private void checkNextFields() {
        // Continues only with a non-empty default address that passes validation. Only shops for
        // which isGiftCartFullPaymentCountryShop holds go through the extra gift-card check.
        if (isAnyCorrectDefaultAddressProvided()) {
            if (isGiftCartFullPaymentCountryShop()) {
                checkGiftCardFullPayment();
            } else {
                checkPaymentStep();
            }
        } else {
            //if address is empty it's not possible to deliver so it's needed to restart checkout
            loadCheckoutFromStart();
        }
    }

    private void checkGiftCardFullPayment() {
        checkoutRepository.getCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> {
                    // A cart fully covered by a gift card (amount 0 with a gift card present) is
                    // not restored to the summary and starts at delivery; e.g. amount 0 and no
                    // gift card still goes on to the payment step.
                    if (cart.getAmountToPay() == 0 && cart.getGiftCard() != null) {
                        loadCheckoutFromStart();
                    } else {
                        checkPaymentStep();
                    }
                }, this::onError);
    }

    private boolean isGiftCartFullPaymentCountryShop() {
        final String currentCartLocale = preferences.getSavedLocale();
        // True only for the saved locales "pl" and "cs"; a null locale gives false.
        return "pl".equals(currentCartLocale) || "cs".equals(currentCartLocale);
    }

    private void checkAddresses() {
        addressRepository.getUserAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invoiceAddresses -> onDefaultAddressesLoaded(invoiceAddresses), this::onError);
    }

    private void onDefaultAddressesLoaded(List<InvoiceAddress> invoiceAddresses) {
        // Stored before branching because isAnyDefaultAddressProvided and isDefaultAddressCorrect
        // read the field rather than the argument.
        userDefaultAddresses = invoiceAddresses;
        // Only saveDefaultAddresses continues the chain, through checkDeliveryType. Saving user
        // data without an address does not continue it.
        if (isAnyDefaultAddressProvided()) {
            saveDefaultAddresses(invoiceAddresses);
        } else if (userHasOtherData()){
            saveOtherDataWithoutAddress();
        }

        // Shows the delivery step when the default address is absent or invalid, or when the user
        // lacks an email or phone. The invoice address below is fetched in every case.
        if (!isAnyCorrectDefaultAddressProvided() || !userHasOtherData()) {
            loadCheckoutFromStart();
        }
        fetchInvoiceAddress();
    }

    private boolean isDefaultAddressCorrect() {
        // The entry flagged as default is validated. Callers check first that the list is non-empty.
        InvoiceAddress defaultAddress = findAddressWithDefaultFlag(userDefaultAddresses, 1);

        // Validation covers the address together with email, phone and the saved locale; only
        // isSuccess of the result is used.
        return addressValidator.validateInput(defaultAddress.getUserAddress(),
                defaultAddress.getEmailAddress(),
                defaultAddress.getPhoneNumber(),
                preferences.getSavedLocale()).isSuccess();
    }

    private void saveOtherDataWithoutAddress() {
        User user = userRepository.getUser();
        // Builds an address holding only the user's name, email and phone; the save result is
        // ignored and only failures are reported.
        UserAddress userAddress = new UserAddress(user.getFirstName(), user.getLastName());
        InvoiceAddress invoiceAddress = new InvoiceAddress(userAddress);
        invoiceAddress.setEmailAddress(user.getEmail());
        invoiceAddress.setPhoneNumber(user.getPhone());
        checkoutRepository.saveDefaultAddress(invoiceAddress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                }, this::onSavingError);
    }

    private boolean userHasOtherData() {
        // Requires both email and phone to be non-null; empty strings count as present.
        return userRepository.getUser().getEmail() != null && userRepository.getUser().getPhone() != null;
    }

    private void fetchInvoiceAddress() {
        addressRepository.getInvoiceAddress()
                .subscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInvoiceLoaded, this::onError);
    }

    private void onInvoiceLoaded(InvoiceAddress model) {
        // Copies the stored invoice address into the checkout; success needs no further action.
        checkoutRepository.saveInvoice(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {

        }, this::onError);
    }

    private void saveDefaultAddresses(List<InvoiceAddress> invoiceAddresses) {
        final InvoiceAddress defaultAddress = findAddressWithDefaultFlag(invoiceAddresses, 1);
        // The user's account email and phone overwrite those of the stored default address before
        // it is saved.
        defaultAddress.setEmailAddress(userRepository.getUser().getEmail());
        defaultAddress.setPhoneNumber(userRepository.getUser().getPhone());
        checkoutRepository.saveDefaultAddress(defaultAddress).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                success -> {
                    // The chain goes on to delivery only after the default address is saved, and
                    // only if the user has both email and phone.
                    if (userHasOtherData()) {
                        checkDeliveryType();
                    }
                }, this::onSavingError);

        // With two or more entries the non-default one is saved as the other address; with a
        // single entry only the default is saved.
        if (invoiceAddresses.size() > 1) {
            checkoutRepository.saveOtherAddress(findAddressWithDefaultFlag(invoiceAddresses, 0)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(c -> {
                    }, this::onSavingError);
        }
    }

    private InvoiceAddress findAddressWithDefaultFlag(List<InvoiceAddress> invoiceAddresses, int defaultFlag) {
        // Only the first two entries are looked at. E.g. with [A (isDefault 0), B (isDefault 1)],
        // flag 1 gives B and flag 0 gives A. A one-entry list returns that entry whatever the
        // flag.
        if (invoiceAddresses.size() > 1) {
            if (invoiceAddresses.get(0).getUserAddress().getIsDefault() == defaultFlag) {
                return invoiceAddresses.get(0);
            } else {
                return invoiceAddresses.get(1);
            }
        }
        return invoiceAddresses.get(0);
    }

    private void onSavingError(Throwable error) {
        onError(error);
    }

    private boolean isAnyCorrectDefaultAddressProvided() {
        return isAnyDefaultAddressProvided() && isDefaultAddressCorrect();
    }

    private boolean isAnyDefaultAddressProvided() {
        // Looks only at the first entry's address; an empty list or null field gives false, so
        // isDefaultAddressCorrect is never reached for it.
        return userDefaultAddresses != null && userDefaultAddresses.size() > 0 && userDefaultAddresses.get(0).getUserAddress().isNotEmpty();
    }

    private void checkPaymentStep() {
        // Same pattern as the delivery types: the cart's saved payment id overrides the repository
        // default before onPaymentsLoaded looks at the list.
        paymentRepository.getCartPaymentTypesWithDefault().zipWith(checkoutRepository.getCart(), (paymentItems, cart) -> {
            updateSelectedPaymentWithCartChoice(paymentItems, cart.getSelectedPaymentItemId());
            return paymentItems;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentsLoaded, this::onError);
    }

    private void updateSelectedPaymentWithCartChoice(List<PaymentItem> paymentItems, String selectedPaymentItemId) {
        if (selectedPaymentItemId == null || selectedPaymentItemId.isEmpty()) {
            return;
        }
        for (PaymentItem item : paymentItems) {
            item.setChecked(item.getId().equals(selectedPaymentItemId));
        }
    }

    private void onPaymentsLoaded(List<PaymentItem> paymentItems) {
        this.paymentItems = paymentItems;
        PaymentItem selectedPaymentItem = getSelectedPaymentItem();
        if (selectedPaymentItem != null) {
            // Set before the asynchronous save so that onCartSaved shows the summary when the cart
            // has been saved.
            currentProgressStep = SUMMARY_STEP_NUMBER;
            saveDefaultPaymentMethod(selectedPaymentItem);
        } else {
            loadCheckoutFromStart();
        }
    }

    private void saveDefaultPaymentMethod(PaymentItem paymentItem) {
        checkoutRepository.savePaymentMethod(paymentItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> onDefaultPaymentSaved(cart), this::onError);

    }

    private void onDefaultPaymentSaved(Cart cart) {
        // The cart passed in is not used; the saved cart is stored again, and only then is the
        // step shown.
        checkoutRepository.saveCart().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCartSaved, this::onCartError);
    }

    private void onCartSaved(Cart cart) {
        setupFragment(currentProgressStep);
    }

    private void onCartError(Throwable cause) {
        // A cart-save failure shows the delivery step instead of reporting the error through
        // onError.
        loadCheckoutFromStart();

    }

    private PaymentItem getSelectedPaymentItem() {
        for (PaymentItem paymentItem : paymentItems) {
            if (paymentItem.isChecked()) {
                return paymentItem;
            }
        }
        return null;
    }

    private void setupFragment(int position) {
        // Results that arrive after the view is detached are dropped without a message; the step
        // field has still been changed.
        if (isViewAttached()) {
            view.setupFragment(position);
            setupActivityProgressInfo(position);
        }
    }

    private void setupActivityProgressInfo(int position) {
        if (isViewAttached()) {
            view.changeProgressPosition(position);
            view.setupTitleChange(position);
        }
    }
}
