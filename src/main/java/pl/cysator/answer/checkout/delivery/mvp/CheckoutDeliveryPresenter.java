/*
 * Drives the checkout delivery step. It loads the delivery types, checks the one already saved or
 * saves a default one, shows the list, and later validates the saved address. On next it looks up
 * the chosen type, saves it, revalidates the checkout model, fills in a missing default delivery
 * type and address, then saves the cart and navigates on. Repository work runs on the io scheduler
 * and results arrive on the Android main thread, so the boolean flags are only touched there.
 * Failures go through onError, which marks the checked delivery section and the address as wrong
 * for two API error codes before the base handling.
 */
package pl.cysator.answer.checkout.delivery.mvp;

import android.os.Handler;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItemConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class CheckoutDeliveryPresenter extends MvpPresenterImp<CheckoutDeliveryMvp.CheckoutDeliveryView> implements CheckoutDeliveryMvp.CheckoutDeliveryPresenter {

    /**
     * API error code on which onError puts the checked delivery section into error state.
     */
    private static final int INCORRECT_DELIVERY_TYPE_CODE = 685;
    /**
     * API error code on which onError marks both the checked delivery section and the selected
     * address field as wrong.
     */
    private static final int INCORRECT_DELIVERY_TYPE_WITH_POSTCODE = 687;
    /**
     * Given to the navigator as this step's identity when moving on.
     */
    public static final String TAG = "CheckoutDeliveryPresenter";
    private DeliveryRepository deliveryRepository;
    private CheckoutRepository checkoutRepository;
    private AddressRepository addressRepository;
    private UserRepository userRepository;

    private ResourceProvider provider;
    /**
     * Section models built from deliveryItems; highlightSelectedDeliveryMethodAsIncorrect changes
     * them in place. Null until the first list is loaded.
     */
    private List<SectionModel> deliveryList;
    /**
     * Items last shown, searched by id for the info dialog; null until a list is loaded.
     */
    private List<DeliveryItem> deliveryItems;
    private CheckoutNavigator navigator;
    private CheckoutDeliveryValidator deliveryValidator;

    /**
     * The two error flags and the two wasSaving flags together gate canGoNext. After the default
     * saves, navigation happens only when no save is pending and none has failed.
     */
    private boolean addressErrorOccured;
    private boolean deliveryTypeErrorOccured;
    /**
     * Set when the constructor's fetch finds a default address with address data; while true, no
     * default address is saved.
     */
    private boolean isAnyAddressProvided;
    /**
     * Becomes true when a stored selection matches a loaded item, or when a default type has been
     * saved; nothing here sets it back to false.
     */
    private boolean isAnyDeliverySelected;
    private boolean wasSavingAddressStarted;
    private boolean wasSavingDeliveryStarted;

    private Subscription loadedAddressesSubscription;
    /**
     * Model from the constructor's fetch; stays null until that fetch completes, and the delayed
     * address check skips while it is null.
     */
    private DeliveryCheckoutModel deliveryCheckoutModel;


    @Inject
    public CheckoutDeliveryPresenter(DeliveryRepository deliveryRepository,
                                     CheckoutRepository checkoutRepository,
                                     AddressRepository addressRepository,
                                     ResourceProvider provider,
                                     CheckoutNavigator navigator,
                                     CheckoutDeliveryValidator deliveryValidator,
                                     UserRepository userRepository) {
        this.deliveryRepository = deliveryRepository;
        this.checkoutRepository = checkoutRepository;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.provider = provider;
        this.navigator = navigator;
        this.deliveryValidator = deliveryValidator;
        // Starts an asynchronous fetch from the constructor. isAnyAddressProvided and
        // deliveryCheckoutModel are set only when it completes, so code running earlier sees false
        // and null.
        checkIfAddressesAreProvided();
    }

    private void checkIfAddressesAreProvided() {
        checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((deliveryCheckoutModel) ->
                        onFetchedToCheckState(deliveryCheckoutModel), (e) -> onError(e));
    }

    private void onFetchedToCheckState(DeliveryCheckoutModel deliveryCheckoutModel) {
        // A default address object without address data counts as not provided.
        isAnyAddressProvided = deliveryCheckoutModel.getDefaultAddress() != null && deliveryCheckoutModel.getDefaultAddress().hasAddressData();
        this.deliveryCheckoutModel = deliveryCheckoutModel;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // zipWith pairs the list with the saved selected id, so matching items are checked before
        // the list is handled. Errors here go through onError.
        deliveryRepository.getCheckoutDeliveryTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(checkoutRepository.getSelectedDeliveryItemId(), (deliveries, selectedDelivery) -> {
                    checkSelectedItem(deliveries, selectedDelivery);
                    return deliveries;
                })
                .subscribe((deliveries) -> onDeliveryListLoaded(deliveries), this::onError);
    }

    /**
     * Marks every item whose id equals the saved id as checked. A null saved id leaves all items
     * and the flag unchanged.
     */
    private void checkSelectedItem(List<DeliveryItem> deliveries, String selectedDelivery) {
        if (selectedDelivery != null) {
            for (DeliveryItem deliveryItem : deliveries) {
                if (deliveryItem.getId().equals(selectedDelivery)) {
                    deliveryItem.setChecked(true);
                    isAnyDeliverySelected = true;
                }
            }
        }
    }

    /**
     * With a stored choice, the zipped list is shown directly. Otherwise a second list with a
     * default applied is requested and shown instead.
     */
    private void onDeliveryListLoaded(List<DeliveryItem> deliveries) {

        if (isAnyDeliverySelected) {
            onDeliveryListWithChoiceLoaded(deliveries);
        } else {
            fetchDeliveryWithDefaultIfNotSelected();
        }
    }

    private void fetchDeliveryWithDefaultIfNotSelected() {
        if (!isAnyDeliverySelected) {
            // subscribeOn applies to the whole subscription whatever its position after observeOn,
            // so results still arrive on the main thread.
            deliveryRepository.getCheckoutDeliveryTypesWithDefaultAccordingToEnabledFlag()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((deliveryList) -> checkIfItemSelected(deliveryList),
                            (e) -> onError(e));
        }
    }

    /**
     * Each checked item starts its own save, and each successful save shows the list. With exactly
     * one checked item, the list is shown once, after the save. With no checked item, or a null
     * list, the list is shown at once without a selection.
     */
    private void checkIfItemSelected(List<DeliveryItem> deliveryList) {
        if (deliveryList != null) {
            boolean isItemSelected = false;
            for (DeliveryItem deliveryItem : deliveryList) {
                if (deliveryItem.isChecked()) {
                    isItemSelected = true;
                    saveDefaultDeliveryType(deliveryItem, deliveryList);
                }
            }
            if (!isItemSelected) {
                onDeliveryListWithChoiceLoaded(deliveryList);
            }
        } else {
            onDeliveryListWithChoiceLoaded(deliveryList);
        }
    }

    private void saveDefaultDeliveryType(DeliveryItem item, List<DeliveryItem> deliveryList) {
        checkoutRepository.saveDeliveryType(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((deliveryItem) -> {
                    // The flag is set before showing, so the view is told that a selection exists.
                    isAnyDeliverySelected = true;
                    onDeliveryListWithChoiceLoaded(deliveryList);
                }, (e) -> onError(e));
    }

    private void onDeliveryListWithChoiceLoaded(List<DeliveryItem> deliveryItems) {
        this.deliveryItems = deliveryItems;
        // The items and their section models are replaced together, so lookups and highlighting
        // work on the list the view shows.
        this.deliveryList = DeliveryItemConverter.createDeliveryList(provider, deliveryItems);
        if (isViewAttached()) {
            view.showDeliveryList(deliveryItems, deliveryList, isAnyDeliverySelected);
        }
        // new Handler() binds to the current thread's Looper, here the main thread. After 500 ms
        // it validates the saved default address and shows any errors; a missing or empty address
        // is not checked.
        new Handler().postDelayed(() -> {
            if (deliveryCheckoutModel != null &&
                    deliveryCheckoutModel.getDefaultAddress() != null &&
                    deliveryCheckoutModel.getDefaultAddress().getUserAddress() != null &&
                    deliveryCheckoutModel.getDefaultAddress().getUserAddress().isNotEmpty()) {
                ValidationResult validationResult = deliveryValidator.validateAddress(deliveryCheckoutModel);
                if (!validationResult.isSuccess()) {
                    handleValidationErrors(validationResult);
                }
            }

        }, 500);

    }

    /**
     * For each item with the given id, shows its alternative title in a dialog and logs an info
     * event. Does nothing while the view is detached.
     */
    @Override
    public void onShowAdditionalInfoClick(String deliveryId) {
        if (isViewAttached()) {
            for (DeliveryItem deliveryItem : deliveryItems) {
                if (deliveryItem.getId().equals(deliveryId)) {
                    view.showDialogWithInfo(deliveryItem.getAlternativeTitle());
                    view.sendDeliveryAreaInfoDisplayedEvent(deliveryItem.getName());
                }
            }
        }
    }

    @Override
    public void onDeliveryTypeChanged(String itemId) {
        // Selecting a type only logs an event and stores the type. The saved value is not used;
        // only errors reach onError.
        fetchDeliveryForId(itemId)
                .subscribe((deliveryItem) -> onSelectedTypeLoaded(deliveryItem), (e) -> onError(e));
    }

    /**
     * Both the selection flow and the next flow look the item up in the cart by id before saving
     * it.
     */
    private Observable<DeliveryItem> fetchDeliveryForId(String itemId) {
        return deliveryRepository.getDeliveryFromCartForId(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onSelectedTypeLoaded(DeliveryItem deliveryItem) {
        if (isViewAttached()) {
            view.sendDeliveryMethodSelectedEvent(deliveryItem.getName());
        }
        saveDeliveryTypeSelectionInModel(deliveryItem)
                .subscribe((savedDeliveryItem) -> {

                }, (e) -> onError(e));
    }

    private Observable<DeliveryItem> saveDeliveryTypeSelectionInModel(DeliveryItem deliveryItem) {
        return checkoutRepository.saveDeliveryType(deliveryItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts a chain: look up the item, save it as the selected type, reload the checkout model,
     * then validate it and either navigate or fill in missing defaults first.
     */
    @Override
    public void onNextClick(String deliveryId) {
        fetchDeliveryForId(deliveryId)
                .subscribe((deliveryItem) -> onSelectedDeliveryTypeLoaded(deliveryItem), this::onError);
    }

    private void onSelectedDeliveryTypeLoaded(DeliveryItem deliveryItem) {
        saveDeliveryTypeSelectionInModel(deliveryItem)
                .subscribe((deliveryItem1) -> onSelectedDeliveryItemSaved(deliveryItem1),
                        (e) -> onError(e));
    }

    private void onSelectedDeliveryItemSaved(DeliveryItem deliveryItem) {

        checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deliveryCheckoutModel1 -> onAddressesLoaded(deliveryCheckoutModel1), (e) -> onError(e));

    }

    /**
     * When validation passes and both an address and a selection already exist, the cart is saved
     * and the step advances at once; otherwise the user defaults are checked. A failed validation
     * only shows errors and stays on this step.
     */
    private void onAddressesLoaded(DeliveryCheckoutModel deliveryCheckoutModel1) {
        ValidationResult validationResult = deliveryValidator.validate(deliveryCheckoutModel1);
        if (validationResult.isSuccess()) {
            if (isAnyAddressProvided && isAnyDeliverySelected) {
                navigateNext();
                return;
            }
            checkUserDefaults(deliveryCheckoutModel1);
        } else {
            handleValidationErrors(validationResult);
        }
    }

    /**
     * A null default type, or one with a null id, leads to saving the delivery type and the
     * address, each only as needed. With a default type present, only the address may still need
     * saving; if it does not, the step advances.
     */
    private void checkUserDefaults(DeliveryCheckoutModel deliveryCheckoutModel) {
        deliveryRepository.getDefaultDeliveryType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deliveryItem -> {

                    if (deliveryItem == null || deliveryItem.getId() == null) {
                        saveNotProvidedYetDefaults(deliveryCheckoutModel);
                        return;
                    }
                    if (shouldSaveDefaultAddress(deliveryCheckoutModel)) {
                        saveDefaultAddressIfNotDefined(deliveryCheckoutModel);
                    } else {
                        navigateNext();
                    }
                }, (e) -> onError(e));
    }

    /**
     * Both saves can start together. Each completion calls goToNextStep, which navigates only when
     * neither save is pending or failed.
     */
    private void saveNotProvidedYetDefaults(DeliveryCheckoutModel deliveryCheckoutModel) {
        saveDeliveryTypeIfNotDefined(deliveryCheckoutModel);
        saveDefaultAddressIfNotDefined(deliveryCheckoutModel);
    }

    private void saveDefaultAddressIfNotDefined(DeliveryCheckoutModel deliveryCheckoutModel) {
        if (shouldSaveDefaultAddress(deliveryCheckoutModel)) {
            // Set before subscribing, so canGoNext stays false until the save completes.
            wasSavingAddressStarted = true;
            addressRepository.saveUserAddressWithType(deliveryCheckoutModel.getDefaultAddress(), AddressType.DEFAULT_ADDRESS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((savedAddress) -> onAddressSaved(savedAddress),
                            (error) -> onAddressError(error));
        }
    }

    /**
     * The step advances only after the cart has been saved; a failed save goes to onError and
     * stays here.
     */
    private void navigateNext() {
        checkoutRepository.saveCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> onCartUpdated(cart),
                        (e) -> onError(e));
    }

    private void onCartUpdated(Cart cart) {
        navigator.goNext(TAG);
    }

    /**
     * Needs at least one error with at least one message, because both lists are read at index 0.
     * Only that first message is shown as an alert, but every failing field is highlighted.
     */
    private void handleValidationErrors(ValidationResult validationResult) {
        if (isViewAttached()) {
            view.showAlertView(validationResult.getErrors().get(0).getErrors().get(0), false);
            highlightIncorrectFields(validationResult.getErrors());
        }
    }

    private void highlightIncorrectFields(List<ValidationError> errors) {
        // Clearing first leaves only the fields from this result highlighted.
        view.clearFieldsErrorState();
        for (ValidationError error : errors) {
            // maps validation field ids to the view fields to highlight
            switch (error.getFieldId()) {

                // Several field ids share the selected-address highlight. Ids not listed here get
                // no highlight and show only through the alert.
                case 1:
                case 2:
                case 10:
                case 11:
                case 13:
                case 27:
                    view.enableSelectedAddressFieldErrorState(true);
                    break;

                case 24:
                    view.enableInvoiceFieldErrorState(true);
                    break;

                case 22:
                    view.enableAdditionalAddressFieldErrorState(true);
                    break;

                case 23:
                    view.enablePickupPointFieldErrorState(true);
                    break;

                case 21:
                    view.enableAddressFieldErrorState(true);
                    break;

            }
        }
    }

    /**
     * True only when no address was found at construction and the model's default address holds a
     * non-empty user address. The model's default address must be non-null here.
     */
    private boolean shouldSaveDefaultAddress(DeliveryCheckoutModel deliveryCheckoutModel) {
        return !isAnyAddressProvided
                && deliveryCheckoutModel.getDefaultAddress().getUserAddress() != null
                && deliveryCheckoutModel.getDefaultAddress().getUserAddress().isNotEmpty();
    }

    /**
     * Calls the base handler directly, skipping this class's delivery-code highlighting. It leaves
     * wasSavingAddressStarted set, so canGoNext stays false.
     */
    private void onAddressError(Throwable error) {
        super.onError(error);
        addressErrorOccured = true;
    }

    /**
     * Clears both address flags before trying to go on, so a later successful retry can still
     * navigate.
     */
    private void onAddressSaved(UserAddress userAddress) {
        wasSavingAddressStarted = false;
        addressErrorOccured = false;
        goToNextStep();
    }

    private void goToNextStep() {
        if (canGoNext()) {
            navigateNext();
        }
    }

    /**
     * Example: once the address save is done but the delivery save is still pending,
     * wasSavingDeliveryStarted is true and this returns false. The delivery save's success then
     * passes the check.
     */
    private boolean canGoNext() {
        return !addressErrorOccured && !deliveryTypeErrorOccured && !wasSavingAddressStarted && !wasSavingDeliveryStarted;
    }

    /**
     * Sends the model's selected delivery id and delivery point id only when no delivery is marked
     * selected in this presenter.
     */
    private void saveDeliveryTypeIfNotDefined(DeliveryCheckoutModel deliveryCheckoutModel) {
        if (!isAnyDeliverySelected) {
            wasSavingDeliveryStarted = true;
            deliveryRepository.updateDeliveryMethod(deliveryCheckoutModel.getSelectedDelivery().getId(), deliveryCheckoutModel.getDeliveryPointId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((success) -> onDeliveryTypeSaved(success), (error) -> onDeliveryTypeError(error));
        }
    }

    /**
     * A false result leaves wasSavingDeliveryStarted set, so goToNextStep cannot advance.
     */
    private void onDeliveryTypeSaved(Boolean success) {
        if (success) {
            wasSavingDeliveryStarted = false;
            deliveryTypeErrorOccured = false;
            goToNextStep();
        }
    }

    /**
     * Calls the base handler directly. Setting the flag keeps canGoNext false.
     */
    private void onDeliveryTypeError(Throwable error) {
        super.onError(error);
        deliveryTypeErrorOccured = true;
    }

    /**
     * Example: code 687 marks the checked section and the selected address field, while 685 marks
     * only the section. Every error, including these two, then gets the base handling.
     */
    @Override
    protected void onError(Throwable error) {
        if (error instanceof AnswearApiException) {
            int errorCode = ((AnswearApiException) error).getCode();
            if (errorCode == INCORRECT_DELIVERY_TYPE_CODE ||
                    errorCode == INCORRECT_DELIVERY_TYPE_WITH_POSTCODE) {
                highlightSelectedDeliveryMethodAsIncorrect();
                if (errorCode == INCORRECT_DELIVERY_TYPE_WITH_POSTCODE) {
                    highlightSelectedAddressAsIncorrect();
                }
            }
        }
        super.onError(error);
    }

    private void highlightSelectedAddressAsIncorrect() {
        if (isViewAttached()) {
            view.enableSelectedAddressFieldErrorState(true);
        }
    }

    private void highlightSelectedDeliveryMethodAsIncorrect() {
        // Sections are marked only once deliveryList is loaded. Only checked sections are marked,
        // and the view redraws the list to show it.
        if (deliveryList != null) {
            for (SectionModel sectionModel : deliveryList) {
                if (sectionModel.isChecked()) {
                    sectionModel.setInErrorState(true);
                }
            }
        }
        if (isViewAttached()) {
            view.reloadDeliveryMethodsList();
        }
    }

    /**
     * Cancels the stored subscription when it is still active and drops the reference.
     */
    @Override
    public void onViewDetached() {
        super.onViewDetached();
        if (loadedAddressesSubscription != null && !loadedAddressesSubscription.isUnsubscribed()) {
            loadedAddressesSubscription.unsubscribe();
            this.loadedAddressesSubscription = null;
        }
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    /**
     * Loads the cart each time the view resumes and hands its basket products to the view for the
     * delivery-step event. A load error makes no view call.
     */
    @Override
    public void onViewResumed() {
        checkoutRepository.getCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((cart) -> onCartLoaded(cart), (error) -> {
        });
    }

    private void onCartLoaded(Cart cart) {
        if (isViewAttached()) {
            view.sendActionCheckoutDeliveryStepWithBasket(cart.getBasketProducts());
        }
    }


}
