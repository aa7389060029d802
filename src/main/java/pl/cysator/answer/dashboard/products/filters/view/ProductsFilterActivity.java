/*
 * Runs the product filter screen as the view half of a presenter. It forwards user actions on the
 * category views, the sale and regular-price checkboxes, the price range, clear and show-products
 * to the injected presenter, and it draws whatever the presenter sends back, such as category
 * summaries, enabled or disabled states, price ranges and the product count. Picking a category
 * opens one shared popup list, and the adapter it uses depends on the kind of category. A single
 * FiltersListener gathers events from the adapters, the popup and the price view and routes them
 * to the presenter, the popup and analytics. The screen starts from two query models passed as
 * parcels, and on confirmation it returns the filtered query model as its result.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.common.di.components.AnswearComponent;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;
import pl.cysator.answer.dashboard.products.filters.mvp.ProductsFilterMvp;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;
import pl.cysator.answer.views.CustomCheckbox;
import pl.cysator.answer.views.FilterCategoryView;
import pl.cysator.answer.views.FiltersListView;
import pl.cysator.answer.views.PriceRangeView;

public class ProductsFilterActivity extends MvpActivity implements ProductsFilterMvp.ProductsFilterView {

    /**
     * Intent extra keys that the first getStartingIntent overload writes.
     */
    public static final String USER_STILL_IN_FILTER_FLOW = "stillInFilterFlow";
    public static final String QUERY_ID = "queryID";
    public static final String CATEGORY_ID = "categoryID";
    public static final String BRAND_ID = "brandID";
    public static final String IS_FROM_TILE = "tile";
    public static final String WERE_FILTERS_DISPLAYED = "filtersDisplayed";
    public static final String IS_CATEGORY_NEWS = "categoryNews";
    public static final String IS_CATEGORY_OUTLET = "categoryOutlet";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.clear_button)
    RelativeLayout clearButton;
    @BindView(R.id.gender_filter)
    FilterCategoryView genderFilter;
    @BindView(R.id.category_filter)
    FilterCategoryView categoryFilter;
    @BindView(R.id.subcategory_filter)
    FilterCategoryView subcategoryFilter;
    @BindView(R.id.type_filter)
    FilterCategoryView typeFilter;
    @BindView(R.id.features_filter)
    FilterCategoryView featuresFilter;
    @BindView(R.id.size_filter)
    FilterCategoryView sizeFilter;
    @BindView(R.id.color_filter)
    FilterCategoryView colorFilter;
    @BindView(R.id.brand_filter)
    FilterCategoryView brandFilter;
    @BindView(R.id.price_range_view)
    PriceRangeView priceRangeView;
    @BindView(R.id.sale_filter_checkbox)
    CustomCheckbox saleFilterCheckbox;
    @BindView(R.id.regular_price_filter_checkbox)
    CustomCheckbox regularPriceFilterCheckbox;
    @BindView(R.id.button_show_products)
    Button showProductsButton;
    @BindView(R.id.filter_items_popup)
    FiltersListView filtersPopup;
    @BindView(R.id.general_filters_container)
    ScrollView generalFiltersScrollView;
    @Inject
    ProductsFilterMvp.ProductsFilterPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;
    /**
     * A new adapter is built each time the popup opens for a category. Only filterListAdapter is
     * read again later, by refresh.
     */
    FilterListAdapter filterListAdapter;
    FilterColorAdapter filterColorAdapter;
    FilterSingleChoiceListAdapter filterSingleChoiceListAdapter;
    /**
     * Created in onCreate. Used only to hold back the price-slider analytics event until the
     * slider stops moving.
     */
    private Handler handler;
    private AnswearComponent component;
    /**
     * One instance of this listener is given to the price view, the popup and every adapter, so
     * all of their events arrive here.
     */
    private FiltersListener filtersListener = new FiltersListener() {
        @Override
        public void onSingleSelectionChanged(FilterModel item) {
            filtersPopup.updateSelectedItemsList(item);
        }

        @Override
        public void onGlobalSelectionChanged(List<FilterModel> items) {
            filtersPopup.createSelectedFilterList(items);
        }

        @Override
        public void onPriceRangeChanged(int start, int end) {
            presenter.onPriceRangeChanged(start, end);
        }

        // Sends the chosen items to the presenter, then fades the popup out and rebuilds its setup
        // 300 ms later. The analytics event is sent only when both the category label and the
        // filters dimension are non-null.
        @Override
        public void onFiltersChosen(List<FilterModel> selectedFilters, int filtersType) {
            presenter.updateFilterList(selectedFilters, filtersType);
            hidePopup();
            refreshPopupSetup();
            String categoryLabel = analyticsUtils.fetchFilterCategoryLabel(ProductsFilterActivity.this, filtersType);
            String filtersDimen = analyticsUtils.createFiltersDimenFromList(selectedFilters);
            if (categoryLabel != null && filtersDimen != null) {
                analyticsUtils.sendEvent("FiltersCategory", AnalyticsEventActions.CLICK, categoryLabel, filtersDimen);
            }
        }

        @Override
        public void onSearchChanged(String query) {
            presenter.onSearchChanged(query);
        }

        // Closes the popup without sending the selection to the presenter, then resizes the popup
        // after the delay.
        @Override
        public void onClose() {
            hidePopup();
            setupPopupHeightWithDelay();
        }

        @Override
        public void onFiltersFromInputs() {
            analyticsUtils.sendEvent("Filters", AnalyticsEventActions.USE, getString(R.string.filters_price_fields));
        }

        // Removes the pending event and posts it again on every slider move, so a drag sends a
        // single event. For example, moves at 0, 400 and 900 ms produce one event at 1900 ms,
        // which is 1000 ms after the last move.
        @Override
        public void onFiltersFromSlider() {
            handler.removeCallbacks(rangeChangedFromSliderRunnable);
            handler.postDelayed(rangeChangedFromSliderRunnable, 1000);
        }
    };
    /**
     * Kept as a field so that removeCallbacks matches the same instance that was posted before.
     */
    private Runnable rangeChangedFromSliderRunnable = () -> sendEventPriceScrollBar();

    private void sendEventPriceScrollBar() {
        analyticsUtils.sendEvent("Filters", AnalyticsEventActions.USE, getString(R.string.filters_price_scroll_bar));
    }

    /**
     * Uses the same 300 ms as the fade in hidePopup, so the popup height is set only after that
     * fade has lasted its full duration.
     */
    private void setupPopupHeightWithDelay() {
        new Handler().postDelayed(() -> {
            filtersPopup.setupHeightOnlyAsNeeded();
        }, 300);
    }

    private void refreshPopupSetup() {
        new Handler().postDelayed(() -> {
            filtersPopup.refreshViewSetup();
        }, 300);
    }

    /**
     * Reverses the last step of showChosenFilters: the popup fades out and the show-products
     * button fades back in.
     */
    private void hidePopup() {
        AnimationUtils.fadeOutView(filtersPopup, 300);
        AnimationUtils.fadeInView(showProductsButton, 300);
    }

    /**
     * Writes the extras under the key constants above. brandId may be null because it is a boxed
     * Integer. The sendFiltersCount flag is stored under WERE_FILTERS_DISPLAYED.
     */
    public static Intent getStartingIntent(Context context, ArrayList<Integer> categoryId, Integer brandId,
                                           String queryId, boolean sendFiltersCount, boolean fromTile, boolean stillInFilterFlow,
                                           boolean isCategoryNews, boolean isCategoryOutlet) {
        Intent intent = new Intent(context, ProductsFilterActivity.class);
        intent.putExtra(BRAND_ID, brandId);
        intent.putExtra(QUERY_ID, queryId);
        intent.putIntegerArrayListExtra(CATEGORY_ID, categoryId);
        intent.putExtra(WERE_FILTERS_DISPLAYED, sendFiltersCount);
        intent.putExtra(IS_FROM_TILE, fromTile);
        intent.putExtra(USER_STILL_IN_FILTER_FLOW, stillInFilterFlow);
        intent.putExtra(IS_CATEGORY_NEWS, isCategoryNews);
        intent.putExtra(IS_CATEGORY_OUTLET, isCategoryOutlet);

        return intent;
    }

    /**
     * Wraps the base and current query models with Parceler, under the same keys that
     * readIntentData unwraps.
     */
    public static Intent getStartingIntent(Context context, ProductQueryModel baseQueryModel, ProductQueryModel
            currentQueryModel) {
        Intent intent = new Intent(context, ProductsFilterActivity.class);
        intent.putExtra("products_query_model", Parcels.wrap(baseQueryModel));
        intent.putExtra("current_products_query_model", Parcels.wrap(currentQueryModel));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupListeners uses the bound views and the injected presenter and analytics straight
        // away, so it relies on super.onCreate having set up both. The handler is created after
        // the listeners are attached and before any slider event can arrive.
        setupListeners();
        handler = new Handler();
        readIntentData();
        // The popup starts faded out. showChosenFilters shows it later.
        AnimationUtils.fadeOutView(filtersPopup, 300);
    }

    private void readIntentData() {
        // When the intent has no extras, onViewReady is never called and the presenter gets no
        // query models.
        if (getIntent().getExtras() == null) {
            return;
        }
        presenter.onViewReady(Parcels.unwrap(getIntent().getParcelableExtra("products_query_model")),
                Parcels.unwrap(getIntent().getParcelableExtra("current_products_query_model")));
    }

    @Override
    public void onFiltersLoaded() {
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the screen-view event on every resume, including returns to this screen, and not
        // only on its first creation.
        analyticsUtils.sendShownScreenInfo(this, getString(R.string.filters_screen_name),
                presenter.isUserLoggedIn(), presenter.getUserId());
    }

    private void setupListeners() {
        backButton.setOnClickListener(v -> {
            analyticsUtils.sendEvent("Filters", AnalyticsEventActions.CLICK,
                    getString(R.string.filters_arrow_back));
            onBackPressed();
        });

        clearButton.setOnClickListener(v -> {
            analyticsUtils.sendEvent("Filters", AnalyticsEventActions.CLICK,
                    getString(R.string.filters_clear));
            presenter.onClearFiltersClick();
        });

        // Each category passes its FiltersChoice ordinal as the type id. The same int comes back
        // in showChosenFilters and in onFiltersChosen.
        genderFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.gender.ordinal()));
        categoryFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.category.ordinal()));
        subcategoryFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.subcategory.ordinal()));
        typeFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.type.ordinal()));
        featuresFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.feature.ordinal()));
        brandFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.brand.ordinal()));
        colorFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.color.ordinal()));
        sizeFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.size.ordinal()));

        // The presenter hears both checking and unchecking, but analytics records only the checked
        // state.
        saleFilterCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onSaleCheckboxStateChange(isChecked);
            if (isChecked) {
                analyticsUtils.sendEvent("Filters", AnalyticsEventActions.CLICK,
                        getString(R.string.filters_sale_only));
            }
        });
        saleFilterCheckbox.setOnTextChangeListener();
        regularPriceFilterCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.onRegularPriceCheckboxStateChange(b);
            if (b) {
                analyticsUtils.sendEvent("Filters", AnalyticsEventActions.CLICK,
                        getString(R.string.filters_regular_price_only));
            }
        });
        regularPriceFilterCheckbox.setOnTextChangeListener();

        // The price view and the popup share filtersListener, so price changes and popup actions
        // go through the same routing.
        priceRangeView.setListener(filtersListener);
        filtersPopup.setListener(filtersListener);

        showProductsButton.setOnClickListener(v -> presenter.onShowProductsButtonClick());
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        // Returns 0, which is no string resource, as the toolbar title.
        return 0;
    }

    @Override
    protected void initInjections() {
        component = AnswearApp.get(this).getAnswearComponent();
        component.inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_products_filter;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        // Returns false because the screen has its own backButton, wired up in setupListeners.
        return false;
    }

    @Override
    public void disableTypeAndFeaturesFilters() {
        typeFilter.setUnavaibleState();
        featuresFilter.setUnavaibleState();
    }

    /**
     * Attaches the open-dialog listeners again alongside the available state, just as the other
     * enable methods do for their views.
     */
    @Override
    public void enableTypeAndFeaturesFilters() {
        typeFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.type.ordinal()));
        featuresFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.feature.ordinal()));
        typeFilter.setAvailableState();
        featuresFilter.setAvailableState();
    }

    @Override
    public void showSelectedGenderFilters(String filterList) {
        genderFilter.setFilterList(filterList);
    }

    @Override
    public void showSelectedCategoryFilters(String filters) {
        categoryFilter.setFilterList(filters);
    }

    @Override
    public void showSelectedSubcategoryFilters(String filterList) {
        subcategoryFilter.setFilterList(filterList);
    }

    @Override
    public void showSelectedTypeFilters(String filterList) {
        this.typeFilter.setFilterList(filterList);
    }

    @Override
    public void showSelectedFeaturesFilters(String filterList) {
        this.featuresFilter.setFilterList(filterList);
    }

    @Override
    public void showSelectedSizeFilters(String filterList) {
        sizeFilter.setFilterList(filterList);
    }

    @Override
    public void showSelectedColorFilters(String filterList) {
        colorFilter.setFilterList(filterList);
    }

    @Override
    public void showSelectedBrandsFilters(String filterList) {
        // The only summary method that also makes its view visible.
        brandFilter.setVisibility(View.VISIBLE);
        brandFilter.setFilterList(filterList);
    }

    @Override
    public void disableGenderFilters() {
        genderFilter.setUnavaibleState();
    }

    @Override
    public void disableCategoryFilters() {
        categoryFilter.setUnavaibleState();
    }

    @Override
    public void disableSubcategoryFilters() {
        subcategoryFilter.setUnavaibleState();
    }


    @Override
    public void disableColorFilters() {
        colorFilter.setUnavaibleState();
    }

    @Override
    public void enableColorFilters() {
        colorFilter.setAvailableState();
        colorFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.color.ordinal()));
    }

    @Override
    public void disableBrandFilters() {
        brandFilter.setUnavaibleState();
    }

    @Override
    public void enableBrandFilters() {
        brandFilter.setAvailableState();
        brandFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.brand.ordinal()));
    }

    @Override
    public void disableSizeFilters() {
        sizeFilter.setUnavaibleState();
    }

    @Override
    public void enableSizeFilters() {
        sizeFilter.setAvailableState();
        sizeFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.size.ordinal()));
    }

    @Override
    public void enableCategoryFilters() {
        categoryFilter.setAvailableState();
        categoryFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.category.ordinal()));
    }

    @Override
    public void enableSubcategoryFilters() {
        subcategoryFilter.setAvailableState();
        subcategoryFilter.setOpenDialogListener(v -> presenter.openDialogForSelectedFilters(FiltersChoice.subcategory.ordinal()));
    }

    @Override
    public void showFoundProductsCount(int count) {
        // The count is put into the formatted button text.
        showProductsButton.setText(
                getResources().getString(R.string.filter_number_of_available_products, count));
    }

    @Override
    public void checkSaleFilter(boolean check) {
        saleFilterCheckbox.setChecked(check);
    }

    @Override
    public void checkRegularPriceFilter(boolean check) {
        regularPriceFilterCheckbox.setChecked(check);
    }

    /**
     * Picks the adapter by type. The color ordinal gets the color adapter and its own layout
     * manager. Gender, category and subcategory get the single-choice list. Every other type, for
     * example size or brand, gets the multi-choice list. The popup is then filled, titled and
     * shown, and the show-products button fades out.
     */
    @Override
    public void showChosenFilters(List<FilterModel> items, int filtersType, @StringRes int title) {
        if (filtersType == FiltersChoice.color.ordinal()) {
            createColorAdapter(items);
        } else if (filtersType == FiltersChoice.gender.ordinal() || filtersType == FiltersChoice.category.ordinal() ||
                filtersType == FiltersChoice.subcategory.ordinal()) {
            createSingleChoiceListAdapter(items, filtersType);
        } else {
            createListAdapter(items, filtersType);
        }
        filtersPopup.createSelectedFilterList(items);
        filtersPopup.setupRecyclerHeight(filtersType);

        filtersPopup.setPopupTitle(getResources().getString(title));
        filtersPopup.setupChosenElement(filtersType);
        filtersPopup.show();
        AnimationUtils.fadeOutView(showProductsButton, 300);
    }

    /**
     * Stores the adapter in filterListAdapter, which is what lets refresh update it later.
     */
    private void createListAdapter(List<FilterModel> items, int filtersType) {
        filterListAdapter = new FilterListAdapter(items, filtersType);
        filterListAdapter.setFiltersListener(filtersListener);
        filtersPopup.setListLayoutManager();
        filtersPopup.setAdapterWithItemDecoration(filterListAdapter);
    }

    private void createSingleChoiceListAdapter(List<FilterModel> items, int filtersType) {
        filterSingleChoiceListAdapter = new FilterSingleChoiceListAdapter(items, filtersType);
        filterSingleChoiceListAdapter.setFiltersListener(filtersListener);
        filtersPopup.setListLayoutManager();
        filtersPopup.setAdapterWithItemDecoration(filterSingleChoiceListAdapter);
    }

    private void createColorAdapter(List<FilterModel> items) {
        filterColorAdapter = new FilterColorAdapter(items);
        filterColorAdapter.setFilterListener(filtersListener);
        filtersPopup.setColorsLayoutManager();
        filtersPopup.setAdapterWithItemDecoration(filterColorAdapter);
    }

    @Override
    public void setSaleCheckboxEnabled(boolean enabled) {
        saleFilterCheckbox.setEnabled(enabled);
    }

    @Override
    public void setRegularPriceCheckboxEnabled(boolean enabled) {
        regularPriceFilterCheckbox.setEnabled(enabled);
    }

    @Override
    public void setupPriceRanges(int startRange, int endRange) {
        priceRangeView.setupSliderRange(startRange, endRange);
    }

    @Override
    public void setupRangePosition(int startPosition, int endPosition) {
        priceRangeView.setupRangePosition(startPosition, endPosition);
    }

    @Override
    public void removeRangeSliderListeners() {
        priceRangeView.removeRangeChangeListener();
    }

    @Override
    public void setupRangeSliderListeners() {
        priceRangeView.setupRangeChangedListeners();
    }

    @Override
    public void clearPriceView() {
        priceRangeView.clearRangeSelection();
    }

    @Override
    public void refresh(List<FilterModel> items) {
        // Updates the list only when a multi-choice adapter exists and the popup is set to the
        // brand type. In every other case the new items are ignored. filterListAdapter can still
        // hold an adapter from an earlier category, which is why the popup type is checked as
        // well.
        if (filterListAdapter != null && filtersPopup.isBrandFilterType()) {
            filterListAdapter.setFilterModelList(items);
            filterListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeView() {
        // Finishes without calling setResult, so the caller gets the activity's default result.
        finish();
    }

    @Override
    public void closeViewWithNewFilters(ProductQueryModel queryModel) {
        // Reuses the launching intent as the result data. The caller therefore gets back the
        // original extras together with the filtered model, wrapped by Parceler.
        Intent data = getIntent();
        data.putExtra("filtered_products_query_model", Parcels.wrap(queryModel));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showDialogWithInfo(String textToShow) {
        DialogUtils.createInformationDialog(this, textToShow).show();
    }
}
