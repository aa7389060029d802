/*
 * Caches and edits the user's addresses through the API service. convertAll splits one
 * address-list fetch into a list of regular addresses (billing, then shipping) and a separate
 * invoice address. Both are held in fields that later save, edit and delete calls read and update
 * in their doOnNext steps. The save methods decide between POST and PUT, and which id and type to
 * reuse, from these caches, so their result depends on a list having been loaded first. Region and
 * city lookups go straight to the API as Singles.
 */
package pl.cysator.answer.address.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.address.AddressList;
import pl.cysator.answer.common.api.model.responses.address.DefaultAddress;
import pl.cysator.answer.common.api.model.responses.address.Region;
import pl.cysator.answer.common.api.model.responses.address.RegionCity;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.di.PerUser;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;

import timber.log.Timber;

@PerUser
public class AddressRepository {

    public static final String TAG = "AddressRepository";

    private AnswearApiService apiService;
    /**
     * Cached invoice address. While it is null, saveUserInvoice posts a new invoice instead of
     * editing one.
     */
    private InvoiceAddress userInvoiceAddress;
    /**
     * Holds at most one billing and one shipping entry from convertAll, but saves can append more.
     * Null until a list is fetched or a save creates it. setAsDefaultAddress sets it back to null
     * before reloading.
     */
    private List<InvoiceAddress> userAddressList;
    private ResourceProvider resourceProvider;

    @Inject
    public AddressRepository(AnswearApiService apiService, ResourceProvider resourceProvider) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Calls the API only while neither cache has been filled; after that it emits the cached
     * invoice address without a request.
     */
    public Observable<InvoiceAddress> getInvoiceAddress() {
        if (userInvoiceAddress == null && userAddressList == null) {
            return apiService
                    .getAddressList()
                    .map(GeneralResponse::getData)
                    .flatMap(this::convertInvoiceAddress);
        } else {
            return Observable.just(userInvoiceAddress);
        }
    }

    /**
     * Completes without emitting when the fetched list has no usable invoice address.
     */
    private Observable<InvoiceAddress> convertInvoiceAddress(AddressList addressList) {
        convertAll(addressList);
        if (userInvoiceAddress != null) {
            return Observable.just(userInvoiceAddress);
        } else {
            return Observable.empty();
        }
    }

    /**
     * The regular list is rebuilt from scratch on each fetch. userInvoiceAddress is overwritten
     * only when the response holds valid invoice data, so an earlier cached invoice survives a
     * response without one.
     */
    private void convertAll(AddressList addressList) {
        userAddressList = new ArrayList<>();
        if (addressNotNull(addressList.getBillingAddress())) {
            final InvoiceAddress invoiceAddress = AddressConverter
                    .convertUserAddressWithInvoiceData(
                            resourceProvider,
                            addressList.getBillingAddress().getUserAddress(),
                            AddressApiType.billing);
            // Marks billing as default when the response marks nothing as default, so
            // findDefaultAddress has a match; billing 0 and shipping 0 give billing 1.
            if (defaultAddressIsNotSet(addressList)) {
                invoiceAddress.getUserAddress().setIsDefault(1);
            }
            userAddressList.add(invoiceAddress);
        }

        if (addressNotNull(addressList.getShippingAddress())) {
            userAddressList.add(AddressConverter
                    .convertUserAddressWithInvoiceData(
                            resourceProvider,
                            addressList.getShippingAddress().getUserAddress(),
                            AddressApiType.shipping));
        }

        if (invoiceAddressNotNull(addressList.getInvoiceAddress())) {
            userInvoiceAddress = AddressConverter
                    .convertUserInvoiceAddress(
                            resourceProvider,
                            addressList.getInvoiceAddress().getUserAddress(),
                            AddressApiType.invoice);
            // Forces the invoice flag to 1 whatever the response held, so later saves of this
            // address send it that way.
            userInvoiceAddress.getUserAddress().setFlagAsInvoice(1);
        }
    }

    /**
     * Returns false when billing is missing, even if shipping has isDefault 0, so a lone shipping
     * address is never promoted here.
     */
    private boolean defaultAddressIsNotSet(AddressList addressList) {
        if (addressList.getBillingAddress() != null && addressList.getShippingAddress() != null) {
            return addressList.getBillingAddress().getUserAddress().getIsDefault() == 0 &&
                    addressList.getShippingAddress().getUserAddress().getIsDefault() == 0;
        }

        if (addressList.getBillingAddress() != null) {
            return addressList.getBillingAddress().getUserAddress().getIsDefault() == 0;
        }
        return false;
    }

    /**
     * Besides null, an address failing containsRequiredData is skipped and never enters the list.
     */
    private boolean addressNotNull(DefaultAddress defaultAddress) {
        return defaultAddress != null && defaultAddress.getUserAddress().containsRequiredData();
    }

    private boolean invoiceAddressNotNull(DefaultAddress defaultAddress) {
        return defaultAddress != null && defaultAddress.getUserAddress().containsRequiredInvoiceData();
    }

    /**
     * Returns a copy, so callers changing the returned list leave the cache untouched.
     */
    private List<InvoiceAddress> convertAddressList(AddressList addressList) {
        convertAll(addressList);
        return new ArrayList<>(userAddressList);
    }

    /**
     * With a cached invoice, its id is copied onto the argument and a PUT is sent instead of a
     * POST.
     */
    public Observable<InvoiceAddress> saveUserInvoice(InvoiceAddress address) {
        if (userInvoiceAddress == null) {
            return saveInvoice(address);
        } else {
            address.setId(userInvoiceAddress.getId());
            return editUserInvoice(address);
        }
    }

    @NonNull
    private Observable<InvoiceAddress> saveInvoice(InvoiceAddress address) {
        UserAddress userAddress = address.getUserAddress();
        return apiService
                .postAddress(AddressApiType.invoice,
                        userAddress.getName(),
                        userAddress.getSurname(),
                        address.getCompany(),
                        userAddress.getStreetName(),
                        userAddress.getStreetNumber(),
                        userAddress.getApartment(),
                        userAddress.getPostCode(),
                        userAddress.getRegionId(),
                        userAddress.getCity(),
                        resourceProvider.getString(R.string.address_country_default_code),
                        address.getTaxId(),
                        userAddress.getFlagAsInvoice(),
                        userAddress.getFlagAsShipping(),
                        userAddress.getIsDefault())
                .doOnNext(response -> {
                    address.setId(response.getData().getId());
                    userInvoiceAddress = address;
                    Timber.i("saveInvoice() %d", address.getId());
                })
                .map(response -> userInvoiceAddress);
    }

    /**
     * The cache is replaced with the argument only after the API emits a response, so on error the
     * previous invoice stays cached.
     */
    public Observable<InvoiceAddress> editUserInvoice(InvoiceAddress address) {
        UserAddress userAddress = address.getUserAddress();
        return apiService
                .putAddress(address.getId(), AddressApiType.invoice,
                        userAddress.getName(),
                        userAddress.getSurname(),
                        address.getCompany(),
                        userAddress.getStreetName(),
                        userAddress.getStreetNumber(),
                        userAddress.getApartment(),
                        userAddress.getPostCode(),
                        userAddress.getRegionId(),
                        userAddress.getCity(),
                        resourceProvider.getString(R.string.address_country_default_code),
                        address.getTaxId(),
                        userAddress.getFlagAsInvoice(),
                        userAddress.getFlagAsShipping(),
                        userAddress.getIsDefault())
                .doOnNext(putResponse -> userInvoiceAddress = address)
                .map(putResponse -> userInvoiceAddress);
    }

    /**
     * DEFAULT_ADDRESS posts a billing address when nothing is cached; otherwise it edits the
     * default entry, reusing its id and type.
     */
    public Observable<UserAddress> saveUserAddressWithType(InvoiceAddress address, AddressType type) {
        if (userAddressList == null) {
            userAddressList = new ArrayList<>();
        }

        if (type == AddressType.DEFAULT_ADDRESS) {
            if (userAddressList.size() == 0) {
                return saveAddress(AddressApiType.billing, address);
            } else {
                final UserAddress userAddress = findDefaultAddress();
                address.getUserAddress().setId(userAddress.getId());
                address.getUserAddress().setType(userAddress.getType());
                return editAddressSimple(address, address.getUserAddress().getType());
            }
        }

        // Example: with one cached billing address and OTHER_ADDRESS, a shipping address is
        // posted; with two cached, the first non-default one is edited.
        if (userAddressList.size() == 1) {
            final AddressApiType addressApiType = findMissingAddressType();
            return saveAddress(addressApiType, address);
        } else {
            final UserAddress userAddress = findOtherAddress();
            address.getUserAddress().setId(userAddress.getId());
            address.getUserAddress().setType(userAddress.getType());
            return editAddressSimple(address, address.getUserAddress().getType());
        }
    }

    /**
     * Falls back to the first entry when every address is default.
     */
    private UserAddress findOtherAddress() {
        for (int i = 0; i < userAddressList.size(); i++) {
            if (userAddressList.get(i).getUserAddress().getIsDefault() == 0) {
                return userAddressList.get(i).getUserAddress();
            }
        }
        return userAddressList.get(0).getUserAddress();
    }

    /**
     * Falls back to the first entry when none has isDefault 1.
     */
    private UserAddress findDefaultAddress() {
        for (int i = 0; i < userAddressList.size(); i++) {
            if (userAddressList.get(i).getUserAddress().getIsDefault() == 1) {
                return userAddressList.get(i).getUserAddress();
            }
        }
        return userAddressList.get(0).getUserAddress();
    }

    /**
     * Checks only the first entry: a billing entry yields shipping, and any other type yields
     * billing.
     */
    private AddressApiType findMissingAddressType() {
        final AddressApiType addressApiType;
        addressApiType = userAddressList.get(0).getUserAddress().getType() == AddressApiType.billing
                ? AddressApiType.shipping : AddressApiType.billing;
        return addressApiType;
    }

    @NonNull
    private Observable<UserAddress> saveAddress(AddressApiType type, InvoiceAddress invoiceAddress) {
        UserAddress address = invoiceAddress.getUserAddress();
        return apiService
                .postAddress(type,
                        address.getName(),
                        address.getSurname(),
                        invoiceAddress.getCompany(),
                        address.getStreetName(),
                        address.getStreetNumber(),
                        address.getApartment(),
                        address.getPostCode(),
                        address.getRegionId(),
                        address.getCity(),
                        resourceProvider.getString(R.string.address_country_default_code),
                        invoiceAddress.getTaxId(),
                        address.getFlagAsInvoice(),
                        address.getFlagAsShipping(),
                        address.getIsDefault())
                .doOnNext(response -> onAddressSave(response.getData().getId(), invoiceAddress))
                .map(response -> address);
    }

    @NonNull
    private Observable<UserAddress> editAddressSimple(InvoiceAddress address, AddressApiType type) {
        UserAddress savedAddress = address.getUserAddress();
        return apiService
                .putAddress(savedAddress.getId(),
                        type,
                        savedAddress.getName(),
                        savedAddress.getSurname(),
                        address.getCompany(),
                        savedAddress.getStreetName(),
                        savedAddress.getStreetNumber(),
                        savedAddress.getApartment(),
                        savedAddress.getPostCode(),
                        savedAddress.getRegionId(),
                        savedAddress.getCity(),
                        resourceProvider.getString(R.string.address_country_default_code),
                        address.getTaxId(),
                        savedAddress.getFlagAsInvoice(),
                        savedAddress.getFlagAsShipping(),
                        savedAddress.getIsDefault())
                .doOnNext((Action1<GeneralResponse>) response -> onAddressSave(savedAddress.getId(), address))
                .map(response -> savedAddress);
    }

    /**
     * Replaces each cached entry with a matching id by a copy of the saved address. If nothing
     * matches, the copy takes the new id and is appended, so a POST returning id 42 with no entry
     * 42 adds one.
     */
    private void onAddressSave(int id, InvoiceAddress address) {
        boolean savedUserParcel = false;
        final InvoiceAddress copy = new InvoiceAddress(address);
        for (int i = 0; i < userAddressList.size(); i++) {
            if (userAddressList.get(i).getId() == id) {
                userAddressList.set(i, copy);
                savedUserParcel = true;
            }
        }
        if (!savedUserParcel) {
            copy.setId(id);
            userAddressList.add(copy);
        }
    }

    /**
     * List.remove matches the argument by equals. The emitted value is the cache list itself, not
     * a copy.
     */
    public Observable<List<InvoiceAddress>> removeAddress(InvoiceAddress address) {
        return apiService
                .deleteAddress(address.getId())
                .doOnNext(response -> userAddressList.remove(address))
                .map(response -> userAddressList);
    }

    /**
     * With one cached address it emits a copy without calling the API. With more, it saves the
     * argument, clears the cache and refetches the whole list. An absent or empty cache gives an
     * empty observable.
     */
    public Observable<List<InvoiceAddress>> setAsDefaultAddress(InvoiceAddress address) {
        if (userAddressList != null && userAddressList.size() > 0) {
            if (userAddressList.size() == 1) {
                return Observable.just(new ArrayList<>(userAddressList));
            }
            return editAddressSimple(address, address.getUserAddress().getType())
                    .doOnNext(savedAddress -> userAddressList = null)
                    .flatMap(savedAddress -> getUserAddressList());
        } else {
            return Observable.empty();
        }
    }

    /**
     * Each call refetches and rebuilds both caches through convertAll.
     */
    public Observable<List<InvoiceAddress>> getUserAddressList() {
        return apiService
                .getAddressList()
                .map(GeneralResponse::getData)
                .map(this::convertAddressList);
    }

    /**
     * The cached invoice id is read when this method is called, so an invoice must be cached. The
     * cache is cleared after the API responds, and null is emitted.
     */
    public Observable<Void> removeInvoice() {
        return apiService.deleteAddress(userInvoiceAddress.getId())
                .doOnNext(response -> userInvoiceAddress = null)
                .map(response -> null);
    }

    /**
     * Unwraps the region list from the response; toSingle fails unless exactly one item is
     * emitted.
     */
    public Single<List<Region>> getAvailableRegions() {
        return apiService
                .getRegions()
                .map(regionsResponse -> regionsResponse.getData().getList())
                .toSingle();
    }

    public Single<List<RegionCity>> getRegionCities(int regionId) {
        return apiService
                .getRegionCities(regionId)
                .map(regionCitiesResponse -> regionCitiesResponse.getData().getList())
                .toSingle();
    }
}
