/*
 * Adapts the shared AddressPresenter to checkout. New forms get the user's phone and email when a
 * default address is created. The form becomes an InvoiceAddress, is validated by AddressValidator
 * under the saved locale, and is saved through CheckoutRepository. The base class supplies
 * addressType, view and answearPreferences and decides when these hooks run. The save target
 * depends on addressType, and when useAsBoth is set a second save, whose result is ignored, copies
 * the address to the counterpart record.
 */
package pl.cysator.answer.checkout.mvp;

import javax.inject.Inject;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.address.mvp.AddressPresenter;
import pl.cysator.answer.address.view.DeliveryAddressModel;
import pl.cysator.answer.address.view.UserAddressModel;
import pl.cysator.answer.checkout.di.PerCheckout;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.CheckoutAddress;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.validator.ValidationResult;

import rx.functions.Action1;

@PerCheckout
@CheckoutAddress
public class CheckoutAddressPresenter extends AddressPresenter implements AddressMvp.AddressPresenter {

    public static final String TAG = "CheckoutAddressPresenter";

    private CheckoutRepository checkoutRepository;
    private AddressValidator addressValidator;
    private final UserRepository userRepository;

    @Inject
    public CheckoutAddressPresenter(AddressRepository addressRepository,
                                    CheckoutRepository checkoutRepository,
                                    UserRepository userRepository,
                                    AddressValidator addressValidator,
                                    AnswearMessagesProvider messagesManager,
                                    AnswearPreferences answearPreferences) {
        super(addressRepository, messagesManager, answearPreferences);

        this.checkoutRepository = checkoutRepository;
        this.userRepository = userRepository;
        this.addressValidator = addressValidator;
    }

    @Override
    protected DeliveryAddressModel getStartupDeliveryAddressModel(AddressType addressType) {
        User user = userRepository.getUser();

        // The third argument is 1 only for DEFAULT_ADDRESS and 0 otherwise. The first two are
        // always 0 here.
        UserAddressModel userModel = new UserAddressModel(0, 0, (addressType == AddressType.DEFAULT_ADDRESS ? 1 : 0));

        // Contact data is prefilled only for the default address and only when userRepository
        // returns a user. Otherwise the model holds just the user address model.
        if (addressType == AddressType.DEFAULT_ADDRESS && user != null) {
            return new DeliveryAddressModel(userModel, null, null, user.getPhone(), user.getEmail());
        } else {
            return new DeliveryAddressModel(userModel);
        }
    }

    @Override
    protected InvoiceAddress getInvoiceAddress(DeliveryAddressModel model, UserAddress userAddress) {
        InvoiceAddress address = new InvoiceAddress(
                userAddress,
                model.getCompany(),
                model.getTaxId(),
                model.isSaveAsBoth());

        // Only the default address copies phone and email from the form. For other types this
        // method leaves them unset.
        if (addressType == AddressType.DEFAULT_ADDRESS) {
            address.setPhoneNumber(model.getPhoneNumber());
            address.setEmailAddress(model.getEmailAddress());
        }

        return address;
    }

    @Override
    protected ValidationResult validateInput(InvoiceAddress invoice) {
        // With useAsBoth the whole InvoiceAddress is validated. Otherwise only the user address,
        // email and phone are checked.
        return invoice.useAsBoth() ?
                addressValidator.validateInput(invoice, answearPreferences.getSavedLocale()) :
                addressValidator.validateInput(
                        invoice.getUserAddress(),
                        invoice.getEmailAddress(),
                        invoice.getPhoneNumber(),
                        answearPreferences.getSavedLocale());
    }

    @Override
    protected ValidationResult validateInvoiceInput(InvoiceAddress invoice) {
        return addressValidator.validateInvoiceInput(invoice, answearPreferences.getSavedLocale());
    }

    @Override
    protected void performAddressSaveRequest(InvoiceAddress invoiceAddress) {
        // Loading is shown before any request starts. The shared success action closes the screen
        // with the saved address, then hides loading.
        view.showLoading();
        Action1<InvoiceAddress> onSaveSuccess = (invoice) -> {
            view.closeWithAddress(invoice);
            view.hideLoading();
        };

        // Routing by type: DEFAULT_ADDRESS saves the default address and mirrors it to the
        // invoice, OTHER_ADDRESS saves the other address and mirrors it to the invoice, and any
        // other type saves the invoice and mirrors it to the default address.
        if (addressType == AddressType.DEFAULT_ADDRESS) {
            checkoutRepository.saveDefaultAddress(invoiceAddress).subscribe(
                    onSaveSuccess,
                    (error) -> {
                        onSavingError(error);
                    }
            );
            // Mirror save to the invoice. Its result and errors are ignored, so its outcome never
            // affects closing the screen or the loading state.
            if (invoiceAddress.useAsBoth()) {
                checkoutRepository.saveInvoice(invoiceAddress).subscribe(
                        (invoice) -> {
                        },
                        (error) -> {
                        }
                );
            }
        } else if (addressType == AddressType.OTHER_ADDRESS) {
            checkoutRepository.saveOtherAddress(invoiceAddress).subscribe(
                    onSaveSuccess,
                    (error) -> {
                        onSavingError(error);
                    }
            );
            // Only the primary save's result closes the screen or reports an error, as in the
            // default branch.
            if (invoiceAddress.useAsBoth()) {
                checkoutRepository.saveInvoice(invoiceAddress).subscribe(
                        (invoice) -> {
                        },
                        (error) -> {
                        }
                );
            }
        } else {
            // Any type that is neither default nor other is handled as the invoice. Here the
            // mirror goes to the default address, not the invoice.
            checkoutRepository.saveInvoice(invoiceAddress).subscribe(
                    onSaveSuccess,
                    (error) -> {
                        onSavingError(error);
                    }
            );
            if (invoiceAddress.useAsBoth()) {
                checkoutRepository.saveDefaultAddress(invoiceAddress).subscribe(
                        (invoice) -> {
                        },
                        (error) -> {
                        }
                );
            }
        }
    }

    @Override
    protected void performInvoiceSaveRequest(InvoiceAddress invoiceAddress) {
        view.showLoading();
        // Here hideLoading runs before closeWithAddress, and failures go to onSavingError.
        checkoutRepository.saveInvoice(invoiceAddress).subscribe(
                (invoice) -> {
                    view.hideLoading();
                    view.closeWithAddress(invoice);
                },
                (error) -> {
                    onSavingError(error);
                }
        );
        // As in performAddressSaveRequest, the mirror save to the default address ignores both its
        // result and its errors.
        if (invoiceAddress.useAsBoth()) {
            checkoutRepository.saveDefaultAddress(invoiceAddress).subscribe(
                    (invoice) -> {
                    },
                    (error) -> {
                    }
            );
        }
    }

    /**
     * Every save failure ends up in the inherited onError.
     */
    private void onSavingError(Throwable e) {
        onError(e);
    }
}
