/*
 * Holds a user's default billing, invoice and shipping addresses. Each one is wrapped in a
 * DefaultAddress that must be unwrapped with getUserAddress.
 */
package pl.cysator.answer.common.api.model.responses.address;

import com.google.gson.annotations.SerializedName;

public class AddressList {

    public static final String TAG = "AddressList";

    /**
     * Null if the billing key is absent, as with the other two addresses.
     */
    @SerializedName("billing")
    private DefaultAddress billingAddress;

    @SerializedName("invoice")
    private DefaultAddress invoiceAddress;

    @SerializedName("shipping")
    private DefaultAddress shippingAddress;

    public AddressList() {
    }

    public DefaultAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    public DefaultAddress getShippingAddress() {
        return shippingAddress;
    }

    public DefaultAddress getBillingAddress() {
        return billingAddress;
    }
}
