/*
 * Drives the checkout section that shows the default and other delivery addresses. The constructor
 * loads a DeliveryCheckoutModel from CheckoutRepository on an IO thread and delivers it on the
 * main thread. Every later change goes through onAddressList, which stores the model in
 * selectedModel and re-renders it while a view is attached. Edit and create actions hand control
 * to CheckoutNavigator, whose callbacks update the shared model. Removing the other address asks
 * the view for confirmation, then saves a null other address through the repository.
 */
package pl.cysator.answer.checkout.mvp;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class AddressExtensionPresenter extends MvpPresenterImp<DeliveryExtensionMvp.DeliveryExtensionView> implements DeliveryExtensionMvp.DeliveryExtensionPresenter {

    public static final String TAG = "AddressExtensionPresenter";

    private CheckoutNavigator navigator;
    private CheckoutRepository checkoutRepository;
    private ResourceProvider resourceProvider;

    /**
     * Model shared by every handler. It is null until the first load finishes, and a failed load
     * replaces it with an empty model.
     */
    private DeliveryCheckoutModel selectedModel;

    @Inject
    public AddressExtensionPresenter(CheckoutNavigator navigator,
                                     CheckoutRepository checkoutRepository,
                                     ResourceProvider resProvider) {
        this.navigator = navigator;
        this.checkoutRepository = checkoutRepository;
        this.resourceProvider = resProvider;

        // Loading starts during construction, before any view can be attached, so the result is
        // stored and shown again in onViewAttached.
        loadAddressList();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Covers a view that attaches after the load has delivered. Only setupView runs here; the
        // visibility and checkbox flags from setupDataInView are not reapplied.
        if (selectedModel != null) {
            view.setupView(selectedModel);
        }
    }

    @Override
    public void onEditFirstAddress() {
        // Requires a loaded model. The navigator callback ignores the address it receives and
        // re-renders the current selectedModel.
        InvoiceAddress invoiceAddress = selectedModel.getDefaultAddress();
        navigator.editUserAddress(invoiceAddress.getUserAddress(), AddressType.DEFAULT_ADDRESS,
                (address) -> {
                    onAddressList(selectedModel);
                });
    }

    /**
     * Single path for model changes: store first, then render, so handlers that call it keep the
     * view in step with selectedModel.
     */
    private void onAddressList(DeliveryCheckoutModel deliveryCheckoutModel) {
        this.selectedModel = deliveryCheckoutModel;
        setupDataInView();
    }

    private void setupDataInView() {
        // While detached nothing is drawn, and the stored model waits for onViewAttached.
        if (isViewAttached()) {
            view.setupView(selectedModel);

            // Both conditions must hold. For example, a selected other address with no address
            // data stays hidden.
            view.setOtherAddressVisible(selectedModel.isOtherSelected() && selectedModel.getOtherAddress().hasAddressData());

            // Enabled only when a default address exists and has address and phone data.
            view.setAdditionalAddressCheckboxEnabled(
                    selectedModel != null &&
                            selectedModel.getDefaultAddress() != null &&
                            selectedModel.getDefaultAddress().hasAddressWithPhoneData());
        }
    }

    @Override
    public void onEditSecondAddress() {
        InvoiceAddress invoiceAddress = selectedModel.getOtherAddress();
        navigator.editUserAddress(invoiceAddress.getUserAddress(), AddressType.OTHER_ADDRESS,
                (address) -> {
                    onAddressList(selectedModel);
                });
    }

    @Override
    public void onRemoveSecondAddress() {
        view.confirm(resourceProvider.getString(R.string.confirm_remove_address_title),
                resourceProvider.getString(R.string.confirm_remove_address_title),
                () -> {
                    onRemoveSecondAddressConfirmed();
                });
    }

    @Override
    public void onNewOtherAddressClick() {
        // The callback reads the checkbox state from the view, so a view must be attached when the
        // navigator calls back.
        navigator.createOtherUserAddress(AddressType.OTHER_ADDRESS, (address) -> {
            selectedModel.setOtherAddress(address);
            selectedModel.setOtherSelected(view.isOtherAddressSelected());

            onAddressList(selectedModel);
            view.sendEventNewOtherAddressAdded();
        });
    }

    @Override
    public void onNewDefaultAddressClick() {
        // The current default user address is passed in as the starting data, and the address
        // returned replaces the model's default address.
        navigator.createDefaultUserAddress(selectedModel.getDefaultAddress().getUserAddress(), AddressType.DEFAULT_ADDRESS, (address) -> {
            selectedModel.setDefaultAddress(address);
            onAddressList(selectedModel);
            view.sendEventNewDefaultAddressAdded();
        });
    }

    @Override
    public void onOtherAddressClick() {

    }

    @Override
    public void onOtherAddressCheckboxStateChanged(boolean isSelected) {
        // The model is updated only while a view is attached, so a change made while detached is
        // not recorded.
        if (isViewAttached()) {
            selectedModel.setOtherSelected(isSelected);
            view.setupOtherAddress(isSelected, selectedModel.getOtherAddress());
        }
    }

    private void onRemoveSecondAddressConfirmed() {
        // Saves a null other address on the IO scheduler and handles the result on the main
        // thread. Errors go to the inherited onError.
        checkoutRepository.saveOtherAddress(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (address) -> {
                            onSecondAddressRemoved(address);
                        },
                        (error) -> {
                            onError(error);
                        }
                );
    }

    private void onSecondAddressRemoved(InvoiceAddress address) {
        // The address returned by the repository is not used; the local model simply drops its
        // other address.
        selectedModel.setOtherAddress(null);
        if (isViewAttached()) {
            view.setupView(selectedModel);
        }
    }

    private void loadAddressList() {
        checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((invoice) -> {
                            onAddressList(invoice);
                        }
                        , (error) -> {
                            onAddressLoadingError(error);
                        }
                );
    }

    private void onAddressLoadingError(Throwable e) {
        // A failed load still produces a model, an empty DeliveryCheckoutModel, so later handlers
        // have something to read. The error itself is not shown.
        onAddressList(new DeliveryCheckoutModel());
    }
}
