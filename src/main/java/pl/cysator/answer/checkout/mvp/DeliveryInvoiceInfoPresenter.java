/*
 * Drives the checkout screen that shows the invoice address, the "want invoice" checkbox and a
 * free-text info note. The checkout repository supplies the delivery checkout model. If that model
 * has no invoice address with data, the default address from the address repository is saved into
 * the checkout repository and then shown. Three fields hold the state: the loaded model, a
 * CartAddress wrapper built in displayInvoice, and the info text. Navigator callbacks and the
 * checkbox change them, and populateSelectedDataToModel copies them back into the model. Every
 * repository result is observed on the Android main thread, so the fields are only touched there.
 */
package pl.cysator.answer.checkout.mvp;

import android.text.TextUtils;

import javax.inject.Inject;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.checkout.model.CartAddress;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class DeliveryInvoiceInfoPresenter extends MvpPresenterImp<DeliveryInvoiceView> {
    public static final String TAG = "DeliveryInvoiceInfoPresenter";

    private CheckoutNavigator navigator;
    private AddressRepository addressRepository;
    private CheckoutRepository checkoutRepository;
    private DeliveryCheckoutModel deliveryCheckoutModel;
    private String info;
    private CartAddress invoiceAddress;

    @Inject
    public DeliveryInvoiceInfoPresenter(CheckoutRepository repository, AddressRepository addressRepository, CheckoutNavigator navigator) {
        this.checkoutRepository = repository;
        this.navigator = navigator;
        this.addressRepository = addressRepository;
        // Loading starts before any view is attached, so onAddressesLoaded can only store the
        // model at this point. onViewAttached reloads it so that the view gets filled.
        loadAddresses();
    }

    private void loadAddresses() {
        checkoutRepository.getDeliveryCheckoutModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddressesLoaded, this::onError);
    }

    /**
     * The model is stored before anything else because displayInvoice and the click handlers read
     * it. An invoice address counts as present only when it is non-null and has address data;
     * otherwise the default address is fetched instead.
     */
    private void onAddressesLoaded(DeliveryCheckoutModel deliveryCheckoutModel) {
        this.deliveryCheckoutModel = deliveryCheckoutModel;
        if (isViewAttached()) {
            view.setInvoiceSelected(deliveryCheckoutModel.isInvoiceSelected());
        }
        if (deliveryCheckoutModel.getInvoiceAddress() != null && deliveryCheckoutModel.getInvoiceAddress().hasAddressData()) {
            displayInvoice();
        } else {
            loadDefaultInvoiceAddress();
        }
    }

    private void loadDefaultInvoiceAddress() {
        addressRepository.getInvoiceAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDefaultInvoiceLoaded, this::onError);
    }

    /**
     * A null default address leaves the screen unchanged. displayInvoice runs at once with the
     * model as it stands, and again from onInvoiceAddressSaved once the save returns.
     */
    private void onDefaultInvoiceLoaded(InvoiceAddress deliveryAddress) {
        if (deliveryAddress != null) {
            saveInvoiceInRepository(deliveryAddress);
            displayInvoice();
        }
    }

    /**
     * A new CartAddress wrapper is built only while a view is attached, so invoiceAddress stays
     * null until the first display with a view. The address is pushed only when it has data, and
     * the section is hidden when the invoice is not wanted.
     */
    private void displayInvoice() {
        if (isViewAttached()) {
            this.invoiceAddress = new CartAddress(deliveryCheckoutModel.getInvoiceAddress(), deliveryCheckoutModel.isInvoiceSelected());
            if (invoiceAddress.getInvoiceAddress() != null && invoiceAddress.hasAddressData()) {
                view.provideInvoiceAddress(invoiceAddress.getInvoiceAddress());
            }
            if (!invoiceAddress.isWant()) {
                view.hideInvoice();
            }
        }
    }

    /**
     * Info and the checkout model are reloaded on every attach, so a re-attached view gets current
     * state.
     */
    @Override
    public void onViewAttached() {
        super.onViewAttached();
        loadInfo();
        loadAddresses();
    }

    /**
     * Non-empty info opens the editor with the current text; null or "" opens creation. Both
     * results go through saveInfo.
     */
    public void onInfoClicked() {
        if (hasInfo()) {
            navigator.editInfo(info, this::saveInfo);
        } else {
            navigator.createInfo(this::saveInfo);
        }
    }

    /**
     * This expects the model to be loaded and a wrapper built by displayInvoice. The edited
     * address is written into that wrapper and marked wanted, then pushed to the view and the
     * model.
     */
    public void onEditInvoiceClicked() {
        navigator.editInvoice(deliveryCheckoutModel.getInvoiceAddress(), address -> {
            this.invoiceAddress.setInvoiceAddress(address);
            this.invoiceAddress.setWant(true);
            onSelectedDeliveryCheckoutModelLoaded(invoiceAddress);
        });
    }

    /**
     * The success event is sent as soon as the navigator returns an address, before the
     * asynchronous save has completed.
     */
    public void onAddInvoice() {
        navigator.createInvoice(address -> {
            saveInvoiceInRepository(address);
            view.sendEventAddInvoiceSuccess();
        });
    }

    private void saveInvoiceInRepository(InvoiceAddress invoice) {
        checkoutRepository.saveInvoice(invoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInvoiceAddressSaved, this::onError);
    }

    /**
     * The address returned by the repository replaces the model's copy, so what is shown matches
     * what was stored.
     */
    private void onInvoiceAddressSaved(InvoiceAddress address) {
        deliveryCheckoutModel.setInvoiceAddress(address);
        displayInvoice();
    }

    /**
     * The flag is updated optimistically before the repository call. On failure both the wrapper
     * and the checkbox are set to the opposite value: for example, checking the box (true) and
     * then failing leaves the wrapper false and the box unchecked.
     */
    public void setInvoiceWanted(boolean invoiceSelected) {
        if (invoiceAddress != null) {
            invoiceAddress.setWant(invoiceSelected);
        }
        checkoutRepository.setWantInvoice(invoiceSelected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, e -> this.onInvoiceSelectedError(invoiceSelected));
    }

    /**
     * Does nothing until the model has loaded. Without a wrapper, the model's invoice address is
     * set to null.
     */
    public void populateSelectedDataToModel() {
        InvoiceAddress invoiceAddress = this.invoiceAddress != null ? this.invoiceAddress.getInvoiceAddress() : null;
        if(deliveryCheckoutModel != null) {
            deliveryCheckoutModel.setInfo(info);
            deliveryCheckoutModel.setInvoiceAddress(invoiceAddress);
        }
    }

    private void onInvoiceSelectedError(boolean invoiceSelected) {
        if (invoiceAddress != null) {
            invoiceAddress.setWant(!invoiceSelected);
        }
        if (isViewAttached()) {
            view.setInvoiceSelected(!invoiceSelected);
        }
    }

    /**
     * The wrapper is replaced even without a view, but view updates and the copy into the model
     * happen only while a view is attached.
     */
    private void onSelectedDeliveryCheckoutModelLoaded(CartAddress invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
        if (!isViewAttached()) {
            return;
        }
        if (invoiceAddress != null) {
            view.provideInvoiceAddress(invoiceAddress.getInvoiceAddress());
            view.setInvoiceSelected(invoiceAddress.isWant());
            populateSelectedDataToModel();
        } else {
            view.hideInvoice();
        }
    }

    /**
     * A saved note goes through onNewInfo like a loaded one, so the view refreshes the same way.
     * Errors show the empty state.
     */
    private void saveInfo(String info) {
        checkoutRepository.saveInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewInfo, this::onLoadingInfoError);
    }

    private void loadInfo() {
        checkoutRepository.getAdditionalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewInfo, this::onLoadingInfoError);
    }

    /**
     * The text is stored even when no view is attached, so a later onInfoClicked sees the latest
     * value.
     */
    private void onNewInfo(String info) {
        this.info = info;
        if (!isViewAttached()) {
            return;
        }
        if (hasInfo()) {
            view.showInfo(info);
        } else {
            view.showEmptyInfo();
        }
    }

    private boolean hasInfo() {
        return !TextUtils.isEmpty(info);
    }

    private void onLoadingInfoError(Throwable throwable) {
        if (isViewAttached()) {
            view.showEmptyInfo();
        }
        onError(throwable);
    }
}
