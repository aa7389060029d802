/*
 * Shows an editable postal address form inflated from a layout, fills it from a UserAddressModel
 * and builds a new model from what the user entered. The locale passed to setupWithUserLocale
 * decides how the city is entered. For "ro", region and city spinners replace the city text field,
 * and for "pl" a watcher inserts the dash into post codes. Region and city lists arrive later
 * through setRegionSpinnerItems and setCitySpinnerItems, and each call reselects the value held in
 * the last populated model. A region pick is passed on to the registered listener.
 * populateUserAddress must run before getUserAddress, which copies flags and type from the stored
 * model.
 */
package pl.cysator.answer.address.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.address.Region;
import pl.cysator.answer.common.api.model.responses.address.RegionCity;
import pl.cysator.answer.common.callbacks.ItemSelectionListener;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.firstLaunch.shop.view.SpinnerAdapter;

public class UserAddressView extends LinearLayout {

    public static final String TAG = "UserAddressView";

    @BindView(R.id.edit_address_first_name) AnswearEditText editAddressFirstName;
    @BindView(R.id.edit_address_last_name) AnswearEditText editAddressLastName;
    @BindView(R.id.edit_address_street) AnswearEditText editAddressStreet;
    @BindView(R.id.edit_address_home_number) AnswearEditText editAddressHomeNumber;
    @BindView(R.id.edit_address_apartment_number) AnswearEditText editAddressApartmentNumber;
    @BindView(R.id.edit_address_post_code) AnswearEditText editAddressPostCode;
    @BindView(R.id.edit_address_city) AnswearEditText editAddressCity;
    @BindView(R.id.edit_country) AnswearEditText editCountry;
    @BindView(R.id.edit_address_region_spinner) Spinner regionsSpinner;
    @BindView(R.id.edit_address_city_spinner) Spinner citiesSpinner;

    /**
     * These lists back the two spinners. An item's index here is its spinner position minus one,
     * because position 0 holds the hint row. They stay empty until the set...Items methods replace
     * them.
     */
    private List<Region> regions = new ArrayList<>();
    private List<RegionCity> regionCities = new ArrayList<>();

    private SpinnerAdapter regionsSpinnerAdapter;
    private SpinnerAdapter citiesSpinnerAdapter;

    private String userLocale;

    /**
     * Holds the model last passed to populateUserAddress. getUserAddress takes flags and type from
     * it, and the set...Items methods use it for the region id and city name to reselect. It is
     * null until that call.
     */
    private UserAddressModel userAddressModel;

    private ItemSelectionListener<Region> regionSelectionListener;
    private OnItemSelectedListener regionItemSelectionListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 is the hint row, so it maps to -1 and gives null. In that case the
            // listener is not called and the error state stays as it was.
            Region region = getRegionAtPosition(position - 1);

            if (regionSelectionListener != null && region != null) {
                regionSelectionListener.onItemSelected(region);
                regionsSpinnerAdapter.setErrorState(false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private OnItemSelectedListener cityItemSelectionListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any pick, the hint row included, clears the city error marker.
            citiesSpinnerAdapter.setErrorState(false);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private TextWatcher polishZipCodeTextWatcher = new TextWatcher() {

        // Stores the text after the previous change. Its length tells typing forward apart from
        // deleting.
        private CharSequence lastPostCode = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing a third character after two turns "123" into "12-3". Deleting back from
            // "12-3" leaves "12-", and the dash is then removed, leaving "12". Text of any other
            // length change, such as a paste, is left as entered.
            if (s.length() == 3 && lastPostCode.length() == 2) {
                if (!s.toString().contains("-")) s.replace(2, 3, "-" + s.charAt(2));
            } else if (s.length() == 3 && s.toString().contains("-") && lastPostCode.length() == 4) {
                s.delete(2, 3);
            }

            // The replace and delete calls above re-enter this watcher. Storing the final text
            // afterwards keeps the next comparison against what is really shown.
            lastPostCode = s.toString();
        }
    };

    public UserAddressView(Context context) {
        this(context, null);
    }

    public UserAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come first, because ButterKnife.bind looks up the annotated fields
        // among the inflated children.
        inflate(context, R.layout.view_user_address, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void populateUserAddress(UserAddressModel userAddressModel) {
        this.userAddressModel = userAddressModel;

        editAddressFirstName.setText(userAddressModel.getFirstName());
        editAddressLastName.setText(userAddressModel.getLastName());
        editAddressStreet.setText(userAddressModel.getAddress());
        editAddressHomeNumber.setText(userAddressModel.getHomeNumber());
        // The country is always the default string resource and never the model's value.
        editCountry.setText(getContext().getString(R.string.address_country_default));
        editAddressApartmentNumber.setText(userAddressModel.getApartmentNumber());
        editAddressPostCode.setText(userAddressModel.getPostCode());
        editAddressCity.setText(userAddressModel.getCity());

        // Reapplying an already loaded region list lets setRegionSpinnerItems select the new
        // model's region id, and it also empties the city spinner. With zero or one region this
        // step is skipped.
        if (regions.size() > 1) setRegionSpinnerItems(regions);
    }

    public UserAddressModel getUserAddress() {

        // This throws NullPointerException if populateUserAddress has not run, because flags and
        // type are read from this.userAddressModel. Region and city come from the spinners or from
        // the city field, depending on the locale.
        UserAddressModel userAddressModel = new UserAddressModel(
                getText(editAddressFirstName),
                getText(editAddressLastName),
                getText(editAddressStreet),
                getText(editAddressHomeNumber),
                getText(editAddressApartmentNumber),
                getText(editAddressPostCode),
                getProvidedRegionId(),
                getProvidedCityName(),
                editCountry.getText().toString(),
                this.userAddressModel.getFlagAsInvoice(),
                this.userAddressModel.getFlagAsShipping(),
                this.userAddressModel.getIsDefault(),
                this.userAddressModel.getType()
        );

        userAddressModel.setRegionId(getProvidedRegionId());
        return userAddressModel;
    }

    private Integer getProvidedRegionId() {

        // With the hint row at 0 this gives -1, and with nothing selected (INVALID_POSITION, -1)
        // it gives -2. Both return null.
        Region region = getRegionAtPosition(regionsSpinner.getSelectedItemPosition() - 1);
        return region != null ? region.getId() : null;
    }

    private String getProvidedCityName() {

        // For Romanian addresses the result is the unaccented name of the picked city, or null on
        // the hint row. Other locales return the typed text.
        if ("ro".equals(userLocale)) {

            RegionCity city = getCityAtPosition(citiesSpinner.getSelectedItemPosition() - 1);
            return city != null ? city.getNameUnaccented() : null;
        } else {
            return getText(editAddressCity);
        }
    }

    private void setFieldErrorStateEnabled(AnswearEditText field, boolean enabled) {
        if (enabled) {
            field.enableErrorState();
        } else {
            field.disableErrorState();
        }
    }

    private Region getRegionAtPosition(int position) {
        // Out-of-range indexes, including -1 for the hint row, give null instead of throwing.
        return position >= 0 && position < regions.size() ? regions.get(position) : null;
    }

    private RegionCity getCityAtPosition(int position) {
        return position >= 0 && position < regionCities.size() ? regionCities.get(position) : null;
    }

    public void setupWithUserLocale(String locale) {

        userLocale = locale;

        // Removing a watcher that was never added has no effect, so this branch also covers
        // switching away from pl.
        if ("pl".equals(locale)) {
            editAddressPostCode.addTextChangedListener(polishZipCodeTextWatcher);
        } else {
            editAddressPostCode.removeTextChangedListener(polishZipCodeTextWatcher);
        }

        setupViewsWithLocale(locale);
    }

    private void setupViewsWithLocale(String locale) {

        // For ro both spinners start empty. Their items come later through setRegionSpinnerItems
        // and setCitySpinnerItems.
        if ("ro".equals(locale)) {

            regionsSpinner.setVisibility(VISIBLE);
            citiesSpinner.setVisibility(VISIBLE);
            editAddressCity.setVisibility(GONE);

            setupClearRegionSpinner();
            setupClearCitySpinner();

        } else {

            regionsSpinner.setVisibility(GONE);
            citiesSpinner.setVisibility(GONE);
            editAddressCity.setVisibility(VISIBLE);
        }
    }

    private void setupClearRegionSpinner() {

        setupRegionSpinner(new ArrayList<String>());
    }

    private void setupRegionSpinner(List<String> phoneAreaCodes) {

        // Each call makes a new adapter that replaces the old one and drops its error state. The
        // hint becomes the first row.
        regionsSpinnerAdapter = new SpinnerAdapter(phoneAreaCodes);
        regionsSpinnerAdapter.setFirstAsHint(getResources().getString(R.string.address_region_spinner_hint));
        regionsSpinner.setAdapter(regionsSpinnerAdapter);
        regionsSpinner.setOnItemSelectedListener(regionItemSelectionListener);
    }

    private void selectRegionWithId(Integer regionId) {

        if (regionId == null) {
            return;
        }

        // If no region matches, the index stays -1, so setSelection(0) shows the hint.
        int selectedRegionIndex = -1;
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getId() == regionId) {
                selectedRegionIndex = i;
                break;
            }
        }

        regionsSpinner.setSelection(selectedRegionIndex + 1);
    }

    private void setupClearCitySpinner() {

        setupCitySpinner(new ArrayList<String>());
    }

    private void setupCitySpinner(List<String> phoneAreaCodes) {

        citiesSpinnerAdapter = new SpinnerAdapter(phoneAreaCodes);
        // An empty list disables the city spinner, so no city can be picked before a region's
        // cities are loaded.
        citiesSpinnerAdapter.setEnabled(!phoneAreaCodes.isEmpty());
        citiesSpinnerAdapter.setFirstAsHint(getResources().getString(R.string.address_city_spinner_hint));
        citiesSpinner.setEnabled(citiesSpinnerAdapter.isEnabled());
        citiesSpinner.setAdapter(citiesSpinnerAdapter);
        citiesSpinner.setOnItemSelectedListener(cityItemSelectionListener);
    }

    private void selectCityWithName(String cityName) {

        if (cityName == null) {
            return;
        }

        int selectedCityIndex = -1;
        for (int i = 0; i < regionCities.size(); i++) {
            // A city matches on either its accented or its unaccented name, since
            // getProvidedCityName stores the unaccented form in models.
            if (regionCities.get(i).getName().equals(cityName)  || regionCities.get(i).getNameUnaccented().equals(cityName)) {
                selectedCityIndex = i;
                break;
            }
        }

        citiesSpinner.setSelection(selectedCityIndex + 1);
    }

    public void setRegionSpinnerItems(List<Region> regions) {
        // The given list is kept as it is, and its order defines the spinner positions.
        this.regions = regions;

        List<String> values = new ArrayList<>();
        for (Region region : regions) {
            values.add(region.getName());
        }

        setupRegionSpinner(values);
        // A new region list makes the current cities stale, so the city spinner is emptied and
        // disabled.
        setupClearCitySpinner();

        // Selecting the stored region goes through regionItemSelectionListener, which passes the
        // region on to regionSelectionListener.
        if (userAddressModel != null) selectRegionWithId(userAddressModel.getRegionId());
    }

    public void setCitySpinnerItems(List<RegionCity> regionCities) {
        this.regionCities = regionCities;

        List<String> values = new ArrayList<>();
        for (RegionCity regionCity : regionCities) {
            values.add(regionCity.getName());
        }

        setupCitySpinner(values);

        // If the stored city is not in the new list, the hint row is selected.
        if (userAddressModel != null) selectCityWithName(userAddressModel.getCity());
    }

    public void setFirstNameFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressFirstName, enabled);
    }

    public void setLastNameFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressLastName, enabled);
    }

    public void setStreetFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressStreet, enabled);
    }

    public void setStreetNumberFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressHomeNumber, enabled);
    }

    public void setApartmentNumberFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressApartmentNumber, enabled);
    }

    public void setPostCodeFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressPostCode, enabled);
    }

    public void setCityFieldErrorStateEnabled(boolean enabled) {
        setFieldErrorStateEnabled(editAddressCity, enabled);
        // The city error is shown on the text field and, once it exists, on the city spinner
        // adapter, since either one may be the visible input.
        if (citiesSpinnerAdapter != null) citiesSpinnerAdapter.setErrorState(enabled);
    }

    public void setRegionFieldErrorStateEnabled(boolean enabled) {
        // regionsSpinnerAdapter exists only after setupWithUserLocale("ro") or
        // setRegionSpinnerItems, so one of them must have run before this call.
        regionsSpinnerAdapter.setErrorState(enabled);
    }

    private String getText(EditText field) {
        return field.getText().toString();
    }

    public void hideNameAndSurnameFields() {

        editAddressFirstName.setVisibility(GONE);
        editAddressLastName.setVisibility(GONE);
    }

    /**
     * This listener gets only real regions, never the hint row. It may be null, in which case
     * picks are ignored.
     */
    public void setRegionSelectionListener(ItemSelectionListener<Region> regionSelectionListener) {
        this.regionSelectionListener = regionSelectionListener;
    }
}
