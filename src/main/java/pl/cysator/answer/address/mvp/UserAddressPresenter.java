/*
 * Concrete presenter that builds the InvoiceAddress from the form's company, tax id and
 * save-as-both flag, and validates it with AddressValidator under the saved locale. A valid
 * address is saved through AddressRepository on the io scheduler while the view shows loading. The
 * result arrives on the main thread and closes the view with the saved address. Failures are
 * logged, and only API errors are shown to the user.
 */
package pl.cysator.answer.address.mvp;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.address.view.DeliveryAddressModel;
import pl.cysator.answer.address.view.UserAddressModel;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.dashboard.di.PerUser;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@pl.cysator.answer.common.di.annotations.UserAddressPresenter
@PerUser
public class UserAddressPresenter extends AddressPresenter implements AddressMvp.AddressPresenter {

    public static final String TAG = AddressPresenter.class.getSimpleName();

    private AddressValidator addressValidator;

    @Inject
    public UserAddressPresenter(AddressRepository addressRepository, AddressValidator addressValidator, AnswearMessagesProvider messagesProvider, AnswearPreferences answearPreferences) {
        super(addressRepository, messagesProvider, answearPreferences);
        this.addressValidator = addressValidator;
    }


    /**
     * Starts with an empty form whose third model argument is 1 only for DEFAULT_ADDRESS.
     */
    protected DeliveryAddressModel getStartupDeliveryAddressModel(AddressType addressType) {
        UserAddressModel userAddressModel = new UserAddressModel(0, 0, addressType == AddressType.DEFAULT_ADDRESS ? 1 : 0);
        return new DeliveryAddressModel(userAddressModel);
    }

    @Override
    protected InvoiceAddress getInvoiceAddress(DeliveryAddressModel deliveryAddressModel, UserAddress userAddress) {
        return new InvoiceAddress(userAddress,
                deliveryAddressModel.getCompany(),
                deliveryAddressModel.getTaxId(),
                deliveryAddressModel.isSaveAsBoth());
    }

    protected ValidationResult validateInput(InvoiceAddress invoiceAddress) {
        // When the address is to be used as both, the whole InvoiceAddress is validated; otherwise
        // only its UserAddress part is.
        return invoiceAddress.useAsBoth()
                ? addressValidator.validateInput(invoiceAddress, answearPreferences.getSavedLocale())
                : addressValidator.validateInput(invoiceAddress.getUserAddress(), answearPreferences.getSavedLocale());
    }

    @Override
    protected ValidationResult validateInvoiceInput(InvoiceAddress invoiceAddress) {
        return addressValidator.validateInvoiceInput(invoiceAddress, answearPreferences.getSavedLocale());
    }

    @Override
    protected void performAddressSaveRequest(InvoiceAddress address) {
        // Built before showLoading, but the request only starts at subscribe.
        Observable<InvoiceAddress> invoiceAddressObservable = getSaveAddressObservable(address, addressType);

        view.showLoading();

        // Closing and hiding the loader happen only while the view is attached; a detached view
        // keeps neither.
        invoiceAddressObservable.subscribe(savedAddress -> {
            if (isViewAttached()) {
                view.closeWithAddress(savedAddress);
                view.hideLoading();
            }
        }, this::onSavingError);
    }

    @NonNull
    private Observable<InvoiceAddress> getSaveAddressObservable(InvoiceAddress address, AddressType addressType) {
        return addressRepository.saveUserAddressWithType(address, addressType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(InvoiceAddress::new);
    }

    @Override
    protected void performInvoiceSaveRequest(InvoiceAddress invoiceAddress) {
        view.showLoading();
        // The view is closed with the submitted invoiceAddress, carrying the id from the response,
        // rather than with the returned object.
        getSaveInvoiceObservable(invoiceAddress).subscribe(savedInvoice -> {
            view.hideLoading();
            invoiceAddress.setId(savedInvoice.getId());
            view.closeWithAddress(invoiceAddress);
        }, this::onSavingError);
    }

    private Observable<InvoiceAddress> getSaveInvoiceObservable(InvoiceAddress invoiceAddress) {
        return addressRepository.saveUserInvoice(invoiceAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onSavingError(Throwable error) {
        Timber.e(error.getMessage());
        if (isViewAttached()) {
            // Only AnswearApiException messages reach the user; any other error just hides the
            // loader after being logged.
            if (error instanceof AnswearApiException) {
                view.showErrorMessage(error.getMessage());
            }
            view.hideLoading();
        }
    }
}
