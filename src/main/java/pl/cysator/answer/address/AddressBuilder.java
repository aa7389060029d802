/*
 * Formats a stored address as multi-line display text. The static factories wrap their input in an
 * InvoiceAddress, converting a UserAddress first. They also fix whether toString gives the company
 * and tax-ID layout or the personal-name layout. phoneInfoToString and withPhoneToString give
 * contact layouts whatever that flag is. The street line and the post-code/city line are added
 * only when both of their parts are non-empty, so a partly filled address gives fewer lines rather
 * than blank ones.
 */
package pl.cysator.answer.address;

import android.text.TextUtils;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;

public class AddressBuilder {

    private static final String NL = "\n";
    private static final String SPACE = " ";
    private static final String COMMA = ", ";

    public static final String TAG = "AddressBuilder";

    /**
     * Set only by the factories: true from invoiceAddress and false from both userAddress
     * overloads; it picks the layout toString returns.
     */
    private final boolean isInvoice;
    private final InvoiceAddress address;

    private AddressBuilder(InvoiceAddress invoiceAddress, boolean isInvoice) {
        this.address = invoiceAddress;
        this.isInvoice = isInvoice;
    }

    public static AddressBuilder invoiceAddress(InvoiceAddress address) {
        return new AddressBuilder(address, true);
    }

    public static AddressBuilder userAddress(UserAddress address) {
        return new AddressBuilder(new InvoiceAddress(address), false);
    }

    public static AddressBuilder userAddress(InvoiceAddress address) {
        return new AddressBuilder(address, false);
    }

    @Override
    public String toString() {
        return isInvoice ? toInvoiceString() : toUserAddressString();
    }

    /**
     * Two lines: the name and surname, then the phone number, e.g. "Jan Kowalski\n600100200".
     */
    public String phoneInfoToString() {
        final StringBuilder address = new StringBuilder();
        final UserAddress userAddress = this.address.getUserAddress();
        address.append(userAddress.getName());
        address.append(SPACE);
        address.append(userAddress.getSurname());
        address.append(NL);
        address.append(userAddress.getPhoneNumber());
        return address.toString();
    }

    /**
     * The street line is optional, but the comma, post code and city are always appended. Without
     * a street the comma follows the surname directly, e.g. "Jan Kowalski, 00-001 City", then the
     * phone and email lines.
     */
    public String withPhoneToString() {
        final StringBuilder address = new StringBuilder();
        final UserAddress userAddress = this.address.getUserAddress();
        address.append(userAddress.getName());
        address.append(SPACE);
        address.append(userAddress.getSurname());
        appendStreetName(userAddress, address);
        address.append(COMMA);
        address.append(userAddress.getPostCode());
        address.append(SPACE);
        address.append(userAddress.getCity());
        address.append(NL);
        address.append(userAddress.getPhoneNumber());
        address.append(NL);
        address.append(userAddress.getEmail());
        return address.toString();
    }

    /**
     * Company on the first line and tax ID on the second, then the optional street and city lines;
     * unlike the user layout, no country line.
     */
    private String toInvoiceString() {
        final UserAddress userAddress = this.address.getUserAddress();
        final StringBuilder address = new StringBuilder();
        address.append(this.address.getCompany());
        address.append(NL);
        address.append(this.address.getTaxId());
        appendStreetName(userAddress, address);
        appendCity(address, userAddress);
        return address.toString();
    }

    /**
     * Name line, then the optional street and city lines, then the country on the last line in
     * every case.
     */
    private String toUserAddressString() {
        final StringBuilder address = new StringBuilder();
        final UserAddress userAddress = this.address.getUserAddress();
        address.append(userAddress.getName());
        address.append(SPACE);
        address.append(userAddress.getSurname());
        appendStreetName(userAddress, address);
        appendCity(address, userAddress);
        address.append(NL);
        address.append(userAddress.getCountry());
        return address.toString();
    }

    /**
     * Both post code and city must be non-empty; if only one is set, the whole line is dropped.
     */
    private void appendCity(StringBuilder address, UserAddress userAddress) {
        if (notEmpty(userAddress.getPostCode()) && notEmpty(userAddress.getCity())) {
            address.append(NL);
            address.append(userAddress.getPostCode());
            address.append(SPACE);
            address.append(userAddress.getCity());
        }
    }

    /**
     * Needs both street name and number. The apartment then follows a slash, so "Main", "5" and
     * "2" give "Main 5/2". An apartment without a street is never shown.
     */
    private void appendStreetName(UserAddress userAddress, StringBuilder address) {
        if (notEmpty(userAddress.getStreetName()) && notEmpty(userAddress.getStreetNumber())) {
            address.append(NL);
            address.append(userAddress.getStreetName());
            address.append(SPACE);
            address.append(userAddress.getStreetNumber());
            if (notEmpty(userAddress.getApartment())) {
                address.append("/");
                address.append(userAddress.getApartment());
            }
        }
    }

    public boolean notEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }
}
