/*
 * A vertical form view that inflates an address layout and joins a nested UserAddressView with
 * company name, tax id (nip), phone and email fields and a checkbox. The mode setters change the
 * isInvoice, isBilling and isCheckoutOtherAddress flags and then run setupView, which places and
 * shows the invoice and billing containers. setupWithUserLocale decides whether the checkbox is
 * shown from the flags as they stand at that moment, so a mode setter should run before it.
 * getAddressModel reads every field into a DeliveryAddressModel and writes a 1 or 0 flag onto the
 * user address. setAddressModel fills the fields back from such a model.
 */
package pl.cysator.answer.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryAddressView extends LinearLayout {

    public static final String TAG = "DeliveryAddressView";

    @BindView(R.id.edit_phone_number)
    AnswearEditText phoneNumberEt;

    @BindView(R.id.user_address_view)
    UserAddressView userAddressView;

    @BindView(R.id.container_invoice_fields)
    LinearLayout containerInvoiceFields;

    @BindView(R.id.checkbox_address_default)
    CustomCheckbox checkboxAddressAsInvoice;

    @BindView(R.id.edit_invoice_company_name)
    AnswearEditText editInvoiceCompanyName;

    @BindView(R.id.edit_invoice_company_nip)
    AnswearEditText editInvoiceCompanyNip;

    @BindView(R.id.container_billing_data)
    LinearLayout billingDataContainer;

    @BindView(R.id.edit_email)
    AnswearEditText emailEt;

    /**
     * Runs only when the checkbox becomes checked outside invoice mode. Unchecking never calls it.
     */
    private View.OnClickListener invoiceCheckboxListener;

    private boolean isInvoice;

    /**
     * No shown code sets this back to false, so once setAsCheckoutOtherAddress runs it stays true
     * for this view's lifetime.
     */
    private boolean isCheckoutOtherAddress;

    private boolean isBilling;

    public DeliveryAddressView(Context context) {
        this(context, null);
    }

    public DeliveryAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before bind, and bind before setupListeners and setupView, because both
     * of those use the bound fields. All flags are still false here, so the first setupView
     * appends the invoice fields hidden and hides the billing container.
     */
    public DeliveryAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_delivery_method_address, this);
        ButterKnife.bind(this);

        setOrientation(VERTICAL);

        setupListeners();

        setupView();
    }

    public void setInvoiceCheckboxListener(View.OnClickListener invoiceCheckboxListener) {
        this.invoiceCheckboxListener = invoiceCheckboxListener;
    }

    private void setupListeners() {
        checkboxAddressAsInvoice.setOnTextChangeListener();
        checkboxAddressAsInvoice.setOnCheckedChangeListener((view, isChecked) -> {
            // In invoice mode the invoice fields are always shown, so toggling the checkbox
            // changes nothing and does not call the listener.
            if (!isInvoice) {
                setupInvoiceVisibility(isChecked);

                if (invoiceCheckboxListener != null && isChecked) {
                    invoiceCheckboxListener.onClick(view);
                }
            }
        });
    }

    private void setupView() {
        // Removing the container first means the addView calls below only change its position.
        // Adding a view that already has a parent would throw.
        removeView(containerInvoiceFields);

        // In invoice mode the company fields go first, at index 0, and the name and surname fields
        // of the nested view are hidden. In the other modes the container is appended at the end
        // and hidden until the checkbox shows it.
        if (isInvoice) {
            addView(containerInvoiceFields, 0);
            containerInvoiceFields.setVisibility(VISIBLE);
            userAddressView.hideNameAndSurnameFields();
        } else {
            addView(containerInvoiceFields);
            containerInvoiceFields.setVisibility(GONE);
        }

        billingDataContainer.setVisibility(isBilling ? VISIBLE : GONE);
    }

    /**
     * The checkbox is shown only in plain delivery mode for a Polish user. For example, delivery
     * mode with userIsPolish true gives VISIBLE, and billing mode gives GONE whatever the locale.
     * A null userIsPolish throws when it is unboxed.
     */
    private void setupCheckboxAsInvoiceVisibility(Boolean userIsPolish) {
        boolean shouldShowCheckbox = !isInvoice && !isCheckoutOtherAddress && !isBilling && userIsPolish;

        checkboxAddressAsInvoice.setVisibility(shouldShowCheckbox ? VISIBLE : GONE);
    }

    /**
     * beginDelayedTransition makes the visibility change slide. Hiding clears both company fields,
     * so the values are not sent later.
     */
    private void setupInvoiceVisibility(boolean invoiceIsVisible) {
        TransitionManager.beginDelayedTransition(this, new Slide());
        containerInvoiceFields.setVisibility(invoiceIsVisible ? VISIBLE : GONE);
        if (!invoiceIsVisible) {
            editInvoiceCompanyName.setText(null);
            editInvoiceCompanyNip.setText(null);
            checkboxAddressAsInvoice.requestFocus();
        }
        // The 100 ms delayed block runs on both show and hide. It scrolls a ScrollView parent to
        // the bottom and then focuses the company name field.
        postDelayed(() -> {
            if (getParent() instanceof ScrollView) {
                ((ScrollView) getParent()).fullScroll(FOCUS_DOWN);
            }
            editInvoiceCompanyName.requestFocus();
        }, 100);
    }

    public UserAddressView getUserAddressView() {
        return userAddressView;
    }

    /**
     * Updates the nested view for the locale first, then recomputes the checkbox's visibility from
     * the current mode flags.
     */
    public void setupWithUserLocale(String userLocale) {
        userAddressView.setupWithUserLocale(userLocale);
        setupCheckboxAsInvoiceVisibility(LocaleUtils.isUserPL(userLocale));
    }

    public void setAsInvoice() {
        isInvoice = true;
        isBilling = false;

        setupView();
    }

    public void setAsDelivery() {
        isInvoice = false;
        isBilling = false;

        setupView();
    }

    /**
     * isCheckoutOtherAddress is left as it was.
     */
    public void setAsBilling() {
        isBilling = true;
        isInvoice = false;

        setupView();
    }

    /**
     * isBilling is left as it was, so this can combine with an earlier setAsBilling.
     */
    public void setAsCheckoutOtherAddress() {
        isCheckoutOtherAddress = true;
        isInvoice = false;

        setupView();
    }

    /**
     * Calling this changes the UserAddressModel taken from the nested view, because the flag is
     * written onto it before it is wrapped. The checkbox state is also passed on as its own value.
     */
    public DeliveryAddressModel getAddressModel() {
        UserAddressModel userAddressModel = userAddressView.getUserAddress();

        setShouldUseAsOtherAddress(userAddressModel);

        return new DeliveryAddressModel(userAddressModel,
                getText(editInvoiceCompanyName),
                getText(editInvoiceCompanyNip),
                getText(phoneNumberEt),
                getText(emailEt),
                checkboxAddressAsInvoice.isChecked());
    }

    /**
     * In invoice mode the checkbox sets flagAsShipping, otherwise it sets flagAsInvoice. Checked
     * gives 1 and unchecked gives 0.
     */
    private void setShouldUseAsOtherAddress(UserAddressModel userAddress) {
        if (isInvoice) {
            userAddress.setFlagAsShipping(checkboxAddressAsInvoice.isChecked() ? 1 : 0);
        } else {
            userAddress.setFlagAsInvoice(checkboxAddressAsInvoice.isChecked() ? 1 : 0);
        }
    }

    /**
     * Sets only the text fields and the nested address. The checkbox state and the mode flags are
     * not changed.
     */
    public void setAddressModel(DeliveryAddressModel addressModel) {
        userAddressView.populateUserAddress(addressModel.getModel());

        editInvoiceCompanyName.setText(addressModel.getCompany());
        editInvoiceCompanyNip.setText(addressModel.getTaxId());
        phoneNumberEt.setText(addressModel.getPhoneNumber());
        emailEt.setText(addressModel.getEmailAddress());
    }

    /**
     * A true argument calls enableErrorState and false calls disableErrorState. The phone and
     * email setters below do the same inline.
     */
    private void setFieldErrorStateEnabled(AnswearEditText field, boolean shouldBeValid) {
        if (shouldBeValid) {
            field.enableErrorState();
        } else {
            field.disableErrorState();
        }
    }

    public void setCompanyNameFieldErrorStateEnabled(boolean shouldBeValid) {
        setFieldErrorStateEnabled(editInvoiceCompanyName, shouldBeValid);
    }

    public void setNipFieldErrorStateEnabled(boolean shouldBeValid) {
        setFieldErrorStateEnabled(editInvoiceCompanyNip, shouldBeValid);
    }

    public void setFirstNameFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setFirstNameFieldErrorStateEnabled(shouldBeValid);
    }

    public void setLastNameFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setLastNameFieldErrorStateEnabled(shouldBeValid);
    }

    public void setStreetFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setStreetFieldErrorStateEnabled(shouldBeValid);
    }

    public void setStreetNumberFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setStreetNumberFieldErrorStateEnabled(shouldBeValid);
    }

    public void setApartmentNumberFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setApartmentNumberFieldErrorStateEnabled(shouldBeValid);
    }

    public void setPostCodeFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setPostCodeFieldErrorStateEnabled(shouldBeValid);
    }

    public void setCityFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setCityFieldErrorStateEnabled(shouldBeValid);
    }

    public void setRegionFieldErrorStateEnabled(boolean shouldBeValid) {
        userAddressView.setRegionFieldErrorStateEnabled(shouldBeValid);
    }

    public void setEmailFieldErrorStateEnabled(boolean shouldBeValid) {
        if (shouldBeValid) {
            emailEt.enableErrorState();
        } else {
            emailEt.disableErrorState();
        }
    }

    public void setPhoneFieldErrorStateEnabled(boolean shouldBeValid) {
        if (shouldBeValid) {
            phoneNumberEt.enableErrorState();
        } else {
            phoneNumberEt.disableErrorState();
        }
    }

    /**
     * An empty field gives an empty string.
     */
    private String getText(EditText editText) {
        return editText.getText().toString();
    }
}
