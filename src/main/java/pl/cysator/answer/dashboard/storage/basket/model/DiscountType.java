/*
 * Kinds of single discount; only discount_code is checked by the repository.
 */
package pl.cysator.answer.dashboard.storage.basket.model;

public enum DiscountType {
    discount_code, ac, discount, client_discount
}
