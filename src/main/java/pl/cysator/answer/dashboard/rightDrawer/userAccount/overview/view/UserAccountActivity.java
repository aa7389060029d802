/*
 * Shows the user's account: personal data, password, default payment and delivery method, delivery
 * addresses and, when isUserPL accepts the saved locale, invoice data. Clicks on the section views
 * first send an analytics event, then either start a child activity directly or call the injected
 * presenter, which answers through the UserAccountView methods here (show, hide, edit, create and
 * confirm). Screens that return a result are started with one of the request codes, and
 * onActivityResult routes each OK result back to the presenter by that code. The presenter reloads
 * on every resume, and its wasDefaultPaymentFound and wasDefaultDeliveryFound answers pick the
 * analytics labels and the payment screen mode.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressBuilder;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.address.view.UserAddressActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.ChangePasswordActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view.EditUserDataActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp.UserAccountMvp;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentViewType;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryTypeActivity;
import pl.cysator.answer.paymentAndDelivery.view.PaymentTypeActivity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static pl.cysator.answer.address.AddressType.DEFAULT_ADDRESS;
import static pl.cysator.answer.address.AddressType.INVOICE_ADDRESS;
import static pl.cysator.answer.address.AddressType.OTHER_ADDRESS;
import static pl.cysator.answer.address.view.AddressActivity.AddressViewState.EDIT_ADDRESS;
import static pl.cysator.answer.address.view.AddressActivity.AddressViewState.EDIT_INVOICE;
import static pl.cysator.answer.address.view.AddressActivity.AddressViewState.EDIT_OTHER_ADDRESS;
import static pl.cysator.answer.address.view.AddressActivity.AddressViewState.NEW_ADDRESS;
import static pl.cysator.answer.address.view.AddressActivity.AddressViewState.NEW_INVOICE;
import static pl.cysator.answer.common.helpers.AnalyticsEventActions.CLICK;
import static pl.cysator.answer.common.helpers.AnalyticsEventActions.RADIO;
import static pl.cysator.answer.common.helpers.LocaleUtils.isUserPL;
import static pl.cysator.answer.paymentAndDelivery.model.payment.PaymentViewType.USER_ACCOUNT_EDIT_PAYMENT;
import static pl.cysator.answer.paymentAndDelivery.model.payment.PaymentViewType.USER_ACCOUNT_NEW_PAYMENT;

/**
 * Acts both as the MVP view handed to the presenter and as the Android screen hosting it;
 * MvpActivity is parameterised with the same view interface this class implements.
 */
public class UserAccountActivity extends MvpActivity<UserAccountMvp.UserAccountView> implements UserAccountMvp.UserAccountView {

    public static final String TAG = "UserAccountActivity";

    /**
     * These are the event names passed as the first argument of analyticsUtils.sendEvent; editing
     * a string changes the event name that gets reported.
     */
    private static final String ANALYTICS_PASSWORD_EDIT = "Password Edit";
    private static final String ANALYTICS_USER_DATA_EDIT = "User Data Edit";
    private static final String ANALYTICS_DEFAULT_ADDRESS_EDIT = "Default Deliver Address Edit";
    private static final String ANALYTICS_OTHER_ADDRESS_EDIT = "Other Address Edit";
    private static final String ANALYTICS_DELIVERY_ADDRESS_REMOVE = "Other Address Delete";
    private static final String ANALYTICS_DEFAULT_PAYMENT_METHOD_EDIT = "Default Payment Method Edit";
    private static final String ANALYTICS_DEFAULT_PAYMENT_METHOD = "Default Payment Method";
    private static final String ANALYTICS_DEFAULT_DELIVERY_METHOD_EDIT = "Default Deliver Method Edit";
    private static final String ANALYTICS_DEFAULT_DELIVERY_METHOD = "Default Deliver Method";
    private static final String ANALYTICS_INVOICE_ADD = "Invoice Data";
    private static final String ANALYTICS_DELIVERY_ADDRESS_ADD = "Deliver address";
    private static final String ANALYTICS_OTHER_ADDRESS_ADD = "Other Deliver address";
    private static final String ANALYTICS_DEFAULT_ADDRESS_CHANGE = "Default Deliver Addres Change";
    private static final String ANALYTICS_DEFAULT_DELIVERY_METHOD_SAVE = "Default Deliver Method Save";
    private static final String ANALYTICS_DEFAULT_DELIVERY_METHOD_ADD = "Default Deliver Method Add";

    /**
     * These fields are filled by the ButterKnife binder from the activity_user_account ids. They
     * stay package-private because the binder in this package assigns them directly.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.main_container) View mainContainer;
    @BindView(R.id.view_user_first_name) UserProfileItemView viewUserFirstName;
    @BindView(R.id.view_user_last_name) UserProfileItemView viewUserLastName;
    @BindView(R.id.view_user_gender) UserProfileItemView viewUserGender;
    @BindView(R.id.view_user_birth_date) UserProfileItemView viewUserBirthDate;
    @BindView(R.id.view_user_phone_number) UserProfileItemView viewUserPhoneNumber;
    @BindView(R.id.view_user_email) UserProfileItemView viewUserEmail;
    @BindView(R.id.view_user_password) UserProfileItemView viewUserPassword;

    @BindView(R.id.section_user_data) UserProfileSectionView sectionUserData;
    @BindView(R.id.section_password) UserProfileSectionView sectionPassword;
    @BindView(R.id.section_payment) UserProfileSectionView sectionPayment;
    @BindView(R.id.default_delivery) UserProfileSectionView sectionDelivery;
    @BindView(R.id.text_user_default_payment_type) TextView textUserDefaultPaymentType;
    @BindView(R.id.text_user_default_delivery_type) TextView textUserDefaultDeliveryType;

    @BindView(R.id.section_delivery_address) UserProfileSectionView sectionDeliveryAddress;
    @BindView(R.id.section_default_delivery_address) UserProfileSectionView sectionDefaultDeliveryAddress;
    @BindView(R.id.text_default_address) TextView textDefaultAddress;
    @BindView(R.id.section_other_delivery_address) UserProfileSectionView sectionOtherDeliveryAddress;
    @BindView(R.id.text_other_address) TextView textOtherAddress;

    @BindView(R.id.invoice_section_container) ViewGroup invoiceSectionContainer;
    @BindView(R.id.section_invoice_address) UserProfileSectionView sectionInvoiceAddress;
    @BindView(R.id.text_invoice_data) TextView textInvoiceData;

    /**
     * Request codes are passed to startActivityForResult and matched in onActivityResult. They
     * must stay distinct, since each one selects a different presenter callback.
     */
    public static final int REQUEST_CODE_EDIT_ADDRESS = 2112;
    public static final int REQUEST_CODE_EDIT_ADDRESS_OTHER = 2121;
    public static final int REQUEST_CODE_EDIT_INVOICE = 1221;
    public static final int REQUEST_CODE_CREATE_ADDRESS = 2222;
    public static final int REQUEST_CODE_CREATE_INVOICE = 9999;
    public static final int REQUEST_CODE_SELECT_PAYMENT = 3333;
    public static final int REQUEST_CODE_SELECT_DELIVERY = 4444;

    /**
     * Formats birth dates for display; for example, 5 March 1990 prints as 05/03/1990.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormat.forPattern("dd/MM/YYYY");

    /**
     * Set in initInjections. createPresenter hands back this same instance, so injection must run
     * before the base class asks for the presenter.
     */
    @Inject UserAccountMvp.UserAccountPresenter presenter;
    @Inject AnalyticsUtils analyticsUtils;
    @Inject AnswearPreferences answearPreferences;

    /**
     * Carries no extras; the screen loads all of its data through the presenter.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, UserAccountActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are read right after this call, so the base onCreate must already have
        // set the layout and bound the views.
        super.onCreate(savedInstanceState);
        // The invoice remove icon starts hidden and is shown only when showInvoice has data that
        // can be removed.
        sectionInvoiceAddress.hideRemoveIcon();
        setupViews();
        setupListeners();
    }

    private void setupViews() {
        // Invoice data is only offered for the Polish locale
        invoiceSectionContainer.setVisibility(isUserPL(answearPreferences.getSavedLocale()) ? VISIBLE : GONE);
    }

    private void setupListeners() {
        // Sends no event itself; sendEventAddNewAddress runs when the presenter calls back into
        // createAddress with a type.
        sectionDeliveryAddress.setActionClickListener(() -> presenter.onNewAddressClick());
        sectionPassword.setActionClickListener(() -> {
            analyticsUtils.sendEvent(ANALYTICS_PASSWORD_EDIT, CLICK, getString(R.string.my_account_password_edit));
            // Started without a request code, so nothing comes back through onActivityResult;
            // changes made there appear through the reload in onResume.
            startActivity(ChangePasswordActivity.getStartingIntent(this));
        });
        sectionUserData.setActionClickListener(() -> {
            analyticsUtils.sendEvent(ANALYTICS_USER_DATA_EDIT, CLICK, getString(R.string.my_account_user_data_edit));
            startActivity(EditUserDataActivity.getStartingIntent(this));
        });
        sectionDelivery.setActionClickListener(() -> {
            // The label is read before the picker opens, so it reflects whether a default delivery
            // method existed at click time.
            sendDeliveryMethodEvent();
            startActivityForResult(DeliveryTypeActivity.getStartingIntent(this), REQUEST_CODE_SELECT_DELIVERY);
        });
        sectionPayment.setActionClickListener(() -> {
            sendPaymentMethodEvent();
            // The payment screen opens in edit mode when a default payment exists and in new mode
            // otherwise; fetchProperPaymentViewType decides which.
            startActivityForResult(PaymentTypeActivity.getStartingIntent(this, fetchProperPaymentViewType()), REQUEST_CODE_SELECT_PAYMENT);
        });
        sectionDefaultDeliveryAddress.setActionClickListener(() -> {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_ADDRESS_EDIT, CLICK, getString(R.string.my_account_default_delivery_address_edit));
            presenter.onDefaultDeliveryEditClick();
        });
        sectionOtherDeliveryAddress.setActionClickListener(() -> {
            analyticsUtils.sendEvent(ANALYTICS_OTHER_ADDRESS_EDIT, CLICK, getString(R.string.my_account_other_address_edit));
            presenter.onOtherDeliveryEditClick();
        });
        // Both invoice actions go straight to the presenter without an event here; the add event
        // is sent in createInvoice.
        sectionInvoiceAddress.setActionClickListener(presenter::onInvoiceActionClick);
        sectionInvoiceAddress.setRemoveIconClickListener(presenter::onRemoveInvoiceClick);
        sectionOtherDeliveryAddress.setRemoveIconClickListener(() -> {
            analyticsUtils.sendEvent(ANALYTICS_DELIVERY_ADDRESS_REMOVE, CLICK, getString(R.string.my_account_other_address_deleted));
            presenter.onRemoveOtherAddressClick();
        });
        // Tapping either the other-address section or its text asks the presenter to make that
        // address the default; sendEventChangedDefaultAddress reports the change.
        sectionOtherDeliveryAddress.setOnClickListener(v -> presenter.onSetAsDefaultClick());
        textOtherAddress.setOnClickListener(v -> presenter.onSetAsDefaultClick());
    }

    private void sendPaymentMethodEvent() {
        // With no presenter, or no default payment, the plain label is sent as if nothing had been
        // set yet.
        if(presenter != null && presenter.wasDefaultPaymentFound()) {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_PAYMENT_METHOD_EDIT, CLICK, getString(R.string.my_account_default_payment_method_edit));
        } else {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_PAYMENT_METHOD, CLICK, getString(R.string.my_account_default_payment_method));
        }
    }

    private void sendDeliveryMethodEvent() {
        if(presenter != null && presenter.wasDefaultDeliveryFound()) {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_DELIVERY_METHOD_EDIT, CLICK, getString(R.string.my_account_default_delivery_method_edit));
        } else {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_DELIVERY_METHOD, CLICK, getString(R.string.my_account_default_delivery_method));
        }
    }

    /**
     * Returns USER_ACCOUNT_EDIT_PAYMENT only when the presenter found a default payment; a null
     * presenter or no default gives USER_ACCOUNT_NEW_PAYMENT.
     */
    private PaymentViewType fetchProperPaymentViewType() {
        if(presenter != null && presenter.wasDefaultPaymentFound()) {
            return USER_ACCOUNT_EDIT_PAYMENT;
        }
        return USER_ACCOUNT_NEW_PAYMENT;
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from a
        // child screen, so the sections reflect current data.
        if(presenter != null) {
            presenter.reloadData();
        }
    }

    /**
     * Every id the binder looks up must exist in this layout, or bind fails.
     */
    @Override protected int getLayout() {
        return R.layout.activity_user_account;
    }

    @Override protected void initInjections() {
        AnswearApp.get(this)
                .getAnswearComponent()
                .inject(this);
    }

    @Override protected MvpPresenter<UserAccountMvp.UserAccountView> createPresenter() {
        // Returns the injected instance rather than building a new one, so the presenter's
        // lifetime is set by the injection component.
        return presenter;
    }

    @Override protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override protected int getToolbarTitleRes() {
        return R.string.my_account;
    }

    @Override
    public void showUser(User user) {
        // setContent is called unconditionally for these fields, so null values from User are
        // passed straight to UserProfileItemView.
        viewUserEmail.setContent(user.getEmail());
        // Only Gender.MAN maps to R.string.man; any other value, null included, shows
        // R.string.woman.
        viewUserGender.setContent(getUserGender(user));
        viewUserFirstName.setContent(user.getFirstName());
        viewUserLastName.setContent(user.getLastName());
        viewUserPhoneNumber.setContent(user.getPhone());
        // With no birth date the item keeps whatever it showed before, such as the layout default
        // or an earlier value.
        if(user.getBirthDate() != null) {
            viewUserBirthDate.setContent(DATE_TIME_FORMATTER.print(user.getBirthDate()));
        }
    }

    @Override
    public void showDelivery(String title) {
        // Showing a delivery title switches the section icon to edit; hideDelivery switches it
        // back to add.
        textUserDefaultDeliveryType.setText(title);
        textUserDefaultDeliveryType.setVisibility(VISIBLE);
        sectionDelivery.setActionIcon(R.drawable.edit);
    }

    @Override
    public void hideDelivery() {
        textUserDefaultDeliveryType.setVisibility(GONE);
        sectionDelivery.setActionIcon(R.drawable.add);
    }

    @Override
    public void showPayment(String paymentTitle) {
        // Once a default payment title is known, the payment text becomes visible and the section
        // icon switches to edit.
        textUserDefaultPaymentType.setText(paymentTitle);
        textUserDefaultPaymentType.setVisibility(VISIBLE);
        sectionPayment.setActionIcon(R.drawable.edit);
    }

    @Override
    public void showDefaultAddress(UserAddress userAddress) {
        // beginDelayedTransition must run before the text and visibility changes so the fade
        // animates them; changes made before it apply without animation.
        beginTransition();
        String address = createAddress(userAddress);
        textDefaultAddress.setText(address);
        textDefaultAddress.setVisibility(VISIBLE);
        sectionDefaultDeliveryAddress.setVisibility(VISIBLE);
    }

    @Override
    public void showOtherAddress(UserAddress userAddress) {
        beginTransition();
        textOtherAddress.setText(createAddress(userAddress));
        textOtherAddress.setVisibility(VISIBLE);
        sectionOtherDeliveryAddress.setVisibility(VISIBLE);
    }

    @Override
    public void showInvoice(InvoiceAddress invoiceAddress) {
        beginTransition();
        // Invoice text comes from AddressBuilder.invoiceAddress, while delivery addresses use
        // AddressBuilder.userAddress through createAddress.
        textInvoiceData.setText(AddressBuilder.invoiceAddress(invoiceAddress).toString());
        textInvoiceData.setVisibility(VISIBLE);
        sectionInvoiceAddress.setVisibility(VISIBLE);
        sectionInvoiceAddress.setActionIcon(R.drawable.edit);
        // The remove icon appears together with the edit icon; hideInvoice reverses both.
        sectionInvoiceAddress.showRemoveIcon();
    }

    @Override
    public void setAddNewAddressActionEnabled(boolean isEnabled) {
        sectionDeliveryAddress.setActionButtonEnabled(isEnabled);
    }

    @Override
    public void editDeliveryAddress(InvoiceAddress defaultAddress) {
        // All edit screens are the same UserAddressActivity, told apart by view state, address
        // type and the request code that routes the result back.
        startActivityForResult(UserAddressActivity.getStartingIntent(this, EDIT_ADDRESS, defaultAddress, DEFAULT_ADDRESS), REQUEST_CODE_EDIT_ADDRESS);
    }

    @Override
    public void editOtherDelivery(InvoiceAddress userAddress) {
        startActivityForResult(UserAddressActivity.getStartingIntent(this, EDIT_OTHER_ADDRESS, userAddress, OTHER_ADDRESS), REQUEST_CODE_EDIT_ADDRESS_OTHER);
    }

    @Override
    public void editInvoice(InvoiceAddress invoiceAddress) {
        startActivityForResult(UserAddressActivity.getStartingIntent(this, EDIT_INVOICE, invoiceAddress, INVOICE_ADDRESS), REQUEST_CODE_EDIT_INVOICE);
    }

    @Override
    public void createInvoice() {
        analyticsUtils.sendEvent(ANALYTICS_INVOICE_ADD, CLICK, getString(R.string.my_account_invoice_data));
        // Creating an invoice passes no existing address, only NEW_INVOICE and the invoice address
        // type.
        startActivityForResult(UserAddressActivity.getStartingIntent(this, NEW_INVOICE, INVOICE_ADDRESS), REQUEST_CODE_CREATE_INVOICE);
    }

    @Override
    public void setAddressTitle(String title) {
        sectionDeliveryAddress.setTitle(title);
    }

    /**
     * Unlike hideOtherUserAddress, this keeps the invoice section visible so its add action stays
     * usable. Only the text and remove icon go, and the text is cleared as well as hidden.
     */
    @Override
    public void hideInvoice() {
        beginTransition();
        sectionInvoiceAddress.setActionIcon(R.drawable.add);
        textInvoiceData.setVisibility(GONE);
        sectionInvoiceAddress.hideRemoveIcon();
        textInvoiceData.setText("");
        sectionInvoiceAddress.setActionButtonEnabled(true);
    }

    @Override
    public void hideOtherUserAddress() {
        beginTransition();
        sectionOtherDeliveryAddress.setVisibility(GONE);
        textOtherAddress.setVisibility(GONE);
        textOtherAddress.setText("");
        // Adding a new delivery address is re-enabled once the other address is gone; the
        // presenter can also change this through setAddNewAddressActionEnabled.
        sectionDeliveryAddress.setActionButtonEnabled(true);
    }

    @Override
    public void createAddress(AddressType addressType) {
        sendEventAddNewAddress(addressType);

        // The type picks the analytics label and is passed on to the address screen; the result
        // always returns under REQUEST_CODE_CREATE_ADDRESS, whatever the type.
        startActivityForResult(UserAddressActivity.getStartingIntent(this, NEW_ADDRESS, addressType), REQUEST_CODE_CREATE_ADDRESS);
    }

    private void sendEventAddNewAddress(AddressType addressType) {
        // Any type other than DEFAULT_ADDRESS, null included, is reported as an other-address add.
        if(addressType == DEFAULT_ADDRESS) {
            analyticsUtils.sendEvent(ANALYTICS_DELIVERY_ADDRESS_ADD, CLICK, getString(R.string.my_account_delivery_address));
        } else {
            analyticsUtils.sendEvent(ANALYTICS_OTHER_ADDRESS_ADD, CLICK, getString(R.string.my_account_other_delivery_address));
        }
    }

    @Override
    public void confirm(String title, String message, Runnable onOkRunnable) {
        DialogUtils.createConfirmationDialog(this, title, message, onOkRunnable).show();
    }

    @Override
    public void sendEventChangedDefaultAddress() {
        analyticsUtils.sendEvent(ANALYTICS_DEFAULT_ADDRESS_CHANGE, RADIO, getString(R.string.my_account_default_delivery_address_changed));
    }

    private void beginTransition() {
        // mainContainer is bound as a plain View, so main_container must be a ViewGroup in the
        // layout or this cast throws ClassCastException.
        TransitionManager.beginDelayedTransition((ViewGroup) mainContainer, new Fade());
    }

    @NonNull private String createAddress(UserAddress userAddress) {
        return AddressBuilder.userAddress(userAddress).toString();
    }

    @NonNull private String getUserGender(User user) {
        return getString(user.getGender() == Gender.MAN ? R.string.man : R.string.woman);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, are ignored, and so are
        // request codes not listed below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CREATE_INVOICE:
                    // All address results are read through UserAddressActivity.getResultExtra;
                    // only the request code tells the presenter which record was created or
                    // changed.
                    presenter.onInvoiceCreated(UserAddressActivity.getResultExtra(data));
                    break;
                case REQUEST_CODE_CREATE_ADDRESS:
                    presenter.onAddressCreated(UserAddressActivity.getResultExtra(data));
                    break;
                case REQUEST_CODE_EDIT_ADDRESS:
                    presenter.onUserAddressEdited(UserAddressActivity.getResultExtra(data));
                    break;
                case REQUEST_CODE_EDIT_ADDRESS_OTHER:
                    presenter.onUserOtherAddressEdited(UserAddressActivity.getResultExtra(data));
                    break;
                case REQUEST_CODE_EDIT_INVOICE:
                    presenter.onUserInvoiceEdited(UserAddressActivity.getResultExtra(data));
                    break;
                case REQUEST_CODE_SELECT_PAYMENT:
                    presenter.onPaymentMethodSelected(PaymentTypeActivity.getIdFromIntent(data));
                    break;
                case REQUEST_CODE_SELECT_DELIVERY:
                    // The event is sent before the presenter sees the new method, so
                    // wasDefaultDeliveryFound still reflects the state before this selection; for
                    // example, choosing the first method reports the add label.
                    sendEventDeliveryMethodSaved();
                    // The delivery picker returns a type id and a point id, which are read
                    // separately from the same intent.
                    presenter.onDeliveryMethodSelected(DeliveryTypeActivity.getIdForType(data), DeliveryTypeActivity.getIdForPoint(data));
                    break;
            }
        }
    }

    private void sendEventDeliveryMethodSaved() {
        // presenter is read without a null check here, so it must be injected before a delivery
        // result arrives.
        if (presenter.wasDefaultDeliveryFound()) {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_DELIVERY_METHOD_SAVE, CLICK, getString(R.string.my_account_default_delivery_method_edit_saved));
        } else {
            analyticsUtils.sendEvent(ANALYTICS_DEFAULT_DELIVERY_METHOD_ADD, CLICK, getString(R.string.my_account_default_delivery_method_added));
        }
    }
}
