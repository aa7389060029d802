/*
 * Shows the checkout delivery step. It holds a default delivery address, an optional second
 * address switched on by a checkbox, "add" placeholders for missing addresses, and an invoice info
 * panel. User taps go to a presenter, and the presenter drives the view back through setupView,
 * setupOtherAddress, setOtherAddressVisible and the error-state methods. The constructor only
 * inflates the layout and wires listeners. The presenter, analytics and preferences arrive when
 * withComponent injects them, which must happen before any tap or window attach. Visibility
 * changes are animated with beginDelayedTransition, and an optional AnimationListener is told when
 * one starts.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.delivery.view.AnimationListener;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.mvp.DeliveryExtensionMvp;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryMethodAddressView;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryAddressExtensionView extends LinearLayout implements
        DeliveryExtensionMvp.DeliveryExtensionView {

    public static final String TAG = DeliveryAddressExtensionView.class.getSimpleName();

    @BindView(R.id.address_container)
    LinearLayout addressContainer;

    @BindView(R.id.empty_default_address_view)
    CheckoutDataView emptyDefaultAddressView;

    @BindView(R.id.checkbox_other_delivery_data)
    CustomCheckbox checkboxOtherDeliveryData;

    @BindView(R.id.empty_other_address_view)
    CheckoutDataView emptyOtherAddressView;

    @BindView(R.id.default_address_view)
    DeliveryMethodAddressView firstAddressView;

    @BindView(R.id.other_address_view)
    DeliveryMethodAddressView secondAddressView;

    @BindView(R.id.other_address_title)
    TextView otherAddressTitle;

    @BindView(R.id.view_info_invoice)
    DeliveryInvoiceInfoView viewInfoInvoice;

    @BindView(R.id.separator)
    View separator;

    /**
     * This field and the two below stay null until withComponent runs.
     */
    @Inject
    DeliveryExtensionMvp.DeliveryExtensionPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    @Inject
    AnswearPreferences answearPreferences;

    /**
     * Optional; while it is null, animation starts are simply not reported.
     */
    private AnimationListener animationListener;

    public DeliveryAddressExtensionView(Context context) {
        this(context, null);
    }

    public DeliveryAddressExtensionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The listener lambdas read the presenter field only when they fire, so wiring them here
     * before injection works as long as no event arrives first.
     */
    public DeliveryAddressExtensionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_delivery_extension, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        styleCheckbox();
        setupListeners();
        hideRemoveAddressesOption();
        setupEmptyViews();
    }

    private void setupEmptyViews() {
        emptyDefaultAddressView.showAsAdd();
        emptyOtherAddressView.showAsAdd();
    }

    private void hideRemoveAddressesOption() {
        firstAddressView.hideRemoveAddressOption();
        secondAddressView.hideRemoveAddressOption();
    }

    private void styleCheckbox() {
        checkboxOtherDeliveryData.setBoldUppercaseTypeface();
        checkboxOtherDeliveryData.setOnTextChangeListener();
    }

    public void setSeparatorVisible(boolean visible) {
        separator.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setupListeners() {
        // Ticking the box unchecks the default address radio and sends the analytics event.
        // Unticking checks the radio again and sends nothing. The presenter is told first in both
        // cases.
        checkboxOtherDeliveryData.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onOtherAddressCheckboxStateChanged(isChecked);
            firstAddressView.setAsChecked(!isChecked);
            if (isChecked) {
                analyticsUtils.sendEvent("AddOtherAddress", AnalyticsEventActions.CLICK,
                    getContext().getString(R.string.checkout_deliver_add_other_address));
            }
        });
        // This listener is a field initializer. It runs right after super(...), before the
        // constructor body, so it is already non-null here.
        firstAddressView.setOnRadioButtonClickListener(firstAddressRadioButtonListener);
        firstAddressView.setOnEditAction(v -> presenter.onEditFirstAddress());
        secondAddressView.setOnEditAction(v -> presenter.onEditSecondAddress());
        secondAddressView.setOnRemoveAction(v -> presenter.onRemoveSecondAddress());
        emptyDefaultAddressView.setOnClickListener(v -> {
            analyticsUtils.sendEvent("AddAddress", AnalyticsEventActions.CLICK,
                getContext().getString(R.string.checkout_deliver_add_address));
            presenter.onNewDefaultAddressClick();
        });
        emptyOtherAddressView.setOnClickListener(v -> presenter.onNewOtherAddressClick());
    }

    private void setupViewsWithLocale(String savedLocale) {
        // The invoice panel is visible only when LocaleUtils treats the saved locale as the PL
        // one; otherwise it is GONE.
        viewInfoInvoice.setVisibility(LocaleUtils.isUserPL(savedLocale) ? VISIBLE : GONE);
    }

    @Override public void sendEventNewDefaultAddressAdded() {
        analyticsUtils.sendEvent("AddAddressSuccess", AnalyticsEventActions.CLICK,
            getContext().getString(R.string.checkout_deliver_add_address_success));
    }

    @Override public void sendEventNewOtherAddressAdded() {
        analyticsUtils.sendEvent("AddOtherAddressSuccess", AnalyticsEventActions.CLICK,
            getContext().getString(R.string.checkout_deliver_add_other_address_form));
    }

    @Override
    public void setAdditionalAddressCheckboxEnabled(boolean enabled) {
        checkboxOtherDeliveryData.setEnabled(enabled);
    }

    /**
     * With addSecondAddress false, the title, the second address and its placeholder are all
     * hidden. With it true, the placeholder appears when there is no address data, and the filled
     * address appears otherwise. The title is shown only in that last case.
     */
    @Override
    public void setupOtherAddress(boolean addSecondAddress, InvoiceAddress secondAddress) {
        if (animationListener != null) {
            animationListener.onAnimationStarted();
        }
        TransitionManager.beginDelayedTransition(this);
        if (!addSecondAddress) {
            hideIfVisible(otherAddressTitle);
            hideIfVisible(secondAddressView);
            hideIfVisible(emptyOtherAddressView);
        } else {
            if (secondAddress == null || !secondAddress.hasAddressData()) {
                showView(emptyOtherAddressView);
            } else {
                showOtherAddress(secondAddress.getUserAddress());
            }
        }
    }

    /**
     * Shows the title and the filled second address, then hides the placeholder. Taps on the
     * address go to the presenter.
     */
    public void showOtherAddress(UserAddress userAddress) {
        showView(otherAddressTitle);
        secondAddressView.setAsOther();
        secondAddressView.withAddress(new InvoiceAddress(userAddress), false);
        secondAddressView.setOnClickListener(v -> presenter.onOtherAddressClick());
        showView(secondAddressView);
        hideIfVisible(emptyOtherAddressView);
    }

    public void enableAddressErrorState(boolean enabled) {
        emptyDefaultAddressView.enableEmptyViewErrorState(enabled);
    }

    public void enableAdditionalAddressErrorState(boolean enabled) {
        emptyOtherAddressView.enableEmptyViewErrorState(enabled);
    }

    public void enableInvoiceErrorState(boolean enabled) {
        viewInfoInvoice.enableInvoiceErrorState(enabled);
    }

    /**
     * This starts its own transition only when the visibility actually changes. hideIfVisible
     * below starts none and depends on one the caller began.
     */
    private void showView(View view) {
        if (view.getVisibility() != VISIBLE) {
            TransitionManager.beginDelayedTransition(this);
            view.setVisibility(VISIBLE);
        }
    }

    private void hideIfVisible(View view) {
        if (isVisible(view)) {
            view.setVisibility(GONE);
        }
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    /**
     * The address views are populated first, and only then is the container made visible.
     */
    @Override public void setupView(DeliveryCheckoutModel model) {
        setupAddressViews(model);
        addressContainer.setVisibility(VISIBLE);
    }

    @Override public InvoiceAddress getOtherAddress() {
        return secondAddressView.getAddress();
    }

    @Override public boolean isOtherAddressSelected() {
        return checkboxOtherDeliveryData.isChecked();
    }

    @Override public InvoiceAddress getDefaultAddress() {
        return firstAddressView.getAddress();
    }

    @Override public void confirm(String title, String message, Runnable okAction) {
        DialogUtils.createConfirmationDialog(getContext(), title, message, okAction).show();
    }

    /**
     * Visible and checked shows the title and the second address. Visible and unchecked ticks the
     * box. Hidden and checked unticks the box. Hidden and unchecked hides the title and the second
     * address directly.
     */
    @Override public void setOtherAddressVisible(boolean visible) {
        if (visible || checkboxOtherDeliveryData.isChecked()) {
            if (visible && checkboxOtherDeliveryData.isChecked()) {
                showView(otherAddressTitle);
                showView(secondAddressView);
            } else {
                checkboxOtherDeliveryData.setChecked(visible);
            }
        } else {
            hideIfVisible(otherAddressTitle);
            hideIfVisible(secondAddressView);
        }
    }

    /**
     * The default address counts only if it has address data with a phone. Without that, both
     * address views are cleared or hidden, and only the add-default placeholder stays visible.
     */
    private void setupAddressViews(DeliveryCheckoutModel model) {
        if (animationListener != null) {
            animationListener.onAnimationStarted();
        }
        TransitionManager.beginDelayedTransition(this);
        if (model.getDefaultAddress().hasAddressWithPhoneData()) {
            showDefaultAddress(model.getDefaultAddress().getUserAddress(), !model.isOtherSelected());
            hideIfVisible(emptyDefaultAddressView);
            // The second address is shown only when it exists, has data and is selected. In every
            // other case it is removed and hidden, and the checkbox is shown.
            if (model.getOtherAddress() != null && model.getOtherAddress().hasAddressData() && model.isOtherSelected()) {
                showOtherAddress(model.getOtherAddress().getUserAddress());
                checkboxOtherDeliveryData.setChecked(model.isOtherSelected());
            } else {
                secondAddressView.removeAddress();
                checkboxOtherDeliveryData.setVisibility(VISIBLE);
                secondAddressView.setVisibility(GONE);
                // An already-ticked box with no usable second address falls back to the add
                // placeholder.
                if (checkboxOtherDeliveryData.isChecked()) {
                    emptyOtherAddressView.setVisibility(VISIBLE);
                }
            }
        } else {
            firstAddressView.removeAddress();
            firstAddressView.setVisibility(GONE);
            secondAddressView.setVisibility(GONE);
            otherAddressTitle.setVisibility(GONE);
            emptyDefaultAddressView.setVisibility(VISIBLE);
            requestLayout();
        }
    }

    /**
     * Filling the default address also clears any error on it. The address is marked as default
     * only when asDefault is true, which setupAddressViews passes when the other address is not
     * selected.
     */
    public void showDefaultAddress(UserAddress userAddress, boolean asDefault) {
        firstAddressView.withAddress(new InvoiceAddress(userAddress), false);
        if (asDefault) {
            firstAddressView.setAsDefault();
        }
        enableFilledAddressErrorState(false);
        firstAddressView.setVisibility(VISIBLE);
    }

    /**
     * Injection must come first, because the locale check reads the injected preferences.
     */
    public void withComponent(CheckoutActivityComponent checkoutActivityComponent) {
        checkoutActivityComponent.inject(this);
        setupViewsWithLocale(answearPreferences.getSavedLocale());
    }

    public boolean isAdditionalAddressChecked() {
        return checkboxOtherDeliveryData.isChecked();
    }

    @Override public void displayTechnicalBreakView(String caption) {

    }

    @Override public void displayUpdateRequiredView(String title, String content) {

    }

    @Override public void showErrorMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override public void showAlertView(String errorMessage, boolean green) {
        CustomizableSnackbar.showAlertFromContext(getContext(), errorMessage, green);
    }

    @Override public void showLoading() {
        // The loading dialog is shown with an empty message.
        DialogUtils.showLoadingDialog(getContext(), "");
    }

    @Override public void hideLoading() {
        DialogUtils.hideLoadingDialog(getContext());
    }

    @Override public void showDashboardWithClearUserData() {
        // App components are reset before the dashboard is started with its flag set to true.
        AnswearApp.get(getContext()).resetComponents();
        getContext().startActivity(DashboardActivity.getStartingIntent(getContext(), true));
    }

    /**
     * Tapping the default address radio unticks the other-address checkbox if it was ticked. That
     * fires the checkbox listener above.
     */
    private View.OnClickListener firstAddressRadioButtonListener = view -> {
        if (checkboxOtherDeliveryData.isChecked()) {
            checkboxOtherDeliveryData.setChecked(!checkboxOtherDeliveryData.isChecked());
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In edit mode nothing is injected, so the presenter is not attached or detached there.
        if (!isInEditMode()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detachView();
        }
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
        // The same listener is passed to the invoice panel, so its animations are reported too.
        viewInfoInvoice.setAnimationListener(animationListener);
    }

    public void enableFilledAddressErrorState(boolean enabled) {
        firstAddressView.enableErrorState(enabled);
    }

    public void enableFilledAdditionalAddressErrorState(boolean enabled) {
        secondAddressView.enableErrorState(enabled);
    }

    @Override
    public AnswearPreferences getAnswearSharedPreferences() {
        // Returns null if withComponent has not run yet.
        return answearPreferences;
    }
}
