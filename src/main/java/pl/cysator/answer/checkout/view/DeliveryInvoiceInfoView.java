/*
 * Checkout view that shows an order-comment entry and an optional invoice-address section, and
 * serves as the DeliveryInvoiceView for a DeliveryInvoiceInfoPresenter. The invoice section is
 * shown only for locales that LocaleUtils.isUserPL accepts. The constructor inflates the layout,
 * binds the child views, injects the presenter, analytics and preferences, and then wires the
 * click and checkbox listeners. Clicks go to the presenter, which calls back through the interface
 * methods to fill in the comment text or to supply or clear the invoice address. Ticking the
 * checkbox runs toggleInvoiceVisibility, which animates the address, the title and the empty
 * placeholder in or out. The presenter is attached and detached together with the window.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.checkout.delivery.view.AnimationListener;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.mvp.DeliveryInvoiceInfoPresenter;
import pl.cysator.answer.checkout.mvp.DeliveryInvoiceView;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryMethodAddressView;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryInvoiceInfoView extends LinearLayout implements DeliveryInvoiceView {
    public static final String TAG = "DeliveryInvoiceInfoView";

    @BindView(R.id.empty_info_view)
    CheckoutDataView infoView;

    @BindView(R.id.checkbox_invoice_data) CustomCheckbox checkboxInvoiceData;

    @BindView(R.id.text_title_invoice_data) TextView textTitleInvoiceData;

    @BindView(R.id.invoice_address_view) DeliveryMethodAddressView invoiceAddressView;

    @BindView(R.id.empty_invoice_address_view) CheckoutDataView emptyInvoiceAddressView;

    @BindView(R.id.invoice_section_container) ViewGroup invoiceSectionContainer;

    @Inject DeliveryInvoiceInfoPresenter presenter;
    @Inject AnalyticsUtils          analyticsUtils;
    @Inject AnswearPreferences      preferences;

    /**
     * Optional observer told before each invoice show or hide; when null, nobody is told.
     */
    private AnimationListener animationListener;

    public DeliveryInvoiceInfoView(Context context) {
        this(context, null);
    }

    public DeliveryInvoiceInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryInvoiceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_invoice_delivery_info, this);

        // Binding must come before any use of the child fields below, which are null until then.
        ButterKnife.bind(this);

        // The layout editor has no app graph, so injection is skipped there and presenter,
        // analyticsUtils and preferences stay null.
        if (!isInEditMode()) {
            AnswearApp.get(context).getCheckoutActivityComponent().inject(this);
        }

        invoiceAddressView.hideRemoveAddressOption();
        // Needs preferences from the injection above, so it uses the same edit-mode guard.
        if (!isInEditMode()) {
            setupWithLocale(preferences.getSavedLocale());
        }
        styleCheckbox();
        setupListeners();
        setupEmptyInvoice();
    }

    private void setupEmptyInvoice() {
        emptyInvoiceAddressView.showAsAdd();
        emptyInvoiceAddressView.setTitle(getString(R.string.checkout_delivery_no_invoice_address));
    }

    private void setupWithLocale(String locale) {
        // GONE rather than INVISIBLE, so a hidden section takes no space in the layout.
        invoiceSectionContainer.setVisibility(LocaleUtils.isUserPL(locale)? View.VISIBLE : View.GONE);
    }

    private void styleCheckbox() {
        checkboxInvoiceData.setOnTextChangeListener();
        checkboxInvoiceData.setBoldUppercaseTypeface();
    }

    private void setupListeners() {
        // The lambdas read analyticsUtils and presenter only when tapped, so injection just has to
        // finish before the first tap.
        infoView.setOnClickListener(v -> {
            analyticsUtils.sendEvent(
                    "AddOrderComment"
                    , AnalyticsEventActions.CLICK
                    , getString(R.string.checkout_deliver_add_order_comment));
            presenter.onInfoClicked();
        });

        checkboxInvoiceData.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only ticking is reported to analytics; unticking only changes visibility.
            if (isChecked) {
                analyticsUtils.sendEvent("AddInvoice", AnalyticsEventActions.CLICK, getString(R.string.checkout_deliver_add_invoice));
            }
            toggleInvoiceVisibility(isChecked);
        });

        invoiceAddressView.setOnEditAction(view -> presenter.onEditInvoiceClicked());
        emptyInvoiceAddressView.setOnClickListener(v -> presenter.onAddInvoice());
    }

    @Override
    public void sendEventAddInvoiceSuccess() {
        analyticsUtils.sendEvent(
                "AddInvoiceDataSuccess"
                , AnalyticsEventActions.CLICK
                , getString(R.string.checkout_deliver_add_invoice_data_success));
    }

    /**
     * Shared by the checkbox listener and provideInvoiceAddress, so both produce the same layout
     * for a given checkbox state and stored address.
     */
    private void toggleInvoiceVisibility(boolean invoiceVisible) {
        if(animationListener != null) {
            animationListener.onAnimationStarted();
        }

        // The presenter learns the new choice before any view changes, whichever branch follows.
        presenter.setInvoiceWanted(invoiceVisible);

        if (invoiceVisible) {
            // An address counts only if it exists and hasAddressData. For example, a ticked box
            // with no stored address expands only the empty placeholder.
            if (invoiceAddressView.getAddress() != null && invoiceAddressView.getAddress().hasAddressData()) {
                showView(textTitleInvoiceData);
                showView(invoiceAddressView);
                hideIfVisible(emptyInvoiceAddressView);
            } else {
                showView(emptyInvoiceAddressView);
            }
        }
        else {
            hideIfVisible(invoiceAddressView);
            hideIfVisible(emptyInvoiceAddressView);
            hideIfVisible(textTitleInvoiceData);
        }
    }

    /**
     * Expands the view when it is GONE or INVISIBLE. An already visible view is left alone, so it
     * is not animated twice.
     */
    private void showView(View view) {
        if(view.getVisibility() != View.VISIBLE) {
            AnimationUtils.expandView(view, 300);
        }
    }

    /**
     * Collapses only views that are currently VISIBLE, so repeated hides do nothing.
     */
    private void hideIfVisible(View view) {
        if(isVisible(view)) {
            AnimationUtils.collapseView(view, 300);
        }
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    @Override
    public void showEmptyInfo() {
        infoView.setVisibility(VISIBLE);
        infoView.showAsAdd();
        infoView.setTitle(getResources().getString(R.string.checkout_delivery_no_additional_info));
    }

    @Override
    public void showInfo(String info) {
        infoView.setVisibility(VISIBLE);
        infoView.showAsEdit();
        infoView.setTitle(info);
    }

    /**
     * Stores the address in the address view, then reruns the toggle with the current checkbox
     * state. A ticked box then shows the new address instead of the placeholder straight away.
     */
    @Override
    public void provideInvoiceAddress(InvoiceAddress address) {
        invoiceAddressView.withAddress(address, true);
        toggleInvoiceVisibility(checkboxInvoiceData.isChecked());
    }

    @Override
    public void hideInvoice() {
        checkboxInvoiceData.setChecked(false);
    }

    @Override
    public void setInvoiceSelected(boolean selected) {
        checkboxInvoiceData.setChecked(selected);
    }

    @Override
    public void confirmDelete(Runnable action) {
        DialogUtils.createConfirmationDialog(getContext(), getString(R.string.confirm_remove_address_title), getString(R.string.user_account_confirm_remove_invoice_content), action).show();
    }

    /**
     * Clears the displayed address and swaps in the add placeholder; the checkbox keeps its state.
     */
    @Override
    public void showEmptyInvoice() {
        invoiceAddressView.removeAddress();
        showView(emptyInvoiceAddressView);
        hideIfVisible(invoiceAddressView);
    }

    @Override
    public boolean isInvoiceChecked() {
        return checkboxInvoiceData.isChecked();
    }

    @Override
    public void showRemoveInvoiceError() {
        Toast.makeText(getContext(), R.string.remove_invoice_error, Toast.LENGTH_SHORT).show();
    }

    private String getString(int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * Lets a parent inject this view through the component it holds;
     * DeliveryPointExtensionView.withComponent calls this.
     */
    public void inject(CheckoutActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void showAlertView(String errorMessage, boolean isError) {
        CustomizableSnackbar.showAlertFromContext(getContext(), errorMessage, isError);
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(getContext(), "");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoadingDialog(getContext());
    }

    @Override
    public void displayTechnicalBreakView(String technicalBreakMessage) {
    }

    @Override
    public void displayUpdateRequiredView(String title, String message) {
    }

    @Override
    public void showDashboardWithClearUserData() {
        // Components are reset before the dashboard starts, and the true flag is passed to
        // DashboardActivity.getStartingIntent.
        AnswearApp.get(getContext()).resetComponents();
        getContext().startActivity(DashboardActivity.getStartingIntent(getContext(), true));
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Affects only the empty placeholder, not the filled address view.
     */
    public void enableInvoiceErrorState(boolean enabled) {
        emptyInvoiceAddressView.enableEmptyViewErrorState(enabled);
    }

    @Override
    public AnswearPreferences getAnswearSharedPreferences() {
        return preferences;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Guarded because presenter stays null in edit mode, where injection is skipped.
        if(presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(presenter != null) {
            presenter.detachView();
        }
    }

}
