/*
 * Hosts the address form shared by delivery, invoice, billing and checkout addresses. The
 * launching intent supplies an AddressViewState and an AddressType, which decide the form mode,
 * button text, toolbar title and analytics labels. onCreate wires the DeliveryAddressView
 * listeners and then passes either the incoming InvoiceAddress or only the type to the presenter
 * that a subclass supplies through getPresenter. The presenter answers through the AddressView
 * callbacks: filling region lists, populating the form, flagging invalid fields, showing errors,
 * or closing with the address as a result extra.
 */
package pl.cysator.answer.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressType;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.model.responses.address.Region;
import pl.cysator.answer.common.api.model.responses.address.RegionCity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;

public abstract class AddressActivity extends MvpActivity<AddressMvp.AddressView> implements AddressMvp.AddressView {

    public static final String TAG = AddressActivity.class.getSimpleName();
    /**
     * The same key carries the incoming address to edit and the address returned by
     * closeWithAddress, which callers read back with getResultExtra.
     */
    public static final String ADDRESS_EXTRA = "ADDRESS";
    public static final String ADDRESS_TYPE_EXTRA = "ADDRESS_VIEW_TYPE";
    public static final String ADDRESS_VIEW_STATE_EXTRA = "ADDRESS_VIEW_STATE";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_clear_data)
    TextView textClearData;

    @BindView(R.id.address_header_container)
    LinearLayout addressHeaderContainer;

    @BindView(R.id.scroll_address)
    ScrollView scrollAddress;

    @BindView(R.id.button_accept_address)
    Button buttonAcceptAddress;

    @BindView(R.id.container_address)
    LinearLayout containerAddress;

    @BindView(R.id.delivery_address_view)
    DeliveryAddressView deliveryAddressView;

    @Inject
    AnalyticsUtils analyticsUtils;

    @Inject
    AnswearPreferences answearPreferences;

    /**
     * Assigned in createPresenter from the subclass's getPresenter. The listeners set in initViews
     * and informPresenter both dereference it.
     */
    AddressMvp.AddressPresenter presenter;

    /**
     * Returns null when the result intent has no address under ADDRESS_EXTRA.
     */
    public static InvoiceAddress getResultExtra(Intent returnIntent) {
        return returnIntent.getParcelableExtra(ADDRESS_EXTRA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before informPresenter, so the form mode and listeners are in place
        // before the presenter hears about the address.
        initViews();
        InvoiceAddress oldAddress = getIntent().getParcelableExtra(ADDRESS_EXTRA);
        informPresenter(oldAddress);
    }

    private void initViews() {
        setupViewState();
        deliveryAddressView.setupWithUserLocale(answearPreferences.getSavedLocale());
        // Every region the user picks is forwarded to the presenter.
        deliveryAddressView.getUserAddressView().setRegionSelectionListener(region -> presenter.onAddressRegionSelected(region));
        buttonAcceptAddress.setOnClickListener(v -> {
            containerAddress.requestFocus();
            sendEventSaveAddressClicked();
            // The form contents are read when the button is clicked, after the analytics event is
            // sent, and handed to the presenter for validation and saving.
            presenter.onSaveAddressClick(deliveryAddressView.getAddressModel());
        });
        textClearData.setOnClickListener(v -> {
            presenter.onClearDataClick();
            deliveryAddressView.requestFocus();
            // The clear-data analytics event is sent only in EDIT_OTHER_ADDRESS; other states
            // clear the form without an event.
            if (getAddressViewState() == AddressViewState.EDIT_OTHER_ADDRESS) {
                analyticsUtils.sendEvent("Other Addres Edit Clean Data",
                        AnalyticsEventActions.CLICK, getString(R.string.my_account_other_address_edit_clean_data));
            }
        });
        setupInvoiceCheckboxListener();
    }

    /**
     * Chooses an analytics action and label from the view state and, for NEW_ADDRESS, from the
     * address type. Example: NEW_ADDRESS with OTHER_ADDRESS gives the action "Other Deliver
     * address Add" and the other-address label. EDIT_INVOICE matches no case, so the label stays
     * empty and the check at the end sends nothing.
     */
    private void sendEventSaveAddressClicked() {
        String eventLabel = "";
        String eventAction = "Deliver address Add";
        switch (getAddressViewState()) {
            case NEW_ADDRESS:
                if (getAddressType() == AddressType.DEFAULT_ADDRESS) {
                    eventLabel = getString(R.string.my_account_delivery_address_added);
                } else if (getAddressType() == AddressType.OTHER_ADDRESS) {
                    eventLabel = getString(R.string.my_account_other_delivery_address_added);
                    eventAction = "Other Deliver address Add";
                }
                break;
            case EDIT_ADDRESS:
                eventLabel = getString(R.string.my_account_default_delivery_address_edit_saved);
                eventAction = "Default Deliver Addres Edit Save";
                break;
            case EDIT_OTHER_ADDRESS:
                eventLabel = getString(R.string.my_account_other_address_edit_saved);
                eventAction = "Other Address Edit Save";
                break;
            case NEW_INVOICE:
                eventLabel = getString(R.string.my_account_invoice_data_added);
                eventAction = "Invoice Data Add";
                break;
        }
        if (!eventLabel.isEmpty()) {
            analyticsUtils.sendEvent(eventAction, AnalyticsEventActions.CLICK, eventLabel);
        }
    }

    private void setupInvoiceCheckboxListener() {
        // Uses the same state-to-event mapping as the save event, but with "Set FV" actions for
        // the invoice checkbox. NEW_INVOICE and the checkout or billing states have no case here.
        deliveryAddressView.setInvoiceCheckboxListener(v -> {
            String eventLabel = "";
            String eventAction = "Deliver address Set FV";

            switch (getAddressViewState()) {
                case NEW_ADDRESS:
                    if (getAddressType() == AddressType.DEFAULT_ADDRESS) {
                        eventLabel = getString(R.string.my_account_delivery_address_set_fv);
                    } else if (getAddressType() == AddressType.OTHER_ADDRESS) {
                        eventLabel = getString(R.string.my_account_other_delivery_address_set_fv);
                        eventAction = "Other Deliver Address Edit Set FV";
                    }
                    break;
                case EDIT_ADDRESS:
                    eventLabel = getString(R.string.my_account_default_delivery_address_edit_set_fv);
                    eventAction = "Default Deliver Address Edit Set FV";
                    break;
                case EDIT_OTHER_ADDRESS:
                    eventLabel = getString(R.string.my_account_other_address_edit_set_fv);
                    eventAction = "Other Deliver Address Edit Set FV";
                    break;
            }
            analyticsUtils.sendEvent(eventAction, AnalyticsEventActions.CLICK, eventLabel);
        });
    }

    /**
     * Chooses which form variant DeliveryAddressView shows, then sets the button text. The state
     * comes from the intent. If the extra is missing, the value is null and the switch throws a
     * NullPointerException, so launchers must always set ADDRESS_VIEW_STATE_EXTRA.
     */
    private void setupViewState() {
        AddressViewState addressViewState = getAddressViewState();

        switch (addressViewState) {
            case NEW_ADDRESS:
            case EDIT_ADDRESS:
                deliveryAddressView.setAsDelivery();
                break;
            case NEW_INVOICE:
            case EDIT_INVOICE:
                deliveryAddressView.setAsInvoice();
                break;
            case NEW_BILLING_ADDRESS:
            case EDIT_BILLING_ADDRESS:
                deliveryAddressView.setAsBilling();
            case NEW_CHECKOUT_OTHER_ADDRESS:
            case EDIT_CHECKOUT_OTHER_ADDRESS:
                deliveryAddressView.setAsCheckoutOtherAddress();
                break;
        }
        setupAcceptButton(addressViewState);
    }

    protected int getLayout() {
        return R.layout.activity_address_edit;
    }

    /**
     * With an address, the presenter receives it together with the type. Without one, it receives
     * only the type.
     */
    private void informPresenter(InvoiceAddress address) {
        if (address != null) {
            presenter.withAddress(address, getAddressType());
        } else {
            presenter.withAddressType(getAddressType());
        }
    }

    /**
     * Read from the intent on every call instead of being cached. The cast expects the extra to
     * have been stored as an AddressViewState.
     */
    private AddressViewState getAddressViewState() {
        return (AddressViewState) getIntent().getSerializableExtra(ADDRESS_VIEW_STATE_EXTRA);
    }

    private void setupButtonTitle(int resourceId) {
        buttonAcceptAddress.setText(getResources().getString(resourceId));
    }

    /**
     * The result may be null when the intent has no type extra. Callers only compare it with ==,
     * and informPresenter passes it on unchanged.
     */
    private AddressType getAddressType() {
        return (AddressType) getIntent().getSerializableExtra(ADDRESS_TYPE_EXTRA);
    }

    /**
     * Every one of the ten states is covered: the five NEW_ states get the add label and the five
     * EDIT_ states get the save label.
     */
    public void setupAcceptButton(AddressViewState addressViewState) {
        switch (addressViewState) {
            case NEW_ADDRESS:
            case NEW_OTHER_ADDRESS:
            case NEW_CHECKOUT_OTHER_ADDRESS:
            case NEW_INVOICE:
            case NEW_BILLING_ADDRESS:
                setupButtonTitle(R.string.add_address_button);
                break;
            case EDIT_ADDRESS:
            case EDIT_OTHER_ADDRESS:
            case EDIT_CHECKOUT_OTHER_ADDRESS:
            case EDIT_INVOICE:
            case EDIT_BILLING_ADDRESS:
                setupButtonTitle(R.string.save_address_button);
                break;
        }
    }

    @Override
    public void showRegions(List<Region> regions) {
        deliveryAddressView.getUserAddressView().setRegionSpinnerItems(regions);
    }

    @Override
    public void showRegionCities(List<RegionCity> regionCities) {
        deliveryAddressView.getUserAddressView().setCitySpinnerItems(regionCities);
    }

    @Override
    public void closeWithAddress(InvoiceAddress invoiceAddress) {
        Intent returnIntent = new Intent();
        // The address goes back under ADDRESS_EXTRA with RESULT_OK, so the caller reads it with
        // getResultExtra before this activity finishes.
        returnIntent.putExtra(ADDRESS_EXTRA, invoiceAddress);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void populateAddress(DeliveryAddressModel oldAddress) {
        deliveryAddressView.setAddressModel(oldAddress);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * These field error callbacks only switch an error state on; none of them switches one off.
     */
    @Override
    public void setFirstNameFieldErrorState() {
        deliveryAddressView.setFirstNameFieldErrorStateEnabled(true);
    }

    @Override
    public void setLastNameFieldErrorState() {
        deliveryAddressView.setLastNameFieldErrorStateEnabled(true);
    }

    @Override
    public void setStreetFieldErrorState() {
        deliveryAddressView.setStreetFieldErrorStateEnabled(true);
    }

    @Override
    public void setStreetNumberFieldErrorState() {
        deliveryAddressView.setStreetNumberFieldErrorStateEnabled(true);
    }

    @Override
    public void setApartmentNumberFieldErrorState() {
        deliveryAddressView.setApartmentNumberFieldErrorStateEnabled(true);
    }

    @Override
    public void setPostCodeFieldErrorState() {
        deliveryAddressView.setPostCodeFieldErrorStateEnabled(true);
    }

    @Override
    public void setCityFieldErrorState() {
        deliveryAddressView.setCityFieldErrorStateEnabled(true);
    }

    @Override
    public void setRegionFieldErrorState() {
        deliveryAddressView.setRegionFieldErrorStateEnabled(true);
    }

    @Override
    public void setCompanyNameFieldErrorState() {
        deliveryAddressView.setCompanyNameFieldErrorStateEnabled(true);
    }

    /**
     * The presenter's company NIP error is mapped onto the view's NIP field setter.
     */
    @Override
    public void setCompanyNipFieldErrorState() {
        deliveryAddressView.setNipFieldErrorStateEnabled(true);
    }

    @Override
    public void setEmailFieldErrorState() {
        deliveryAddressView.setEmailFieldErrorStateEnabled(true);
    }

    @Override
    public void setPhoneFieldErrorState() {
        deliveryAddressView.setPhoneFieldErrorStateEnabled(true);
    }

    /**
     * Keeps the subclass's presenter in the field as an AddressPresenter, so the view code can
     * call address-specific methods and not only the MvpPresenter ones.
     */
    @Override
    protected MvpPresenter<AddressMvp.AddressView> createPresenter() {
        presenter = getPresenter();
        return presenter;
    }

    /**
     * createPresenter calls this, and the subclass decides which concrete presenter the screen
     * uses.
     */
    public abstract AddressMvp.AddressPresenter getPresenter();

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        // The toolbar title is the titleId of the current state, so adding a state also requires
        // choosing its title resource.
        return getAddressViewState().titleId;
    }

    /**
     * Form modes selected by the launching intent. Each one carries the string resource for its
     * toolbar title, and several share one; for example, NEW_BILLING_ADDRESS uses the same title
     * as NEW_ADDRESS.
     */
    public enum AddressViewState {
        NEW_ADDRESS(R.string.address_add_new_title),
        NEW_OTHER_ADDRESS(R.string.address_add_other_title),
        NEW_CHECKOUT_OTHER_ADDRESS(R.string.address_add_other_title),
        NEW_INVOICE(R.string.address_add_invoice_title),
        EDIT_ADDRESS(R.string.address_edit_address_title),
        EDIT_CHECKOUT_OTHER_ADDRESS(R.string.address_edit_other_title),
        EDIT_OTHER_ADDRESS(R.string.address_edit_other_title),
        EDIT_INVOICE(R.string.address_edit_invoice_title),
        NEW_BILLING_ADDRESS(R.string.address_add_new_title),
        EDIT_BILLING_ADDRESS(R.string.address_edit_address_title);

        int titleId;

        AddressViewState(int resourceId) {
            titleId = resourceId;
        }
    }
}
