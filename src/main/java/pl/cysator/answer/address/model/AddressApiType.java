/*
 * Address kinds sent in API calls and stored on each UserAddress.
 */
package pl.cysator.answer.address.model;

public enum AddressApiType {
    shipping,
    invoice,
    billing;
}
