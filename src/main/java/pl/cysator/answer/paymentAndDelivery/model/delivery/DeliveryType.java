/*
 * The kinds of delivery option; declaration order sets DeliveryItem's sort order, with delivery
 * before pickuppoint.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

public enum DeliveryType {
    delivery, pickuppoint
}
