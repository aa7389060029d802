/*
 * Starts the address, invoice, comment, payment and delivery screens for a result and keys each
 * caller's callback by a fixed request code in callbackMap. When the host activity forwards
 * onActivityResult, the matching helper of the opened screen reads the value from the result
 * Intent. That value goes to the stored callback, and the entry is then dropped. A callback is
 * therefore only reached if a result with the same request code comes back after the screen is
 * started.
 */
package pl.cysator.answer.checkout.navigation;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.address.view.AddressActivity;
import pl.cysator.answer.checkout.comments.CommentsActivity;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.summary.view.CheckoutDeliveryTypeActivity;
import pl.cysator.answer.checkout.view.CheckoutAddressActivity;
import pl.cysator.answer.checkout.view.CheckoutNavigationActivity;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.common.mvp.navigation.BaseNavigatorImp;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentViewType;
import pl.cysator.answer.paymentAndDelivery.view.PaymentTypeActivity;

public class CheckoutNavigatorImp extends BaseNavigatorImp<CheckoutNavigationActivity> implements CheckoutNavigator {

    public static final String TAG = "CheckoutNavigatorImp";

    /**
     * Request codes double as keys in callbackMap and must stay distinct, except that both
     * address-creation methods share REQUEST_CODE_CREATE_ADDRESS on purpose, so their results are
     * read the same way.
     */
    public static final int REQUEST_CODE_EDIT_ADDRESS = 1234;
    public static final int REQUEST_CODE_CREATE_INFO = 1111;
    public static final int REQUEST_CODE_EDIT_INFO = 2222;
    public static final int REQUEST_CODE_CREATE_ADDRESS = 1212;
    public static final int REQUEST_CODE_CREATE_INVOICE = 2121;
    public static final int REQUEST_CODE_EDIT_INVOICE = 4321;
    public static final int REQUEST_CODE_EDIT_PAYMENT = 5432;
    public static final int REQUEST_CODE_EDIT_DELIVERY = 2345;

    /**
     * Holds at most one pending callback per request code, so starting the same kind of screen
     * twice before it returns replaces the first callback. Entries are raw Action because each key
     * carries a different value type (String or InvoiceAddress).
     */
    private Map<Integer, Action> callbackMap = new HashMap<>();

    public CheckoutNavigatorImp(CheckoutNavigationActivity activity) {
        super(activity);
    }

    @Override
    public void editUserAddress(UserAddress currentAddress, AddressType addressType, Action<InvoiceAddress> callback) {
        // DEFAULT_ADDRESS opens the billing-address editor; every other type, INVOICE_ADDRESS
        // included, opens the "other address" checkout editor.
        AddressActivity.AddressViewState addressViewState = (addressType == AddressType.DEFAULT_ADDRESS)
                ? AddressActivity.AddressViewState.EDIT_BILLING_ADDRESS : AddressActivity.AddressViewState.EDIT_CHECKOUT_OTHER_ADDRESS;
        Intent intent = CheckoutAddressActivity.getStartingIntent(activity, addressViewState,
                new InvoiceAddress(currentAddress), addressType);
        activity.startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS);
        // The callback is stored under the same code passed to startActivityForResult, which is
        // how onActivityResult finds it later.
        callbackMap.put(REQUEST_CODE_EDIT_ADDRESS, callback);
    }

    @Override
    public void editInvoice(InvoiceAddress currentAddress, Action<InvoiceAddress> callback) {
        Intent intent = CheckoutAddressActivity.getStartingIntent(activity,
                AddressActivity.AddressViewState.EDIT_INVOICE, currentAddress, AddressType.INVOICE_ADDRESS);
        activity.startActivityForResult(intent, REQUEST_CODE_EDIT_INVOICE);
        callbackMap.put(REQUEST_CODE_EDIT_INVOICE, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK delivers a value; a cancelled or failed screen reaches no callback but
        // still has its entry removed below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_INFO || requestCode == REQUEST_CODE_EDIT_INFO) {
                String comment = CommentsActivity.getComment(data);
                // Both comment codes read the result the same way, and the lookup uses requestCode
                // so create and edit keep separate callbacks.
                Action callback = callbackMap.get(requestCode);
                if (callback != null) callback.onAction(comment);
            } else if (requestCode == REQUEST_CODE_EDIT_PAYMENT) {
                String id = PaymentTypeActivity.getIdFromIntent(data);
                Action callback = callbackMap.get(REQUEST_CODE_EDIT_PAYMENT);
                if (callback != null) callback.onAction(id);
            } else if (requestCode == REQUEST_CODE_EDIT_ADDRESS || requestCode == REQUEST_CODE_CREATE_ADDRESS ||
                    requestCode == REQUEST_CODE_CREATE_INVOICE || requestCode == REQUEST_CODE_EDIT_INVOICE) {
                InvoiceAddress address = AddressActivity.getResultExtra(data);
                Action callback = callbackMap.get(requestCode);
                if (callback != null) callback.onAction(address);
                // Runs after the callback, so the caller has its address before the activity is
                // told to refresh for an address used both ways.
                if (address.useAsBoth()) {
                    activity.onAddressChanged();
                }
            } else if (requestCode == REQUEST_CODE_EDIT_DELIVERY) {
                String id = CheckoutDeliveryTypeActivity.getIdFromIntent(data);
                Action callback = callbackMap.get(requestCode);
                if (callback != null) callback.onAction(id);
            }
        }
        // Removing on every result, whatever resultCode is, keeps a stale callback from firing on
        // a later result with the same code.
        callbackMap.remove(requestCode);
    }

    @Override
    public void createOtherUserAddress(AddressType addressType, Action<InvoiceAddress> callback) {
        Intent intent = CheckoutAddressActivity.getStartingIntent(activity,
                AddressActivity.AddressViewState.NEW_CHECKOUT_OTHER_ADDRESS, addressType);
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE_ADDRESS);
        callbackMap.put(REQUEST_CODE_CREATE_ADDRESS, callback);
    }

    @Override
    public void createDefaultUserAddress(UserAddress currentAddress, AddressType addressType, Action<InvoiceAddress> callback) {
        Intent intent = CheckoutAddressActivity.getStartingIntent(activity,
                AddressActivity.AddressViewState.NEW_BILLING_ADDRESS, new InvoiceAddress(currentAddress), addressType);
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE_ADDRESS);
        // Shares the request code with createOtherUserAddress, so only the latest of the two calls
        // keeps its callback.
        callbackMap.put(REQUEST_CODE_CREATE_ADDRESS, callback);
    }

    @Override
    public void createInvoice(Action<InvoiceAddress> callback) {
        Intent intent = CheckoutAddressActivity.getStartingIntent(activity,
                AddressActivity.AddressViewState.NEW_INVOICE, AddressType.INVOICE_ADDRESS);
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE_INVOICE);
        callbackMap.put(REQUEST_CODE_CREATE_INVOICE, callback);
    }

    @Override
    public void createInfo(Action<String> callback) {
        Intent intent = CommentsActivity.getStartingIntent(activity);
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE_INFO);
        callbackMap.put(REQUEST_CODE_CREATE_INFO, callback);
    }

    @Override
    public void editInfo(String existing, Action<String> callback) {
        Intent intent = CommentsActivity.getStartingIntent(activity, existing);
        activity.startActivityForResult(intent, REQUEST_CODE_EDIT_INFO);
        callbackMap.put(REQUEST_CODE_EDIT_INFO, callback);
    }

    @Override
    public void goNext(String message) {
        activity.goNext(message);
    }

    @Override
    public void editPaymentType(PaymentItem existing, Action<String> callback) {
        Intent intent = PaymentTypeActivity.getStartingIntent(activity, existing, PaymentViewType.CHECKOUT_EDIT_PAYMENT);
        // Started through the base navigator's startActivityForResult rather than directly on
        // activity as the address and comment screens are; the result still has to arrive with
        // REQUEST_CODE_EDIT_PAYMENT.
        startActivityForResult(intent, REQUEST_CODE_EDIT_PAYMENT);
        callbackMap.put(REQUEST_CODE_EDIT_PAYMENT, callback);
    }

    @Override
    public void closeCheckoutWith(CheckoutResult checkoutResult) {
        Intent intent = new Intent();
        // The caller that started checkout reads the result under the "CHECKOUT_RESULT" key, so
        // the key must match on both sides.
        intent.putExtra("CHECKOUT_RESULT", checkoutResult);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void editDeliveryType(Action<String> action) {
        Intent intent = CheckoutDeliveryTypeActivity.getStartingIntent(activity);
        startActivityForResult(intent, REQUEST_CODE_EDIT_DELIVERY);
        callbackMap.put(REQUEST_CODE_EDIT_DELIVERY, action);
    }
}
