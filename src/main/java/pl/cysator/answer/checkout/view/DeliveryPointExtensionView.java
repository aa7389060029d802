/*
 * Checkout extension for choosing a pickup point in two steps, region then place, with the nested
 * invoice view shown below. The presenter fills the region spinner, and each region choice goes
 * back to the presenter, which then fills the place spinner. Both spinners carry a hint as their
 * first entry, so positions are shifted down by one before they reach the presenter. The parent
 * must call withComponent, which injects this view and the invoice view, before this view is
 * attached, because attaching uses the presenter without a check. getSelectedRegionAndPoint reads
 * the current choices back, turning a hint selection into null.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.mvp.DeliveryPointPresenter;
import pl.cysator.answer.checkout.mvp.DeliveryPointView;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.firstLaunch.shop.view.SpinnerAdapter;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class DeliveryPointExtensionView extends LinearLayout implements DeliveryPointView {
    public static final String TAG = DeliveryPointExtensionView.class.getSimpleName();
    // the first spinner entry is the hint, not a real item
    private static final int ADDITIONAL_HINT = 1;

    @BindView(R.id.spinner_region)
    Spinner spinnerRegion;
    @BindView(R.id.spinner_place)
    Spinner spinnerPlace;
    @BindView(R.id.container_spinners)
    LinearLayout containerSpinners;
    @BindView(R.id.view_delivery_invoice)
    DeliveryInvoiceInfoView viewDeliveryInvoice;
    @BindView(R.id.separator)
    View separator;

    private SectionModel sectionModel;

    @Inject DeliveryPointPresenter presenter;
    @Inject AnalyticsUtils          analyticsUtils;
    @Inject AnswearPreferences preferences;

    /**
     * Compared against the selected item to tell the hint apart from a real choice; read once in
     * the constructor.
     */
    private final String regionSpinnerHint;
    private final String placeSpinnerHint;

    public DeliveryPointExtensionView(Context context) {
        this(context, null);
    }

    public DeliveryPointExtensionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryPointExtensionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_delivery_extension_point, this);

        ButterKnife.bind(this);

        regionSpinnerHint = getResources().getString(R.string.checkout_delivery_reception_regions);
        placeSpinnerHint = getResources().getString(R.string.checkout_delivery_reception_places);

        // The place listener is set here, but the region listener is set only once a region
        // adapter exists, in populateRegionList.
        setupPlacesSpinnerListener();
    }

    private void setupPlacesSpinnerListener() {
        spinnerPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The hint at position 0 reaches the presenter as -1, and position 3 becomes index
                // 2 of the place list.
                presenter.onPlaceSelected(i - ADDITIONAL_HINT);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void extensionFor(SectionModel sectionModel) {
        this.sectionModel = sectionModel;
        // Forwarded only if injection has already happened; otherwise the section is just stored.
        if(presenter != null) {
            presenter.withSection(sectionModel);
        }
    }

    public void withComponent(CheckoutActivityComponent component) {
        // Injects the nested invoice view first, then this view, both from the same component.
        viewDeliveryInvoice.inject(component);
        component.inject(this);
    }

    @Override
    public Pair<String, String> getSelectedRegionAndPoint() {
        return new Pair<>(getSelectedRegion(), getSelectedPlace());
    }

    @Override
    public void populateRegionList(List<String> regions) {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(regions);
        // The listeners' one-entry offset assumes the hint sits at position 0, as the
        // ADDITIONAL_HINT comment states.
        spinnerAdapter.setFirstAsHint(regionSpinnerHint);
        spinnerRegion.setAdapter(spinnerAdapter);
        // A new listener replaces the old one each time the regions are repopulated.
        setupRegionSpinnerListener();
    }

    private void setupRegionSpinnerListener() {
        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same offset as for places: spinner position 1 is region index 0.
                presenter.onUserRegionSelection(i - ADDITIONAL_HINT);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setRegionAsSelected(String defaultRegion) {
        ((SpinnerAdapter) spinnerRegion.getAdapter()).setItemAsSelected(defaultRegion);
        // The adapter looks up the name and reports its position. That position is selected on the
        // spinner and passed to the presenter minus the hint, so a region at position 2 reaches
        // onRegionSelected as 1.
        int selectedItemPosition = ((SpinnerAdapter)spinnerRegion.getAdapter()).getSelectedItemPosition();
        spinnerRegion.setSelection(selectedItemPosition);
        presenter.onRegionSelected(selectedItemPosition - ADDITIONAL_HINT);
    }

    @Override
    public void setPlaceAsSelected(String defaultPlace) {
        ((SpinnerAdapter) spinnerPlace.getAdapter()).setItemAsSelected(defaultPlace);
        // Unlike setRegionAsSelected, this does not call the presenter directly.
        spinnerPlace.setSelection(((SpinnerAdapter) spinnerPlace.getAdapter()).getSelectedItemPosition());
    }

    public void setSeparatorVisible(boolean visible) {
        separator.setVisibility(visible? VISIBLE :GONE);
    }

    private String getSelectedRegion() {
        // The cast requires adapter items to be Strings; the hint text maps to null so the caller
        // sees no choice.
        String selectedItem = ((String) spinnerRegion.getSelectedItem());
        if (selectedItem.equals(regionSpinnerHint)) {
            return null;
        }
        return (String) spinnerRegion.getSelectedItem();
    }

    private String getSelectedPlace() {
        String selectedItem = (String) spinnerPlace.getSelectedItem();

        // Also null when the place spinner has no selected item, for example before any places
        // were loaded.
        if (selectedItem == null || selectedItem.equals(placeSpinnerHint)) {
            return null;
        }
        return (String) spinnerPlace.getSelectedItem();
    }

    public void enableInvoiceErrorState(boolean isError) {
        viewDeliveryInvoice.enableInvoiceErrorState(isError);
    }

    public void enablePickupPointErrorState(boolean isError) {
        // A red tint marks both spinners; a null tint list removes the tint again once the error
        // clears.
        ColorStateList tint = isError ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.red)) : null;
        ViewCompat.setBackgroundTintList(spinnerRegion, tint);
        ViewCompat.setBackgroundTintList(spinnerPlace, tint);
    }

    @Override
    public void populatePlacesList(List<String> places) {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(places);
        spinnerAdapter.setFirstAsHint(placeSpinnerHint);
        spinnerPlace.setAdapter(spinnerAdapter);

        // Posted so it runs after layout, when the measured width is known; the drop-down then
        // matches the spinner's width.
        spinnerPlace.post(() -> spinnerPlace.setDropDownWidth(spinnerPlace.getMeasuredWidth()));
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
        AnswearApp.get(getContext()).resetComponents();
        getContext().startActivity(DashboardActivity.getStartingIntent(getContext(), true));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // presenter is used without a null check, so withComponent must run before this view is
        // attached.
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

    @Override
    public void sendEventRegionSelected(String region) {
        // The chosen region is sent as the event's extra value, after the localized label.
        analyticsUtils.sendEvent(
                "SelectRegion"
                , AnalyticsEventActions.SELECT
                , getContext().getString(R.string.checkout_deliver_select_region)
                , region);
    }

    @Override
    public void sendEventCitySelected(String city) {
        analyticsUtils.sendEvent(
                "SelectCity"
                , AnalyticsEventActions.SELECT
                , getContext().getString(R.string.checkout_deliver_select_city)
                , city);
    }

    @Override
    public AnswearPreferences getAnswearSharedPreferences() {
        return preferences;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

}
