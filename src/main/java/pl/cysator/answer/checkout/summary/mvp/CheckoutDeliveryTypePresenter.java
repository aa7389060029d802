/*
 * Lets the user pick a delivery type during checkout. On attach it loads the delivery types, keeps
 * the raw items, converts them to sections and checks the one matching the checkout's stored
 * delivery, which also seeds the current selection. The view then reports changes. A save runs a
 * chain: fetch the chosen delivery, store it in the checkout, set the default flag on the checkout
 * model, validate, save the model, optionally update the default method, and close the view with
 * the selected id. A validation failure stops the chain with an alert instead.
 */
package pl.cysator.answer.checkout.summary.mvp;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator;
import pl.cysator.answer.checkout.di.PerCheckout;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItemConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerCheckout
public class CheckoutDeliveryTypePresenter extends MvpPresenterImp<CheckoutDeliveryMvp.CheckoutDeliveryView> implements CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter {
    public static final String TAG = "CheckoutDeliveryTypePresenter";
    /**
     * Set by selectedModelDetails during attach; the close paths after a default update read the
     * id from this field rather than from the saved model.
     */
    DeliveryCheckoutModel deliveryCheckoutModel;
    /**
     * Starts as the stored delivery's id and is then replaced by each change the view reports; the
     * save reads it.
     */
    private String currentSelectedDeliveryTypeId;
    private boolean isDefaultDeliveryTypeCheckboxChecked;
    /**
     * Raw items kept before conversion, so info requests can look up alternative titles by id.
     */
    private List<DeliveryItem> deliveryItems;
    private ResourceProvider resourceProvider;
    private CheckoutRepository checkoutRepository;
    private DeliveryRepository deliveryRepository;
    private CheckoutDeliveryValidator checkoutDeliveryValidator;

    @Inject
    public CheckoutDeliveryTypePresenter(ResourceProvider resourceProvider,
                                         CheckoutRepository checkoutRepository,
                                         DeliveryRepository deliveryRepository,
                                         CheckoutDeliveryValidator checkoutDeliveryValidator) {
        this.resourceProvider = resourceProvider;
        this.checkoutRepository = checkoutRepository;
        this.deliveryRepository = deliveryRepository;
        this.checkoutDeliveryValidator = checkoutDeliveryValidator;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        deliveryRepository.getCheckoutDeliveryTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> deliveryItems = list)
                .map(list -> DeliveryItemConverter.createDeliveryList(resourceProvider, list))
                .zipWith(selectedModelDetails().observeOn(AndroidSchedulers.mainThread()), (list, deliveryCheckoutModel) -> {
                    selectProperDelivery(list, deliveryCheckoutModel);
                    // this.deliveryCheckoutModel has already been set by the doOnNext in
                    // selectedModelDetails, so it is the same model as the lambda argument.
                    currentSelectedDeliveryTypeId = this.deliveryCheckoutModel.getSelectedDelivery().getId();
                    return list;
                }).subscribe(this::onDeliveryListLoaded, this::onError);
    }

    /**
     * Sets the check state of every section, clearing those whose id differs from the stored
     * delivery's id, so only matches stay checked.
     */
    private void selectProperDelivery(List<SectionModel> list, DeliveryCheckoutModel deliveryCheckoutModel) {
        for (SectionModel sectionModel : list) {
            sectionModel.setChecked(sectionModel.getId().equals(deliveryCheckoutModel.getSelectedDelivery().getId()));
        }
    }

    public Observable<DeliveryCheckoutModel> selectedModelDetails() {
        return checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(deliveryCheckoutModel -> this.deliveryCheckoutModel = deliveryCheckoutModel)
                .observeOn(Schedulers.io())
                ;
    }

    private void onDeliveryListLoaded(List<SectionModel> list) {
        view.showItemList(list, deliveryItems);
    }

    @Override
    public void onShowAdditionalInfoClick(String id) {
        if (isViewAttached()) {
            // Every matching item opens a dialog, so duplicate ids give several and an unknown id
            // shows none.
            for (DeliveryItem deliveryItem : deliveryItems) {
                if (deliveryItem.getId().equals(id)) {
                    view.showDialogWithInfo(deliveryItem.getAlternativeTitle());
                }
            }
        }
    }

    @Override
    public void onDeliveryTypeChanged(String id) {
        // Only records the choice; nothing is saved until the save click.
        currentSelectedDeliveryTypeId = id;
    }

    private void loadDeliveryTypeForCurrentSelection() {
        deliveryRepository.getDeliveryFromCartForId(currentSelectedDeliveryTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelectedDeliveryLoaded, this::onError);
    }

    private void onSelectedDeliveryLoaded(DeliveryItem deliveryItem) {
        checkoutRepository.saveDeliveryType(deliveryItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> saveDefaultDeliveryTypeOption(), this::onError);
    }

    /**
     * Runs only after saveDeliveryType succeeds, so the model read here is validated with the new
     * delivery and the checkbox value.
     */
    private void saveDefaultDeliveryTypeOption() {
        checkoutRepository.getDeliveryCheckoutModel()
                .doOnNext(model -> model.setSetAsDefault(isDefaultDeliveryTypeCheckboxChecked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeliveryCheckoutModelLoaded, this::onError);
    }

    @Override
    public void onSaveButtonClick(boolean isDefaultDeliveryTypeCheckboxChecked) {
        // Stored first because the flag is applied only near the end of the asynchronous chain.
        this.isDefaultDeliveryTypeCheckboxChecked = isDefaultDeliveryTypeCheckboxChecked;
        loadDeliveryTypeForCurrentSelection();
    }

    private void onDeliveryCheckoutModelLoaded(DeliveryCheckoutModel deliveryCheckoutModel) {
        checkDataAndGoNext(deliveryCheckoutModel);
    }

    private void checkDataAndGoNext(DeliveryCheckoutModel deliveryCheckoutModel) {
        ValidationResult validationResult = checkoutDeliveryValidator.validate(deliveryCheckoutModel);
        if (validationResult.isSuccess()) {
            checkoutRepository.saveDeliveryCheckoutModel(deliveryCheckoutModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDeliverySaved, this::onError);
        } else {
            handleValidationErrors(validationResult);
        }
    }

    private void handleValidationErrors(ValidationResult validationResult) {
        // Shows only the first message of the first error, so a failed result must carry at least
        // one error with at least one message.
        view.showAlertView(validationResult.getErrors().get(0).getErrors().get(0),false);
        highlightIncorrectFields(validationResult.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> errors) {

    }

    /**
     * The Boolean result is not inspected; the view closes whether it is true or false.
     */
    private void onDefaultDeliverySaved(Boolean saved) {
        if (isViewAttached())
            view.closeWithDeliveryTypeId(deliveryCheckoutModel.getSelectedDelivery().getId());
    }

    private void onDeliverySaved(DeliveryCheckoutModel model) {
        // With the default flag set, the screen closes only after the default update returns,
        // whether it succeeds or fails.
        if (model.isSetAsDefault()) {
            deliveryRepository.updateDeliveryMethod(model.getSelectedDelivery().getId(), model.getDeliveryPointId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDefaultDeliverySaved, this::onDefaultSavedError);
        } else {
            if (isViewAttached())
                view.closeWithDeliveryTypeId(model.getSelectedDelivery().getId());
        }
    }

    /**
     * The error is printed and the view still closes, so a failed default update does not block
     * the checkout.
     */
    private void onDefaultSavedError(Throwable throwable) {
        throwable.printStackTrace();
        if (isViewAttached())
            view.closeWithDeliveryTypeId(deliveryCheckoutModel.getSelectedDelivery().getId());
    }



}
