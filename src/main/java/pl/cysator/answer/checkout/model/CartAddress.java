/*
 * Pairs an InvoiceAddress with a want flag, which CheckoutConverter.convertAddress copies from the
 * response. hasAddressData asks the wrapped address's user address whether it is non-empty, so
 * invoiceAddress must be set before it is called.
 */
package pl.cysator.answer.checkout.model;

import pl.cysator.answer.address.model.InvoiceAddress;

public class CartAddress {

    public static final String TAG = "CartAddress";
    private InvoiceAddress invoiceAddress;
    private boolean want;

    public CartAddress(InvoiceAddress invoiceAddress, boolean want) {
        this.invoiceAddress = invoiceAddress;
        this.want = want;
    }

    public boolean isWant() {
        return want;
    }

    public void setWant(boolean want) {
        this.want = want;
    }

    public InvoiceAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(InvoiceAddress invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public boolean hasAddressData() {
        return invoiceAddress.getUserAddress().isNotEmpty();
    }
}
