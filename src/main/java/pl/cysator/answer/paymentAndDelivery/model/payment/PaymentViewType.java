/*
 * Three view modes; callers branch on the chosen constant.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

public enum  PaymentViewType {
    USER_ACCOUNT_NEW_PAYMENT,
    USER_ACCOUNT_EDIT_PAYMENT,
    CHECKOUT_EDIT_PAYMENT
}
