/*
 * Drives the checkout summary screen as the view half of an MVP pair. Its listeners send analytics
 * and forward each click to an injected presenter, and the presenter calls back into the view
 * methods here to fill in addresses, delivery, payment, comments, totals, products and field error
 * states. The presenter and the other injected members stay null until withComponent hands over a
 * component, and createPresenter returns that field. Payment runs either through the Dotpay
 * PaymentManager singleton or through a webview activity whose result comes back in
 * onActivityResult. The wasDotpayStarted flag lets onResume report a Dotpay flow that ended
 * without any callback as a failed transaction.
 */
package pl.cysator.answer.checkout.summary.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryMvp;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentActivity;
import pl.cysator.answer.checkout.view.CheckoutDataView;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AppsFlyerUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.helpers.IntentUtils;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.helpers.TextUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.view.BasketAdapter;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;
import pl.cysator.answer.views.CustomCheckbox;
import pl.mobiltek.paymentsmobile.dotpay.Configuration;
import pl.mobiltek.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.mobiltek.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.mobiltek.paymentsmobile.dotpay.managers.PaymentManager;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentInformation;

import timber.log.Timber;

public class CheckoutSummaryFragment extends MvpFragment implements CheckoutSummaryMvp.CheckoutSummaryView {

    /**
     * Milliseconds that touches on the scroll container stay blocked after the invoice checkbox
     * toggles. unblockWithDelay uses it as the postDelayed delay.
     */
    public static final int BLOCK_DELAY = 700;
    public static final String TAG = "CheckoutSummaryFragment";
    /**
     * Used both to join the error message and to compute its span offsets in createMessage.
     * Because both places use SPACE.length(), the offsets stay consistent if the separator
     * changes.
     */
    public static final String SPACE = " ";
    /**
     * onActivityResult reacts only to this request code. The chooser started with request code 354
     * in startSendingMessageIntent gets no handling there.
     */
    private final static int WEB_VIEW_PAYMENT_REQUEST_CODE = 9347;

    /**
     * This presenter is only set when injection runs through withComponent, and createPresenter
     * returns it as is.
     */
    @Inject
    CheckoutSummaryMvp.CheckoutSummaryPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    @Inject
    AnswearPreferences answearPreferences;

    private CheckoutActivityComponent checkoutComponent;

    @BindView(R.id.view_delivery_type)
    CheckoutDataView viewDeliveryType;

    @BindView(R.id.checkbox_checkout_summary_invoice)
    CustomCheckbox checkboxInvoiceSummary;

    @BindView(R.id.view_payment_type)
    CheckoutDataView viewPaymentType;

    @BindView(R.id.view_comments)
    CheckoutDataView viewComments;

    @BindView(R.id.text_checkout_products_value)
    TextView textCheckoutProductsValue;

    @BindView(R.id.text_checkout_to_pay)
    TextView textCheckoutToPay;

    @BindView(R.id.checkbox_terms_conditions)
    CustomCheckbox checkboxTermsConditions;

    @BindView(R.id.image_info)
    ImageView imageInfo;

    @BindView(R.id.view_delivery_address)
    CheckoutDataView viewDeliveryAddress;

    @BindView(R.id.invoice_section_container)
    ViewGroup invoiceSectionContainer;

    @BindView(R.id.view_invoice_address)
    CheckoutDataView viewInvoiceAddress;

    @BindView(R.id.button_payment_proceed)
    Button buttonPaymentProceed;

    @BindView(R.id.text_delivery_address_label)
    TextView textDeliveryAddressLabel;

    @BindView(R.id.text_invoice_address_label)
    TextView textInvoiceAddressLabel;

    @BindView(R.id.delivery_address_container)
    RelativeLayout deliveryAddressContainer;

    @BindView(R.id.view_pickuppoint_address)
    CheckoutDataView viewPickuppointAddress;

    @BindView(R.id.pickuppoint_address_container)
    LinearLayout pickupPointAddressContainer;

    @BindView(R.id.view_empty_purchaser_data)
    CheckoutDataView viewEmptyPurchaserData;

    @BindView(R.id.view_purchaser_data)
    CheckoutDataView viewPurchaserData;

    @BindView(R.id.products_recycler)
    RecyclerView productRecycler;

    @BindView(R.id.view_container)
    ScrollView viewContainer;

    @BindView(R.id.private_policy_tv)
    TextView privatePolicyTv;

    private BasketAdapter basketAdapter;

    /**
     * Set to true when the Dotpay flow starts, and set back to false by either payment callback.
     * If it is still true when onResume runs, the flow ended without a result and is treated as a
     * failure.
     */
    private boolean wasDotpayStarted = false;

    /**
     * Returning true consumes every touch, so the ScrollView cannot scroll while this listener is
     * installed.
     */
    private View.OnTouchListener blockingListener = (view, motionEvent) -> true;
    /**
     * This listener only sends analytics. TextUtils attaches it to the rules link inside the terms
     * checkbox text.
     */
    private View.OnClickListener onRulesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            analyticsUtils.sendEvent("Conditions View", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_conditions_view));
        }
    };

    @Override
    protected void initInjections() {
        // Guarded so that a call made before withComponent leaves the fields empty instead of
        // throwing.
        if (checkoutComponent != null) {
            checkoutComponent.inject(this);
        }
    }

    public void withComponent(CheckoutActivityComponent checkoutData) {
        checkoutComponent = checkoutData;
        // Injection runs right away, so the presenter exists as soon as the component is supplied.
        initInjections();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is cast because setupListeners uses it as the scene root for animated
        // transitions, so the layout root must be a ViewGroup.
        setupListeners((ViewGroup) view);
        checkboxInvoiceSummary.setBoldUppercaseTypeface();
        checkboxInvoiceSummary.setOnTextChangeListener();
        setupTermsAndConditionCheckbox();
        setupProductsAdapter();
        // Both views start in the "add" state and switch to the edit state only when the presenter
        // supplies data through showInvoice or showPurchaserData.
        viewInvoiceAddress.showAsAdd();
        viewEmptyPurchaserData.showAsAdd();

        // The locale check runs 500 ms after view creation. The answearPreferences null check
        // covers the case where injection never happened, and setupViewsWithLocale checks its own
        // view again because the view may have been cleared by the time the callback runs.
        new Handler().postDelayed(() -> {
            if (null != answearPreferences) {
                setupViewsWithLocale(answearPreferences.getSavedLocale());
            }

        }, 500);
    }

    private void setupProductsAdapter() {

        // The adapter starts with an empty list; showProducts fills it later.
        basketAdapter = new BasketAdapter(new ArrayList<>(), true);

        // A delete sends its analytics event first and then lets the presenter decide what happens
        // to the product.
        basketAdapter.setDeleteProductAction(model -> {
            analyticsUtils.sendEvent("Product Remove ", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_product_remove));
            presenter.onDeleteAction(model);
        });

        productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        productRecycler.setAdapter(basketAdapter);
    }

    private void setupTermsAndConditionCheckbox() {
        checkboxTermsConditions.setBoldUppercaseTypeface();
        // The article key selects which article ArticlesActivity shows. TextUtils wires this
        // intent into the clickable part of the checkbox text.
        Intent intent = new Intent(getContext(), ArticlesActivity.class);
        intent.putExtra("article key", "mapi-shop-regulations");
        TextUtils.setupCheckboxWithRulesListeners(getContext(), R.string.checkout_summary_terms_conditions_1, R.string.checkout_summary_terms_conditions_2,
                checkboxTermsConditions, intent, onRulesClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_checkout_summary;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    /**
     * The invoice section is shown only when LocaleUtils.isUserPL accepts the saved locale; for
     * any other locale it is GONE, so it takes no space in the layout.
     */
    private void setupViewsWithLocale(String locale) {
        if (null != invoiceSectionContainer) {
            invoiceSectionContainer.setVisibility(LocaleUtils.isUserPL(locale) ? View.VISIBLE : View.GONE);
        }
    }

    private void setupListeners(ViewGroup rootView) {


        // CompoundButton also fires this listener when setChecked changes the state in code. So
        // showInvoiceSelection triggers the same animation and saveWantInvoiceChoice call as a tap
        // does.
        checkboxInvoiceSummary.setOnCheckedChangeListener((compoundButton, isChecked) -> setupInvoiceCheckboxListener(rootView, isChecked));
        viewComments.setOnClickListener((view) -> {
            analyticsUtils.sendEvent("AddOrderComment", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_add_order_comment));
            presenter.onCommentsClick();
        });
        viewDeliveryType.setOnClickListener((view) -> {
            analyticsUtils.sendEvent("Deliver Method Edit", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_deliver_method_edit));
            presenter.onDeliveryTypeClick();
        });
        viewDeliveryAddress.setOnClickListener((view) -> presenter.onEditDeliveryAddressClick());
        viewPickuppointAddress.setOnClickListener((view) -> presenter.onEditPickupPointAddressClick());
        viewEmptyPurchaserData.setOnClickListener((view) -> presenter.onCreateDeliveryAddressClick());
        viewPurchaserData.setOnClickListener((view) -> presenter.onEditPurchaserDataClick());
        viewInvoiceAddress.setOnClickListener((view) -> presenter.onInvoiceAddressClick());
        viewPaymentType.setOnClickListener((view) -> {
            analyticsUtils.sendEvent("Payment Method", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_payment_method_edit));
            presenter.onPaymentTypeClick();
        });
        // The current checkbox state is passed along, and the presenter decides whether the order
        // can go ahead.
        buttonPaymentProceed.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Place Order", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_place_order));
            AppsFlyerUtils.trackEvent(getContext(), R.string.appsflyer_placeorder_key, R.string.appsflyer_placeorder_value);
            presenter.proceedWithPayment(checkboxTermsConditions.isChecked());
        });

        // The renounce-contract article is opened before the analytics event is sent.
        imageInfo.setOnClickListener(view -> {
            startRenounceContractIntent();
            analyticsUtils.sendEvent("Return Condition View", AnalyticsEventActions.CLICK,
                    getString(R.string.checkout_order_summary_return_conditions_view));
        });


        // The presenter hears about both states, but analytics is sent only when the box becomes
        // checked.
        checkboxTermsConditions.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            presenter.onTermsCheckboxCheckedChange(isChecked);
            if (isChecked) {
                analyticsUtils.sendEvent("Agreement Conditions", AnalyticsEventActions.CLICK,
                        getString(R.string.checkout_order_summary_agreement_conditions_tick));
            }


        });

        // Or-ing in the underline flag keeps the paint flags that are already set.
        privatePolicyTv.setPaintFlags(privatePolicyTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privatePolicyTv.setOnClickListener((view) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rodo_url))));
        });
    }

    private void startRenounceContractIntent() {
        Intent intent = ArticlesActivity.getStartingIntent(getContext());
        intent.putExtra("article key", "mapi-renounce-contract");
        startActivity(intent);
    }

    /**
     * Touches are blocked for BLOCK_DELAY while the invoice rows animate. beginDelayedTransition
     * must run before the visibility changes, or those changes would not be animated.
     */
    private void setupInvoiceCheckboxListener(ViewGroup rootView, boolean isChecked) {
        viewContainer.setOnTouchListener(blockingListener);
        unblockWithDelay();

        TransitionManager.beginDelayedTransition(rootView);
        viewInvoiceAddress.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        textInvoiceAddressLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        presenter.saveWantInvoiceChoice(isChecked);
        if (isChecked) {
            analyticsUtils.sendEvent("AddInvoice", AnalyticsEventActions.CLICK, getString(R.string.checkout_order_summary_add_invoice));

        }
    }

    @Override
    public void sendEventAddInvoiceDataSuccess() {
        analyticsUtils.sendEvent("AddInvoiceDataSuccess", AnalyticsEventActions.CLICK,
                getString(R.string.checkout_order_summary_add_invoice_data_success));
    }

    @Override
    public void showMethodsConflictErrorState() {
        viewDeliveryType.enableErrorState(true);
        viewPaymentType.enableErrorState(true);
    }

    @Override
    public void showDeliveryTypeAndAddressErrorState() {
        viewDeliveryType.enableErrorState(true);
        viewDeliveryAddress.enableErrorState(true);
    }

    @Override
    public void clearMethodsConflictErrorState() {
        viewDeliveryType.enableErrorState(false);
        viewPaymentType.enableErrorState(false);
        viewDeliveryAddress.enableErrorState(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The cart is reloaded every time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            presenter.loadCart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing runs before injection has happened.
        if (presenter != null) {
            if (wasDotpayStarted) {
                // The flag is reset before the presenter is notified, so one abandoned payment is
                // reported only once.
                wasDotpayStarted = false;
                presenter.onTransactionFailed();
            }
            presenter.onResumed();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or any other request code is ignored, so only a completed webview
        // payment reaches the presenter.
        if (requestCode == WEB_VIEW_PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.onWebViewPaymentFinished();
        }
    }

    @Override
    public void sendTrackerProductsInfo(CheckoutResult checkoutResult, Cart cart) {
        analyticsUtils.sendScreenInfoWithOrder(getContext(), getString(R.string.checkout_summary_screen_name), true, presenter.getUserId(), checkoutResult, cart);
    }

    @Override
    public void showOrderErrorDialog(String userName, String email, String phoneNumber) {

        SpannableString stringBuilder = createMessage(userName, email, phoneNumber);

        AlertDialog alertDialog = DialogUtils.createInformationDialogWithLinkedActions(getContext(), stringBuilder, view -> presenter.onBackToBasketClick());

        // The dialog is not cancelable, so the linked action (back to the basket) is how the user
        // leaves it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Builds the text "text phone or mail" and makes phone and mail clickable. For example, with
     * text of 10 chars, phone of 9 and "or" of 3, the call span covers [10, 20), which is the
     * space plus the number. The email span starts at 10+1+9+1+3 = 24, which is the space before
     * the address, and runs to the end.
     */
    private SpannableString createMessage(String userName, String email, String phoneNumber) {
        String text = getString(R.string.checkout_summary_dialog_makeorder_error_message);
        String phone = getString(R.string.contact_number);
        String or = getString(R.string.checkout_summary_dialog_makeorder_error_message_or);
        String mail = getString(R.string.bok_address);

        StringBuilder completeMessageBuilder = new StringBuilder(text)
                .append(SPACE)
                .append(phone)
                .append(SPACE)
                .append(or)
                .append(SPACE)
                .append(mail);

        SpannableString ss = new SpannableString(completeMessageBuilder.toString());
        // The email span is underlined while the phone span below is not, so the two links look
        // different.
        ClickableSpan openEmail = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startSendingMessageIntent(userName, email, phoneNumber);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan callNumber = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startCallingIntent();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(callNumber, text.length(), text.length() + SPACE.length() + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(openEmail, text.length() + SPACE.length() + phone.length() + SPACE.length() + or.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void startCallingIntent() {
        // The dial URI is built from the same contact_number resource that appears in the dialog
        // text.
        Intent intent = IntentUtils.createCallingIntent("tel:" + getString(R.string.contact_number));
        startActivity(intent);
    }

    public void startSendingMessageIntent(String userName, String email, String phoneNumber) {
        Intent sendIntent = IntentUtils.createSendingMessageIntent(getContext(), createMessageBody(userName, email, phoneNumber), getResources().getString(R.string.error_message_subject));
        try {
            // Wrapping the intent in a chooser lets the user pick an app. If no activity can
            // handle it, a toast is shown instead of crashing.
            startActivityForResult(Intent.createChooser(sendIntent, getResources().getString(R.string.send_email)), 354);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), getResources().getString(R.string.sending_error), Toast.LENGTH_SHORT).show();
        }
    }

    private String createMessageBody(String userName, String email, String phoneNumber) {

        // The three values fill the msg_contact_answear format placeholders in this order.
        return getResources().getString(R.string.msg_contact_answear, userName, email, phoneNumber);
    }

    private void displayDialogWithMessage(String message) {

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_info_ok, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();
        dialogView.findViewById(R.id.button_ok).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        ((TextView) dialogView.findViewById(R.id.text_info_content)).setText(message);
        alertDialog.show();
    }

    @Override
    public void showAddress(String address) {
        viewDeliveryAddress.setTitle(address);
        viewDeliveryAddress.showAsEdit();
        viewDeliveryAddress.setVisibility(View.VISIBLE);
        textDeliveryAddressLabel.setVisibility(View.VISIBLE);
        deliveryAddressContainer.setVisibility(View.VISIBLE);
        pickupPointAddressContainer.setVisibility(View.GONE);
    }

    @Override
    public void changeProceedPaymentAvailability(boolean isEnabled) {
        buttonPaymentProceed.setEnabled(isEnabled);
    }

    @Override
    public void showPickupPointAddress(String address) {
        viewPickuppointAddress.setTitle(address);
        viewPickuppointAddress.showAsEdit();
        viewPickuppointAddress.setVisibility(View.VISIBLE);
        pickupPointAddressContainer.setVisibility(View.VISIBLE);
        deliveryAddressContainer.setVisibility(View.VISIBLE);
        viewDeliveryAddress.setVisibility(View.GONE);
    }

    @Override
    public void showPurchaserData(String purchaserData) {
        viewPurchaserData.setTitle(purchaserData);
        viewPurchaserData.showAsEdit();
        viewPurchaserData.setVisibility(View.VISIBLE);
        viewEmptyPurchaserData.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryType(String delivery) {
        viewDeliveryType.showAsEdit();
        viewDeliveryType.setTitle(delivery);
    }

    @Override
    public void showPayment(final String paymentType, Boolean isEditable) {

        viewPaymentType.setTitle(paymentType);
        if (isEditable)
            viewPaymentType.showAsEdit();
        else
            viewPaymentType.showAsNotEditable();


    }

    @Override
    public void showInfo(String info) {
        viewComments.setTitle(info);
        viewComments.showAsEdit();
    }

    @Override
    public void showEmptyInfo() {
        // Visibility is restored because this row is reused for both the empty state and the
        // filled state.
        viewComments.setVisibility(View.VISIBLE);
        viewComments.showAsAdd();
        viewComments.setTitle(getResources().getString(R.string.checkout_delivery_no_additional_info));
    }

    @Override
    public void showInvoice(String invoiceAddress) {
        viewInvoiceAddress.enableErrorState(false);
        viewInvoiceAddress.showAsEdit();
        viewInvoiceAddress.setTitle(invoiceAddress);
    }

    @Override
    public void showInvoiceSelection(boolean selection) {
        // If the state changes, the invoice checkbox listener runs too, saving the choice back
        // through the presenter.
        checkboxInvoiceSummary.setChecked(selection);
    }

    @Override
    public boolean onBackPressed() {
        // The listeners are removed first so that the setChecked(false) below does not notify the
        // presenter or send analytics while the user is leaving.
        checkboxTermsConditions.setOnCheckedChangeListener(null);
        checkboxInvoiceSummary.setOnCheckedChangeListener(null);
        TextUtils.removeCheckboxWithRulesListeners(getContext(), R.string.checkout_summary_terms_conditions_1,
                R.string.checkout_summary_terms_conditions_2, checkboxTermsConditions);
        checkboxTermsConditions.setChecked(false);
        return super.onBackPressed();
    }

    @Override
    public void showTotalAmountToPay(float amount) {
        // The amount fills the products_value_price format, which is the same resource used for
        // the products value.
        textCheckoutToPay.setText(getResources().getString(R.string.products_value_price, amount));
    }

    @Override
    public void showTotalProductsValue(float productsValue) {
        textCheckoutProductsValue.setText(getResources().getString(R.string.products_value_price, productsValue));
    }

    @Override
    public void setInvoiceSelected(boolean selected) {
        // setSelected only changes the view's selected state; it does not check the box or fire
        // the change listener.
        checkboxInvoiceSummary.setSelected(selected);
    }

    @Override
    public void clearFieldsErrorState() {
        viewInvoiceAddress.enableErrorState(false);
    }

    @Override
    public void enableInvoiceFieldErrorState(boolean wantInvoice) {
        // Marks the invoice row as an error only when an invoice is wanted, and clears the error
        // otherwise.
        viewInvoiceAddress.enableErrorState(wantInvoice);
    }

    @Override
    public void enableTermsAndConditionsFieldErrorState(boolean isError) {
        checkboxTermsConditions.setErrorStateEnabled(isError);
    }

    @Override
    public void enablePurchaserDataFieldErrorState(boolean isError) {
        viewEmptyPurchaserData.enableErrorState(isError);
    }

    @Override
    public boolean areTermsConditionAccepted() {
        return checkboxTermsConditions.isChecked();
    }

    @Override
    public void showError(String errorText) {
        Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
    }

    /**
     * The adapter takes a fresh list on each call.
     */
    @Override
    public void showProducts(List<StorageProductListModel> products) {
        basketAdapter.setBasketProductObjects(products);
    }

    @Override
    public void showConfirmationDialog(String title, String message, String buttonAction, String buttonCancel, Runnable action) {
        DialogUtils.createConfirmationDialog(getContext(), title, message, buttonAction, buttonCancel, action).show();
    }

    @Override
    public void startPaymentProcess(PaymentInformation paymentInformation) {

        // The flag is set before the SDK starts, so returning to onResume without any callback is
        // treated as a failure.
        wasDotpayStarted = true;

        // The colours must be configured before initialize, which opens the payment UI.
        setupDotpayInterface();

        PaymentManager.getInstance().setApplicationVersion("Release version");

        // Setting this callback replaces any earlier one on the singleton. Both branches notify
        // the presenter and then clear the flag.
        PaymentManager.getInstance().setPaymentManagerCallback(new PaymentManagerCallback() {
            @Override
            public void onPaymentSuccess(PaymentEndedEventArgs paymentEndedEventArgs) {
                Timber.i("onPaymentSuccess() %s", paymentEndedEventArgs.getPaymentResult().getControl());
                Timber.i("Operation number: %s", paymentEndedEventArgs.getPaymentResult().getNumber());
                // The presenter receives the operation number from the payment result.
                presenter.onTransactionSuccess(paymentEndedEventArgs.getPaymentResult().getNumber());
                wasDotpayStarted = false;
            }

            @Override
            public void onPaymentFailure(PaymentEndedEventArgs paymentEndedEventArgs) {
                Timber.i("onPaymentFailure() " + paymentEndedEventArgs.getErrorResult().getErrorMessage());
                presenter.onTransactionFailed();
                wasDotpayStarted = false;
            }


        });

        // Starts the Dotpay flow on the host activity with the details from the presenter.
        PaymentManager.getInstance().initialize(getActivity(), paymentInformation);

    }

    private void setupDotpayInterface() {

        // Colour resource ids are passed through unchanged to the Dotpay Configuration setters.
        Configuration.setButtonBackgroundColorResource(R.color.secondary);
        Configuration.setToolBarBackgroundColor(R.color.secondary_background_color);
        Configuration.setToolBarTitleTextColor(R.color.primary);
        Configuration.setPaymentInfoBackgroundColor(R.color.secondary_background_color);
        Configuration.setPaymentDescriptionTextColor(R.color.primary);
        Configuration.setPaymentReceiverTextColor(R.color.primary);
        Configuration.setPaymentAmountTextColor(R.color.primary);
    }

    @Override
    public void showPaymentWebview(String url) {
        // The webview outcome arrives in onActivityResult under WEB_VIEW_PAYMENT_REQUEST_CODE.
        startActivityForResult(WebviewPaymentActivity.getStartingIntent(getContext(), url), WEB_VIEW_PAYMENT_REQUEST_CODE);
    }


    private void unblockWithDelay() {
        // Removes the blocking listener after BLOCK_DELAY. The null check covers a view that was
        // cleared before the delay ended.
        new Handler().postDelayed(() -> {
            if (null != viewContainer) {
                viewContainer.setOnTouchListener(null);
            }

        }, BLOCK_DELAY);
    }

    @Override
    public void sendActionCheckoutSummaryStepWithBasket(List<BasketProduct> basketProductList) {
        // The summary step is sent with the same screen name as sendTrackerProductsInfo, together
        // with the basket contents.
        analyticsUtils.sendScreenInfoWithCheckoutStep(getContext(), getString(R.string.checkout_summary_screen_name), true,
                presenter.getUserId(), basketProductList, AnalyticsUtils.CheckoutStep.CHECKOUT_SUMMARY.step);
    }
}
