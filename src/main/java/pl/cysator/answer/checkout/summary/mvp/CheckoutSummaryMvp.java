/*
 * Declares the contract between the checkout summary screen and its presenter, as two nested
 * interfaces that work as a pair. The view interface is what the presenter calls: it covers
 * showing cart data, totals, payment, delivery, address, invoice and purchaser details, setting
 * field error states, showing dialogs, starting payment, and sending tracking events. The
 * presenter interface is what the view calls: click and lifecycle callbacks, payment outcome
 * callbacks and a few queries. The presenter is bound to one view type through MvpPresenter, so an
 * implementation of one side can only be paired with the matching other side.
 */
package pl.cysator.answer.checkout.summary.mvp;

import java.util.List;

import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentInformation;

public interface CheckoutSummaryMvp {

  interface CheckoutSummaryView extends MvpView {

    void showProducts(List<StorageProductListModel> basketList);

    /**
     * Totals travel as float, so callers round or format them as the view chooses.
     */
    void showTotalProductsValue(float totalProductsValue);

    void showTotalAmountToPay(float amountToPay);

    /**
     * The Boolean flag is boxed, so an implementation must handle a null value.
     */
    void showPayment(String paymentModeName, Boolean expandableAddressInfoEnabled);

    void showDeliveryType(String deliveryName);

    void showAddress(String addressName);

    void showPickupPointAddress(String address);

    void showInvoice(String invoiceString);

    void showError(String errorMessage);

    void changeProceedPaymentAvailability(boolean enable);

    void startPaymentProcess(PaymentInformation paymentResult);

    void showPaymentWebview(String url);

    void sendTrackerProductsInfo(CheckoutResult result, Cart cart);

    void sendEventAddInvoiceDataSuccess();

    void sendActionCheckoutSummaryStepWithBasket(List<BasketProduct> basket);

    void showEmptyInfo();

    void showInfo(String info);

    void showOrderErrorDialog(String title, String message, String uniqueId);

    void setInvoiceSelected(boolean selected);

    void showInvoiceSelection(boolean visible);

    void clearMethodsConflictErrorState();

    /**
     * This is the only view method that returns a value, which lets the presenter read the
     * checkbox state from the view instead of keeping its own copy.
     */
    boolean areTermsConditionAccepted();

    void enableTermsAndConditionsFieldErrorState(boolean enable);

    void enableInvoiceFieldErrorState(boolean enable);

    void enablePurchaserDataFieldErrorState(boolean enable);

    void clearFieldsErrorState();

    void showDeliveryTypeAndAddressErrorState();

    void showMethodsConflictErrorState();

    void showPurchaserData(String data);

    /**
     * The Runnable is passed to the view as it is, and whether it runs is left to the view
     * implementation.
     */
    void showConfirmationDialog(String s, String s1, String s2, String s3, Runnable action);
  }

  interface CheckoutSummaryPresenter extends MvpPresenter<CheckoutSummaryView> {

    void loadCart();

    void onPaymentTypeClick();

    void onDeliveryTypeClick();

    void onCreateDeliveryAddressClick();

    void onEditDeliveryAddressClick();

    void onCommentsClick();

    void onDeleteAction(StorageProductListModel product);

    void onBackToBasketClick();

    /**
     * The terms flag is passed in by the caller, separately from the view's own
     * areTermsConditionAccepted query.
     */
    void proceedWithPayment(boolean acceptedTermsConditions);

    void onWebViewPaymentFinished();

    void onTransactionSuccess(String orderId);

    void onTransactionFailed();

    void onInvoiceAddressClick();

    void onEditPickupPointAddressClick();

    void saveWantInvoiceChoice(boolean wantInvoice);

    void onTermsCheckboxCheckedChange(boolean isChecked);

    void onEditPurchaserDataClick();

    /**
     * The presenter side exposes the user id, so the view can read it without its own user lookup.
     */
    String getUserId();

    void onResumed();
  }

}
