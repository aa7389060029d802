/*
 * Maps API AddressResponse objects into the app's UserAddress and InvoiceAddress models.
 * convertUserAddress builds the base UserAddress and takes the country from a string resource, not
 * from the response. The two InvoiceAddress builders wrap that result with company and tax number
 * and differ only in the invoice flag. A response with a non-empty tax number is treated as an
 * invoice address, so its missing names become empty strings.
 */
package pl.cysator.answer.address.model;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.address.AddressResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;

public class AddressConverter {

    private AddressConverter() {
    }

    public static final String TAG = "AddressConverter";

    /**
     * The InvoiceAddress invoice flag is always false here, whatever flag the response carries.
     */
    public static InvoiceAddress convertUserInvoiceAddress(ResourceProvider resourceProvider, AddressResponse addressResponse, AddressApiType type) {
        return new InvoiceAddress(
                convertUserAddress(resourceProvider, addressResponse, type),
                addressResponse.getCompany(),
                addressResponse.getTaxNo(),
                false
        );
    }

    /**
     * The invoice flag is true only when the response flag equals exactly 1; 0 or any other value
     * gives false.
     */
    public static InvoiceAddress convertUserAddressWithInvoiceData(ResourceProvider resourceProvider, AddressResponse addressResponse, AddressApiType type) {
        return new InvoiceAddress(
                convertUserAddress(resourceProvider, addressResponse, type),
                addressResponse.getCompany(),
                addressResponse.getTaxNo(),
                addressResponse.getFlagAsInvoice() == 1
        );
    }

    /**
     * The country is always the default resource string, and the caller's type is stored on the
     * result unchanged.
     */
    public static UserAddress convertUserAddress(ResourceProvider resourceProvider, AddressResponse addressResponse, AddressApiType type) {
        final String country = resourceProvider.getString(R.string.address_country_default);
        return new UserAddress(
                addressResponse.getId(),
                getFirstName(addressResponse),
                getLastName(addressResponse),
                addressResponse.getStreet(),
                addressResponse.getNumber(),
                addressResponse.getApartment(),
                addressResponse.getPostCode(),
                addressResponse.getRegionId(),
                addressResponse.getCity(),
                country,
                addressResponse.getFlagAsInvoice(),
                addressResponse.getFlagAsShipping(),
                addressResponse.getIsDefault(),
                type,
                null,
                null);
    }

    /**
     * For a response with a tax number, a null first name becomes ""; otherwise the value passes
     * through unchanged, null included.
     */
    private static String getFirstName(AddressResponse addressResponse) {
        if (isInvoiceAddress(addressResponse)) {
            return addressResponse.getFirstName() != null ? addressResponse.getFirstName() : "";
        }
        return addressResponse.getFirstName();
    }

    private static String getLastName(AddressResponse addressResponse) {
        if (isInvoiceAddress(addressResponse)) {
            return addressResponse.getLastName() != null ? addressResponse.getLastName() : "";
        }
        return addressResponse.getLastName();
    }
    /**
     * True only for a tax number that is non-null and non-empty.
     */
    private static Boolean isInvoiceAddress(AddressResponse addressResponse) {
        return addressResponse.getTaxNo() != null && !addressResponse.getTaxNo().isEmpty();
    }
}
