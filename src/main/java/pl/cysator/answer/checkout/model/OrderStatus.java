/*
 * Four order states; CheckoutResult parcels them as Serializable.
 */
package pl.cysator.answer.checkout.model;

public enum OrderStatus {
    waiting,
    sent,
    completed,
    canceled
}
