/*
 * Loads and shows a user's account summary: profile, default delivery method, default payment
 * method, up to two delivery addresses and an invoice address. Attaching the view starts four
 * loads in parallel. Each repository call runs on the io scheduler and delivers on the Android
 * main thread, and most callbacks check isViewAttached before touching the view. The last address
 * list and invoice address are cached in fields, so click handlers can choose between create and
 * edit, or find the default and other address, without another load. Edit and create results come
 * back through the edited and created callbacks, which reload the affected data.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryPointsConverter;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.delivery.VoivodshipModel;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class UserAccountPresenter extends MvpPresenterImp<UserAccountMvp.UserAccountView> implements UserAccountMvp.UserAccountPresenter {

    public static final String TAG = "UserAccountPresenter";
    /**
     * Values compared with getIsDefault() on a user address: 1 marks the default delivery address,
     * 0 the other one.
     */
    public static final int DEFAULT = 1;
    public static final int NOT_DEFAULT = 0;
    /**
     * Upper bound on delivery addresses; it is shown in the title and disables adding once
     * reached.
     */
    public static final int MAX_USER_ADDRESS_COUNT = 2;

    /**
     * Holds the in-flight delivery list request so that a new loadDeliveries call can cancel the
     * previous one; it is cleared once a list arrives.
     */
    private Subscription deliveriesObservable;
    private UserRepository userRepository;

    private boolean wasDefaultDeliveryFound;
    private boolean wasDefaultPaymentFound;
    private ResourceProvider resourceProvider;
    private DeliveryRepository deliveryRepository;
    private PaymentRepository paymentRepository;
    private AddressRepository addressRepository;
    /**
     * Last invoice address loaded, or null when none exists or after removal; it decides between
     * edit and create in onInvoiceActionClick.
     */
    private InvoiceAddress invoiceAddress;
    /**
     * Last address list received; it stays null until the first load finishes, which
     * onNewAddressClick treats as not ready.
     */
    private List<InvoiceAddress> userAddresses;

    @Inject
    public UserAccountPresenter(final ResourceProvider resourceProvider, final UserRepository userRepository, final DeliveryRepository deliveryRepository, final PaymentRepository paymentRepository, AddressRepository addressRepository) {
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.deliveryRepository = deliveryRepository;
        this.paymentRepository = paymentRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        loadData();
        loadUserAddresses();
        loadDefaultDeliveryMethod();
        loadPaymentsWithDefault();
        // The title starts at 0 of MAX_USER_ADDRESS_COUNT and is rewritten by showUserAddresses
        // once the real count is known.
        view.setAddressTitle(resourceProvider
                .getString(R.string.user_account_delivery_address_title,
                        0, MAX_USER_ADDRESS_COUNT));
    }

    /**
     * Asks for the saved default delivery type; onDeliveryLoaded falls back to the full list when
     * no default is returned.
     */
    private void loadDefaultDeliveryMethod() {
        deliveryRepository.getDefaultDeliveryType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onDeliveryLoaded(item),
                        e -> onError(e));
    }

    /**
     * A method that is not a pickup point shows just its name, and a pickup point first needs its
     * point address resolved. A null item triggers loadDeliveries, which scans the whole list for
     * a checked entry.
     */
    private void onDeliveryLoaded(DeliveryItem item) {
        if (item != null) {
            if (item.getDeliveryType() != DeliveryType.pickuppoint) {
                if (isViewAttached()) {
                    view.showDelivery(item.getName());
                }
            } else {
                displayWithDeliveryPointAddress(item);
            }
        } else {
            loadDeliveries();
        }
    }

    /**
     * Loads the delivery points for this method's id. The flatMap only passes the map to
     * onPointsLoaded, so the final subscriber ignores the value and only routes errors.
     */
    private void displayWithDeliveryPointAddress(DeliveryItem item) {
        deliveryRepository.getDeliveryOptionsForId(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(map -> {
                            onPointsLoaded(map, item);
                            return Observable.just(map);
                        }
                )
                .subscribe(o -> {
                }, e -> onError(e));
    }

    /**
     * Looks up the saved default point and shows the method name, a space and the converted point
     * address in parentheses. The view check is repeated inside the callback because the view may
     * detach while the point loads.
     */
    private void onPointsLoaded(Map<VoivodshipModel, List<DeliveryPointModel>> map, DeliveryItem item) {
        if (isViewAttached()) {
            deliveryRepository.getDefaultDeliveryPoint()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (isViewAttached()) {
                            view.showDelivery(item.getName() + " (" + DeliveryPointsConverter.getAddressForPoint(map, s) + ")");
                        }
                    }, e -> onError(e));
        }
    }

    private void loadDeliveries() {
        if (deliveriesObservable != null) {
            deliveriesObservable.unsubscribe();
        }
        // doOnNext clears the field before onDeliveriesLoaded runs, so a later call does not
        // unsubscribe a request that has already finished.
        deliveriesObservable = deliveryRepository.getDeliveryTypesWithDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> deliveriesObservable = null)
                .subscribe(list -> onDeliveriesLoaded(list),
                        e -> onError(e));
    }

    /**
     * Shows only the first checked item, using the same pickup-point split as onDeliveryLoaded.
     * With no checked item or an empty list, the delivery row is hidden. The flag is reset first
     * so it reflects just this list.
     */
    private void onDeliveriesLoaded(List<DeliveryItem> list) {
        wasDefaultDeliveryFound = false;
        for (DeliveryItem item : list) {
            if (item.isChecked()) {
                if (item.getDeliveryType() != DeliveryType.pickuppoint) {
                    if (isViewAttached()) {
                        view.showDelivery(item.getName());
                    }
                } else {
                    displayWithDeliveryPointAddress(item);
                }
                wasDefaultDeliveryFound = true;
                break;
            }
        }
        if (!wasDefaultDeliveryFound) {
            view.hideDelivery();
        }
    }

    @Override
    public boolean wasDefaultDeliveryFound() {
        return wasDefaultDeliveryFound;
    }

    private void loadPaymentsWithDefault() {
        paymentRepository.getPaymentTypesWithDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onPaymentsLoaded(list),
                        e -> onError(e));
    }

    /**
     * Shows the first checked payment name and records that a default exists. A list with no
     * checked item leaves both the view and the flag unchanged.
     */
    private void onPaymentsLoaded(List<PaymentItem> list) {
        for (PaymentItem item : list) {
            if (item.isChecked()) {
                view.showPayment(item.getName());
                wasDefaultPaymentFound = true;
                break;
            }
        }
    }

    @Override
    public boolean wasDefaultPaymentFound() {
        return wasDefaultPaymentFound;
    }

    /**
     * Shows the loading indicator, which onUserLoaded hides when the user arrives.
     */
    private void loadData() {
        view.showLoading();
        userRepository.loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded,
                        e -> onError(e));
    }

    /**
     * Each address list that arrives also reloads the invoice address and the delivery list before
     * the addresses are shown, so both are refreshed together with the addresses.
     */
    private void loadUserAddresses() {
        view.showLoading();
        addressRepository.getUserAddressList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(list -> {
                    loadUserInvoice();
                    loadDeliveries();
                })
                .subscribe(list -> showUserAddresses(list),
                        e -> onError(e));
    }

    /**
     * A null result is cached as well, which later makes onInvoiceActionClick open creation.
     */
    private void loadUserInvoice() {
        addressRepository.getInvoiceAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(address -> showInvoice(address),
                        e -> onError(e));
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * Reloads only the user profile; addresses, delivery and payment are not refreshed here.
     */
    @Override
    public void reloadData() {
        loadData();
    }

    @Override
    public void onDeliveryMethodSelected(String methodId, String deliveryPointId) {
        deliveryRepository.updateDeliveryMethod(methodId, deliveryPointId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(b -> onDeliveryMethodUpdated(b),
                        e -> onError(e));
    }

    /**
     * Only a true result triggers re-reading the default, so the new choice is displayed; false
     * leaves the old text in place.
     */
    private void onDeliveryMethodUpdated(Boolean b) {
        if (b) {
            loadDefaultDeliveryMethod();
        }
    }

    @Override
    public void onPaymentMethodSelected(String methodId) {
        paymentRepository.updatePaymentMethod(methodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(b -> onPaymentMethodUpdated(b),
                        e -> onError(e));
    }

    private void onPaymentMethodUpdated(Boolean b) {
        if (b) {
            loadPaymentsWithDefault();
        }
    }

    @Override
    public void onAddressCreated(InvoiceAddress address) {
        loadUserAddresses();
        if (address.useAsBoth()) {
            loadUserInvoice();
        }
    }

    /**
     * Mirror of onAddressCreated: the invoice is reloaded, and the address list is reloaded too
     * when useAsBoth is set.
     */
    @Override
    public void onInvoiceCreated(InvoiceAddress address) {
        loadUserInvoice();
        if (address.useAsBoth()) {
            loadUserAddresses();
        }
    }

    /**
     * Wraps the default address in a new InvoiceAddress whose other three constructor arguments
     * are null, null and false before passing it to the editor. It needs a loaded, non-empty
     * address list.
     */
    @Override
    public void onDefaultDeliveryEditClick() {
        view.editDeliveryAddress(new InvoiceAddress(findAddressAccordingToDefault(DEFAULT).getUserAddress(), null, null, false));
    }

    /**
     * Works like the default edit but for the address flagged 0. With only one address, the lookup
     * falls back to the first one, which is the default.
     */
    @Override
    public void onOtherDeliveryEditClick() {
        view.editOtherDelivery(new InvoiceAddress(findAddressAccordingToDefault(NOT_DEFAULT).getUserAddress(), null, null, false));
    }

    @Override
    public void onInvoiceActionClick() {
        if (invoiceAddress != null) {
            view.editInvoice(invoiceAddress);
        } else {
            view.createInvoice();
        }
    }

    /**
     * All three edit results reload both addresses and invoice, whichever was edited; the doOnNext
     * in loadUserAddresses also refreshes deliveries.
     */
    @Override
    public void onUserAddressEdited(InvoiceAddress invoicingDetailsModel) {
        loadUserAddresses();
        loadUserInvoice();
    }

    @Override
    public void onUserInvoiceEdited(InvoiceAddress address) {
        loadUserAddresses();
        loadUserInvoice();
    }

    @Override
    public void onUserOtherAddressEdited(InvoiceAddress address) {
        loadUserAddresses();
        loadUserInvoice();
    }

    /**
     * Removal starts only from the confirm callback. onInvoiceRemoved then clears the cached
     * invoice, so the next action click offers creation.
     */
    @Override
    public void onRemoveInvoiceClick() {
        view.confirm(getString(R.string.user_account_confirm_remove_invoice_title),
                getString(R.string.user_account_confirm_remove_invoice_content),
                () -> {
                    view.showLoading();
                    addressRepository.removeInvoice()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(v -> onInvoiceRemoved(v), e -> onError(e));
                });
    }

    private String getString(int resId) {
        return resourceProvider.getString(resId);
    }

    /**
     * The other address row is hidden before the request is sent. The list returned by
     * removeAddress then redraws the rows and the count.
     */
    @Override
    public void onRemoveOtherAddressClick() {
        view.confirm(getString(R.string.confirm_remove_address_title),
                getString(R.string.user_account_confirm_remove_address_content),
                () -> {
                    view.hideOtherUserAddress();
                    addressRepository.removeAddress(findAddressAccordingToDefault(NOT_DEFAULT))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> showUserAddresses(list),
                                    e -> onError(e));
                });
    }

    /**
     * Marks the other address as default locally and tells the view before the request, then
     * restores the 0 flag if the request fails. Until the repository returns its list, both cached
     * addresses carry flag 1, so a lookup for 1 returns whichever comes first in the list. On
     * success, the returned list redraws the addresses and deliveries are reloaded.
     */
    @Override
    public void onSetAsDefaultClick() {
        InvoiceAddress address = findAddressAccordingToDefault(NOT_DEFAULT);
        address.getUserAddress().setIsDefault(DEFAULT);
        view.sendEventChangedDefaultAddress();
        addressRepository.setAsDefaultAddress(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(list -> loadDeliveries())
                .subscribe(list -> showUserAddresses(list),
                        e -> {
                            address.getUserAddress().setIsDefault(NOT_DEFAULT);
                            onError(e);
                        });
    }

    /**
     * A null list means the addresses have not loaded, so the click is ignored. The first address
     * is created as the default type, and any later one as the other type.
     */
    @Override
    public void onNewAddressClick() {
        if (userAddresses == null) {
            return;
        }
        if (userAddresses.size() == 0) {
            view.createAddress(AddressType.DEFAULT_ADDRESS);
        } else {
            view.createAddress(AddressType.OTHER_ADDRESS);
        }
    }

    /**
     * The cache is updated even when the view is detached or the address is null, so the next
     * click sees the current state.
     */
    private void showInvoice(InvoiceAddress invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
        if (isViewAttached() && invoiceAddress != null) {
            view.showInvoice(invoiceAddress);
        }
    }

    /**
     * A list of one shows just the default row, keeps adding enabled (1 < 2) and builds the title
     * from 1 and 2. A list of two shows both rows and disables adding. The list is cached before
     * the view check, and a null list only hides loading.
     */
    private void showUserAddresses(List<InvoiceAddress> list) {
        this.userAddresses = list;
        if (isViewAttached()) {
            view.hideLoading();
            if (list != null) {
                if (list.size() > 0) {
                    view.showDefaultAddress(findAddressAccordingToDefault(DEFAULT).getUserAddress());
                }
                if (list.size() > 1) {
                    view.showOtherAddress(findAddressAccordingToDefault(NOT_DEFAULT).getUserAddress());
                }
                view.setAddNewAddressActionEnabled(list.size() < MAX_USER_ADDRESS_COUNT);
                view.setAddressTitle(resourceProvider.getString(R.string.user_account_delivery_address_title,
                        list.size(), MAX_USER_ADDRESS_COUNT));
            }
        }
    }

    /**
     * Returns the first address whose flag equals isDefault, otherwise the first address in the
     * list, so with a single address both DEFAULT and NOT_DEFAULT return it. The list must be
     * loaded and non-empty, because get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private InvoiceAddress findAddressAccordingToDefault(int isDefault) {
        for (InvoiceAddress address : userAddresses) {
            if (address.getUserAddress().getIsDefault() == isDefault) {
                return address;
            }
        }
        return userAddresses.get(0);
    }

    private void onUserLoaded(User user) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showUser(user);
        }
    }


    /**
     * Clearing the cache even when the view is detached keeps onInvoiceActionClick choosing
     * creation after removal.
     */
    private void onInvoiceRemoved(Void aVoid) {
        invoiceAddress = null;
        if (isViewAttached()) {
            view.hideLoading();
            view.hideInvoice();
        }
    }
}
