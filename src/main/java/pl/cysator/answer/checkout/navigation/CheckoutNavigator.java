/*
 * Declares the navigation contract for the checkout flow. Each edit or create method takes an
 * Action callback meant to receive the chosen or edited value once the opened screen returns. The
 * host activity has to pass its onActivityResult into this navigator, or those callbacks never
 * fire. goNext moves the flow on, closeCheckoutWith ends checkout with a result, and setActivity
 * supplies the activity that navigation works against.
 */
package pl.cysator.answer.checkout.navigation;

import android.content.Intent;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.view.CheckoutNavigationActivity;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.common.mvp.navigation.BaseNavigator;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;

public interface CheckoutNavigator extends BaseNavigator {

    void editUserAddress(UserAddress currentAddress, AddressType addressType, Action<InvoiceAddress> callback);

    void editInvoice(InvoiceAddress currentAddress, Action<InvoiceAddress> callback);

    /**
     * Must be called from the host activity's own onActivityResult, since the results of the
     * screens opened by the edit and create methods come back there.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void createOtherUserAddress(AddressType addressType, Action<InvoiceAddress> callback);

    void createDefaultUserAddress(UserAddress currentAddress, AddressType addressType, Action<InvoiceAddress> callback);

    void createInvoice(Action<InvoiceAddress> callback);

    void createInfo(Action<String> callback);

    void editInfo(String existing, Action<String> callback);

    void goNext(String message);

    void editPaymentType(PaymentItem existing, Action<String> callback);

    void closeCheckoutWith(CheckoutResult checkoutResult);

    void editDeliveryType(Action<String> action);

    void setActivity(CheckoutNavigationActivity activity);
}
