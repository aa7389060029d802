/*
 * Base presenter for the address form: it loads regions when the view attaches under the Romanian
 * locale, fills the form from an existing address or an empty model, and handles save, region
 * selection and clearing. A save turns the form model into a UserAddress, asks the subclass to
 * wrap it in an InvoiceAddress, and uses addressType to choose between the address and invoice
 * paths. Each path validates first and then either calls the subclass save request or shows an
 * alert and highlights the failing fields. Choosing a region clears the city list and fetches that
 * region's cities in the background.
 */
package pl.cysator.answer.address.mvp;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.address.view.DeliveryAddressModel;
import pl.cysator.answer.address.view.UserAddressModel;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.responses.address.Region;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AddressPresenter extends MvpPresenterImp<AddressMvp.AddressView> implements AddressMvp.AddressPresenter {

    public static final String TAG = "AddressPresenter";
    protected AddressRepository addressRepository;
    protected AnswearMessagesProvider messagesProvider;
    protected AnswearPreferences answearPreferences;
    /**
     * Set by withAddress or withAddressType; onSaveAddressClick switches on it, and a switch on a
     * null enum throws NullPointerException, so one of the two must run before a save.
     */
    protected AddressType addressType;

    /**
     * The region whose cities were last requested. It is compared by reference and reset to null
     * when that request fails.
     */
    private Region selectedAddressRegion;

    public AddressPresenter(AddressRepository addressRepository, AnswearMessagesProvider messagesProvider, AnswearPreferences answearPreferences) {
        this.addressRepository = addressRepository;
        this.messagesProvider = messagesProvider;
        this.answearPreferences = answearPreferences;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // regions are only used for the Romanian locale
        if("ro".equals(answearPreferences.getSavedLocale())){
            requestRegions();
        }

    }

    @Override
    public void withAddress(InvoiceAddress address, AddressType addressType) {
        this.addressType = addressType;
        UserAddress userAddress = address.getUserAddress();
        UserAddressModel userAddressModel = new UserAddressModel(userAddress);

        DeliveryAddressModel deliveryAddressModel = new DeliveryAddressModel(
                userAddressModel,
                address.getCompany(),
                address.getTaxId(),
                address.getPhoneNumber(),
                address.getEmailAddress());

        view.populateAddress(deliveryAddressModel);
    }

    @Override
    public void withAddressType(AddressType addressType) {
        this.addressType = addressType;
        // When no view is attached, only the type is stored and the form stays unfilled.
        if (isViewAttached()) {
            DeliveryAddressModel model = getStartupDeliveryAddressModel(addressType);
            view.populateAddress(model);
        }
    }

    protected abstract DeliveryAddressModel getStartupDeliveryAddressModel(AddressType addressType);

    @Override
    public void onSaveAddressClick(DeliveryAddressModel deliveryAddressModel) {
        UserAddressModel model = deliveryAddressModel.getModel();
        UserAddress userAddress = new UserAddress(model);
        InvoiceAddress invoiceAddress = getInvoiceAddress(deliveryAddressModel, userAddress);

        // DEFAULT_ADDRESS and OTHER_ADDRESS share the address validation and save path; any other
        // value does nothing.
        switch (addressType) {
            case DEFAULT_ADDRESS:
            case OTHER_ADDRESS:
                saveAddress(invoiceAddress);
                break;
            case INVOICE_ADDRESS:
                saveInvoice(invoiceAddress);
                break;
        }
    }

    protected abstract InvoiceAddress getInvoiceAddress(DeliveryAddressModel deliveryAddressModel, UserAddress userAddress);

    @Override
    public void onAddressRegionSelected(Region selectedAddressRegion) {
        // Reference comparison: picking the same Region object again sends no new request, but an
        // equal yet distinct Region object does.
        if(selectedAddressRegion == this.selectedAddressRegion){
            return;
        }

        this.selectedAddressRegion = selectedAddressRegion;
        // Empties the city list first so the previous region's cities are not shown while the new
        // list loads.
        view.showRegionCities(new ArrayList<>());
        requestRegionCities(selectedAddressRegion.getId());
    }

    @Override
    public void onClearDataClick() {
        // Matches UserAddressPresenter's startup model: the third argument is 1 only for
        // DEFAULT_ADDRESS.
        UserAddressModel modelAddressModel = new UserAddressModel(0, 0, addressType == AddressType.DEFAULT_ADDRESS ? 1 : 0);

        if(isViewAttached()){
            view.populateAddress(new DeliveryAddressModel(modelAddressModel));
        }
    }

    private void requestRegions() {
        // Fetches on the io scheduler and delivers on the main thread; a result that arrives after
        // the view detaches is dropped.
        addressRepository.getAvailableRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regions -> {
                    if(isViewAttached()){
                        view.showRegions(regions);
                    }
                }, throwable -> {
                    // errors are shown to the user
                    showRequestError(throwable);
                });
    }

    private void showRequestError(Throwable throwable) {
        if(isViewAttached()){
            String message = throwable.getLocalizedMessage();
            // Falls back to toString when the throwable has no localized message.
            view.showAlertView(message != null ? message : throwable.toString(), false);
        }
    }

    private void requestRegionCities(int regionId) {
        addressRepository.getRegionCities(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regionCities -> {
                    if(isViewAttached()){
                        view.showRegionCities(regionCities);
                    }
                }, throwable -> {
                    // errors are shown; selecting the region again retries the request
                    if(selectedAddressRegion != null && selectedAddressRegion.getId() == regionId){
                        selectedAddressRegion = null;
                    }
                    showRequestError(throwable);
                });
    }

    private void saveAddress(InvoiceAddress invoiceAddress) {
        ValidationResult validationResult = validateInput(invoiceAddress);
        if (validationResult.isSuccess()) {
            performAddressSaveRequest(invoiceAddress);
        } else {
            handleValidationErrors(validationResult);
        }
    }

    private void saveInvoice(InvoiceAddress invoiceAddress) {
        ValidationResult validationResult = validateInvoiceInput(invoiceAddress);
        if (validationResult.isSuccess()) {
            performInvoiceSaveRequest(invoiceAddress);
        } else {
            handleValidationErrors(validationResult);
        }
    }

    private void handleValidationErrors(ValidationResult validationResult) {
        // The generic missing-fields message appears only when there are several errors and
        // hasMultipleErrorsForField agrees; otherwise the first message of the first error is
        // shown, which requires a non-empty error list.
        if(validationResult.getErrors().size() > 1 && validationResult.hasMultipleErrorsForField()) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);
        } else {
            view.showAlertView(validationResult.getErrors().get(0).getErrors().get(0), false);
        }
        // Runs in both branches, so fields are marked even when only the generic message is shown.
        highlightIncorrectFields(validationResult.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> validationResults) {
        for (ValidationError error : validationResults) {
            // Maps each error's field id to its error-state call, for example 1 to first name and
            // 26 to region; ids not listed are ignored.
            switch (error.getFieldId()) {
                case 1:
                    view.setFirstNameFieldErrorState();
                    break;
                case 2:
                    view.setLastNameFieldErrorState();
                    break;
                case 10:
                    view.setStreetFieldErrorState();
                    break;
                case 11:
                    view.setStreetNumberFieldErrorState();
                    break;
                case 13:
                    view.setCityFieldErrorState();
                    break;
                case 12:
                    view.setPostCodeFieldErrorState();
                    break;
                case 15:
                    view.setCompanyNameFieldErrorState();
                    break;
                case 16:
                    view.setCompanyNipFieldErrorState();
                    break;
                case 4:
                    view.setPhoneFieldErrorState();
                    break;
                case 5:
                    view.setEmailFieldErrorState();
                    break;
                case 26:
                    view.setRegionFieldErrorState();
                    break;
                case 27:
                    view.setApartmentNumberFieldErrorState();
                    break;
            }
        }
    }

    protected abstract ValidationResult validateInput(InvoiceAddress invoiceAddress);
    protected abstract ValidationResult validateInvoiceInput(InvoiceAddress invoiceAddress);
    protected abstract void performAddressSaveRequest(InvoiceAddress userAddress);

    protected abstract void performInvoiceSaveRequest(InvoiceAddress invoiceAddress);
}
