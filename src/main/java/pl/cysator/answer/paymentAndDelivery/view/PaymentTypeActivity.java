/*
 * Payment-method picker screen built on SectionTypeActivity, using an injected presenter and
 * analytics helper. Callers build its Intent with a view type ordinal and, optionally, a
 * preselected payment id. onCreate passes the id to the presenter, and only when an id was given
 * does it show and style the "set as default" checkbox. The view type chosen at launch decides
 * which analytics event sendEventPaymentMethodSave sends.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.di.annotations.PaymentPresenter;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentViewType;
import pl.cysator.answer.paymentAndDelivery.mvp.HeaderTypeMvp;

public class PaymentTypeActivity extends SectionTypeActivity {

    public static final String TAG = "PaymentTypeActivity";

    private static final String KEY_SELECTED_PAYMENT = "SELECTED_PAYMENT";
    private static final String KEY_PAYMENT_VIEW_TYPE = "PAYMENT_VIEW_TYPE";

    @Inject
    @PaymentPresenter
    HeaderTypeMvp.HeaderTypePresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    public static Intent getStartingIntent(Context context, PaymentViewType type) {
        Intent intent = new Intent(context, PaymentTypeActivity.class);
        // Stored as an ordinal int and compared against ordinals in sendEventPaymentMethodSave.
        intent.putExtra(KEY_PAYMENT_VIEW_TYPE, type.ordinal());
        return intent;
    }

    public static Intent getStartingIntent(Context context, PaymentItem selectedPayment, PaymentViewType type) {
        Intent intent = new Intent(context, PaymentTypeActivity.class);
        // selectedPayment must be non-null because getId is called on it.
        intent.putExtra(KEY_SELECTED_PAYMENT, selectedPayment.getId());
        intent.putExtra(KEY_PAYMENT_VIEW_TYPE, type.ordinal());
        return intent;
    }

    @Override
    protected HeaderTypeMvp.HeaderTypePresenter makePresenter() {
        // Returns the field set by initInjections, so it is null if asked for before injection has
        // run.
        return this.presenter;
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was started through the two-argument factory.
        String selectedPayment = getIntent().getStringExtra(KEY_SELECTED_PAYMENT);
        // Passed on even when null.
        presenter.withSelectedId(selectedPayment);

        if (selectedPayment != null) {
            styleDefaultPaymentCheckbox();
        }
    }

    private int getPaymentViewType() {
        // Falls back to 0, the ordinal of PaymentViewType's first constant, when the extra is
        // missing.
        return getIntent().getIntExtra(KEY_PAYMENT_VIEW_TYPE, 0);
    }

    @Override
    public void sendEventPaymentMethodSave() {
        int paymentType = getPaymentViewType();
        String event;
        String label;

        // Checkout edit and new account payment get their own events; every other type, including
        // the default, sends the edit-saved event.
        if (paymentType == PaymentViewType.CHECKOUT_EDIT_PAYMENT.ordinal()) {
            analyticsUtils.sendEvent("Payment Method Save", AnalyticsEventActions.CLICK, getString(R.string.checkout_order_summary_payment_method_saved));

        } else if (paymentType == PaymentViewType.USER_ACCOUNT_NEW_PAYMENT.ordinal()) {
            label = getString(R.string.my_account_default_payment_method_added);
            event = "Default Payment Method Add";
            analyticsUtils.sendEvent(event, AnalyticsEventActions.CLICK, label);

        } else {
            label = getString(R.string.my_account_default_payment_method_edit_saved);
            event = "Default Payment Method Save";
            analyticsUtils.sendEvent(event, AnalyticsEventActions.CLICK, label);
        }


    }

    private void styleDefaultPaymentCheckbox() {
        // defaultTypeCheckbox comes from the base activity; this styling happens only when a
        // payment id was given.
        defaultTypeCheckbox.setText(getResources().getString(R.string.checkout_payment_set_as_default_payment_type));
        defaultTypeCheckbox.setVisibility(View.VISIBLE);
        defaultTypeCheckbox.setBoldUppercaseTypeface();
        defaultTypeCheckbox.setOnTextChangeListener();

        // Only checking the box sends an event; unchecking sends nothing.
        defaultTypeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                analyticsUtils.sendEvent("Payment Method Default Set", AnalyticsEventActions.CLICK, getString(R.string.checkout_order_summary_payment_method_default_set));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds no handling beyond the base activity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.payment_type_header_text;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.payment_type_title;
    }
}
