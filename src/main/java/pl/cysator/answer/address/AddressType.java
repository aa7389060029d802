/*
 * Address role a caller asks to save; only DEFAULT_ADDRESS is handled specially.
 */
package pl.cysator.answer.address;

public enum AddressType {
    DEFAULT_ADDRESS,
    OTHER_ADDRESS,
    INVOICE_ADDRESS
}
