/*
 * Constant order sets item sorting and stored Realm ordinals.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

public enum PaymentType {
    online, on_delivery
}
