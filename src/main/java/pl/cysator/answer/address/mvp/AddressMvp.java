/*
 * Defines the contract between the address form screen and its presenter. The view passes in the
 * address to edit or the address type, a save request, a chosen region and a clear request. The
 * presenter answers by filling the form, flagging bad fields, listing regions and their cities, or
 * closing with the saved address.
 */
package pl.cysator.answer.address.mvp;

import java.util.List;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.view.DeliveryAddressModel;
import pl.cysator.answer.common.api.model.responses.address.Region;
import pl.cysator.answer.common.api.model.responses.address.RegionCity;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface AddressMvp {

    interface AddressPresenter extends MvpPresenter<AddressView> {
        /**
         * Fills the form from an existing address and sets the type that later decides how a save
         * is handled.
         */
        void withAddress(InvoiceAddress invoiceAddress, AddressType addressType);

        void withAddressType(AddressType addressType);

        void onSaveAddressClick(DeliveryAddressModel deliveryAddressModel);

        void onAddressRegionSelected(Region region);

        void onClearDataClick();
    }

    interface AddressView extends MvpView {
        void populateAddress(DeliveryAddressModel deliveryAddressModel);
        /**
         * Each of these marks one form field as invalid; the presenter calls one per failing
         * validation error.
         */
        void setFirstNameFieldErrorState();
        void setLastNameFieldErrorState();
        void setStreetFieldErrorState();
        void setStreetNumberFieldErrorState();
        void setCityFieldErrorState();
        void setPostCodeFieldErrorState();
        void setCompanyNameFieldErrorState();
        void setCompanyNipFieldErrorState();
        void setPhoneFieldErrorState();
        void setEmailFieldErrorState();

        void setRegionFieldErrorState();
        void setApartmentNumberFieldErrorState();

        void closeWithAddress(InvoiceAddress invoiceAddress);

        void showError(String message);

        void showRegions(List<Region> regions);
        void showRegionCities(List<RegionCity> regionCities);
    }

}
