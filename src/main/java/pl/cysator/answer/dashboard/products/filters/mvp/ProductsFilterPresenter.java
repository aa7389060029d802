/*
 * Drives the product filter screen by keeping a ProductQueryModel that user actions edit. It
 * reloads filter data for that query from the repository on an IO thread and handles the result on
 * the main thread. onViewReady must run first, since it sets the original, current and starting
 * query models that the other methods read. Each load result is merged into the current query,
 * then turned into selected-name summaries, enabled or disabled filter groups and price slider
 * bounds. Price changes are debounced through a Handler, and the starting snapshot decides whether
 * closing the screen returns a new query.
 */
package pl.cysator.answer.dashboard.products.filters.mvp;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;
import pl.cysator.answer.dashboard.products.filters.model.FiltersContainerModel;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductsFilterPresenter extends MvpPresenterImp<ProductsFilterMvp.ProductsFilterView> implements ProductsFilterMvp.ProductsFilterPresenter {

    private ProductsFilterRepository repository;
    private ResourceProvider resourceProvider;
    /**
     * The query being edited; user actions and load results write into it, and each load sends it
     * to the repository.
     */
    private ProductQueryModel currentQueryModel;
    /**
     * Latest load result; it is null until the first load returns, which the dialog and search
     * handlers check.
     */
    private FiltersContainerModel filtersContainerModel;
    private UserRepository userRepository;
    /**
     * Copy of the current query taken in onViewReady; the show-products button compares against
     * it, and clearing filters leaves it untouched.
     */
    private ProductQueryModel startQueryModel;
    /**
     * Created without a Looper argument, so it posts to the thread that constructed the presenter.
     */
    private Handler handler;
    /**
     * A single instance is kept so removeCallbacks can cancel a pending debounced load.
     */
    private Runnable loadFiltersRunnable = () -> loadFilters();
    /**
     * Query the screen was opened with; it decides which filter groups are available and is the
     * state clearing returns to.
     */
    private ProductQueryModel originalQueryModel;
    /**
     * Set by clearFilters and reset once the next loaded result has cleared the price view.
     */
    boolean wereFiltersRemoved = false;


    public ProductsFilterPresenter(ProductsFilterRepository repository,
                                   ResourceProvider resourceProvider, UserRepository userRepository) {
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        handler = new Handler();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
    }

    @Override
    public void onViewReady(ProductQueryModel originalQueryModel, ProductQueryModel currentQueryModel) {
        this.originalQueryModel = originalQueryModel;
        this.currentQueryModel = currentQueryModel;
        // The copy keeps this snapshot apart from the edits later made to currentQueryModel.
        startQueryModel = currentQueryModel.copy();
        // Runs before the load, based only on the original query; after each load the category
        // group is decided again, while gender stays as set here.
        manageFiltersAvailability();
        loadFilters();
    }

    private void manageFiltersAvailability() {
        // Gender is disabled when the original query has brands or is limited to new or outlet
        // items; otherwise, with no search query and no tile origin, both gender and category are
        // disabled.
        if (brandsAreSelectedAndNotLoadedFromTile() || originalQueryModel.isOnlyNew() ||
                originalQueryModel.isOnlyOutlet()) {
            view.disableGenderFilters();
        } else if (searchQueryOrBrandsEmpty()){
            view.disableGenderFilters();
            view.disableCategoryFilters();
        }
    }

    private void loadFilters() {
        // No request is made while the price minimum equals the maximum, and no loading state is
        // shown then either.
        if (!priceMinAndMaxEqual()) {
            if (isViewAttached()) {
                view.showLoading();
            }
            // Work runs on the IO scheduler and the result arrives on the main thread, where view
            // calls are made; a failure goes to the base presenter's onError.
            repository.loadFilters(currentQueryModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> onFiltersLoaded(model), e -> super.onError(e));
        }


    }

    private boolean priceMinAndMaxEqual() {
        // True only when the bounds are not both null and the minimum equals the maximum: 100 and
        // 100 give true, 50 and 100 give false, null and null give false.
        return !((currentQueryModel.getPriceMin() == null && currentQueryModel.getPriceMax() == null) ||
                !currentQueryModel.getPriceMin().equals(currentQueryModel.getPriceMax()));
    }

    private boolean searchQueryOrBrandsEmpty() {
        // True when the original query has no search query and was not opened from a tile.
        return originalQueryModel.getSearchQuery() == null && !originalQueryModel.isFromTile();
    }

    private boolean brandsAreSelectedAndNotLoadedFromTile() {
        // True when the original query has at least one brand.
        return (originalQueryModel.getBrands() != null && !originalQueryModel.getBrands().isEmpty());
    }

    private void onFiltersLoaded(FiltersContainerModel filtersContainerModel) {
        // Stored even when the view is detached, so later dialogs and search use the newest data.
        this.filtersContainerModel = filtersContainerModel;
        // The query is updated before and regardless of the view check, so it follows the server's
        // selection either way.
        assignCurrentFilters(this.filtersContainerModel);
        if (isViewAttached()) {
            view.showFoundProductsCount(filtersContainerModel.getFoundProductsCount());
            view.showSelectedBrandsFilters(createSelectedFilterString(filtersContainerModel.getBrandsFilterList()));
            view.showSelectedGenderFilters(createSelectedFilterString(filtersContainerModel.getGenderFilterList()));
            view.showSelectedCategoryFilters(createSelectedFilterString(filtersContainerModel.getCategoryFilterList()));
            view.showSelectedSubcategoryFilters(createSelectedFilterString(filtersContainerModel.getSubcategoriesFilterList()));
            view.showSelectedTypeFilters(createSelectedFilterString(filtersContainerModel.getTypeFilterList()));
            view.showSelectedColorFilters(createSelectedFilterString(filtersContainerModel.getColorsFilterList()));
            view.showSelectedFeaturesFilters(createSelectedFilterString(filtersContainerModel.getFeaturesFilterList()));
            view.showSelectedSizeFilters(createSelectedFilterString(filtersContainerModel.getSizesFilterList()));
            view.setSaleCheckboxEnabled(filtersContainerModel.isSaleAvailable());
            view.setRegularPriceCheckboxEnabled(filtersContainerModel.isRegularPriceAvailable());
            view.checkSaleFilter(filtersContainerModel.isOnlyProductsFromSale());
            view.checkRegularPriceFilter(filtersContainerModel.isOnlyProductsWithRegularPrice());
            // Group availability is decided after the summaries are shown, and the price slider is
            // set last, just before the view is told loading finished.
            manageTypeAndFeaturesFilters(filtersContainerModel);
            manageCategoryFilterAvailability(filtersContainerModel);
            manageSubcategoryFilterAvailability(filtersContainerModel);
            manageColorFilterAvailability(filtersContainerModel.getColorsFilterList());
            manageBrandFilterAvailability(filtersContainerModel.getBrandsFilterList());
            manageSizeFilterAvailability(filtersContainerModel.getSizesFilterList());
            setupPriceRanges(filtersContainerModel);
            view.onFiltersLoaded();
        }
    }

    private void assignCurrentFilters(FiltersContainerModel filtersContainerModel) {
        // Only when the result carries a usable price range are the feature, size, colour and
        // brand selections and the sale and regular price flags copied back. Each selection
        // becomes null when nothing is selected; categories are not copied here.
        if (selectedPriceRangesAreAvailable(filtersContainerModel)) {
            currentQueryModel.setFeatures(createSelectedIdsList(filtersContainerModel.getFeaturesFilterList()));
            currentQueryModel.setSizes(createSelectedIdsList(filtersContainerModel.getSizesFilterList()));
            currentQueryModel.setColors(createSelectedIdsList(filtersContainerModel.getColorsFilterList()));
            currentQueryModel.setBrands(createSelectedIdsList(filtersContainerModel.getBrandsFilterList()));
            currentQueryModel.setSale(filtersContainerModel.isOnlyProductsFromSale());
            currentQueryModel.setRegularPrice(filtersContainerModel.isOnlyProductsWithRegularPrice());
        }

    }

    private void manageSizeFilterAvailability(List<FilterModel> sizesFilterList) {
        if (sizesFilterList == null || sizesFilterList.size() == 0) {
            view.disableSizeFilters();
        } else {
            view.enableSizeFilters();
        }
    }

    private void manageBrandFilterAvailability(List<FilterModel> brandsFilterList) {
        // Brands are also disabled when the original query already had brands and was not opened
        // from a tile, so the brand choice stays fixed in that case.
        if (brandsFilterList == null || brandsFilterList.size() == 0 ||
                (originalQueryModel.getBrands() != null && originalQueryModel.getBrands().size() > 0
                        && !originalQueryModel.isFromTile())) {
            view.disableBrandFilters();
        } else {
            view.enableBrandFilters();
        }
    }

    private void manageColorFilterAvailability(List<FilterModel> colorsFilterList) {
        if (colorsFilterList == null || colorsFilterList.size() == 0) {
            view.disableColorFilters();
        } else {
            view.enableColorFilters();
        }
    }

    private void manageTypeAndFeaturesFilters(FiltersContainerModel filtersContainerModel) {
        // Types and features share one switch: off when there are no types or when two or more
        // subcategories are selected.
        if (filtersContainerModel.getTypeFilterList() == null || filtersContainerModel.getTypeFilterList().size() == 0
                || areMultipleSubcategoriesSelected(filtersContainerModel)) {
            view.disableTypeAndFeaturesFilters();
        } else {
            view.enableTypeAndFeaturesFilters();
        }
    }

    private boolean areMultipleSubcategoriesSelected(FiltersContainerModel filtersContainerModel) {
        // Counting stops at two, which is enough to answer; a null list counts as zero.
        int counter = 0;
        if (filtersContainerModel.getSubcategoriesFilterList() != null) {
            for (FilterModel filterModel : filtersContainerModel.getSubcategoriesFilterList()) {
                if (filterModel.isSelected()) {
                    ++counter;
                }
                if (counter > 1) {
                    break;
                }
            }
        }
        return counter > 1;
    }

    private void manageSubcategoryFilterAvailability(FiltersContainerModel filtersContainerModel) {
        if (filtersContainerModel.getSubcategoriesFilterList() == null
                || filtersContainerModel.getSubcategoriesFilterList().size() == 0) {
            view.disableSubcategoryFilters();
        } else {
            view.enableSubcategoryFilters();
        }
    }

    private void manageCategoryFilterAvailability(FiltersContainerModel filtersContainerModel) {
        // Enabled only when categories exist and the original query has a search query, came from
        // a tile, has brands, or is limited to outlet or new items.
        if (filtersContainerModel.getCategoryFilterList() != null
                && !filtersContainerModel.getCategoryFilterList().isEmpty() &&
                (originalQueryModel.getSearchQuery() != null || originalQueryModel.isFromTile() ||
                        (originalQueryModel.getBrands() != null && !originalQueryModel.getBrands().isEmpty())
                || originalQueryModel.isOnlyOutlet() || originalQueryModel.isOnlyNew())
                ) {
            view.enableCategoryFilters();
        } else {
            view.disableCategoryFilters();
        }
    }

    private void setupPriceRanges(FiltersContainerModel filtersContainerModel) {
        // Listeners are removed while bounds and positions are set and added back afterwards, so
        // these programmatic changes happen with no slider listener attached.
        view.removeRangeSliderListeners();
        setupRanges(filtersContainerModel);
        // Runs once after clearFilters, after the new ranges are set; the flag is reset so later
        // loads keep the user's prices.
        if(wereFiltersRemoved) {
            view.clearPriceView();
            wereFiltersRemoved = false;
        }
        view.setupRangeSliderListeners();
    }

    private void setupRanges(FiltersContainerModel filtersContainerModel) {
        // A minimum total price above -1 marks a usable range, and the slider gets the total
        // bounds and the selected positions.
        if (selectedPriceRangesAreAvailable(filtersContainerModel)) {
            view.setupPriceRanges(filtersContainerModel.getMinTotalPrice(), filtersContainerModel.getMaxTotalPrice());
            view.setupRangePosition(filtersContainerModel.getMinSelectedPrice(), filtersContainerModel.getMaxSelectedPrice());
        } else {
            // Otherwise the user is shown the suggested range and the query moves to it;
            // onPriceRangeChanged schedules a reload one second later.
            view.showDialogWithInfo(resourceProvider.getString(R.string.filter_min_range_info, filtersContainerModel.getMinSuggestedPrice(), filtersContainerModel.getMaxSuggestedPrice()));
            onPriceRangeChanged(filtersContainerModel.getMinSuggestedPrice(), filtersContainerModel.getMaxSuggestedPrice());
        }
    }

    boolean selectedPriceRangesAreAvailable(FiltersContainerModel filtersContainerModel) {
        return filtersContainerModel.getMinTotalPrice() > -1;
    }

    private String createSelectedFilterString(List<FilterModel> selectedFilterList) {
        // Example: entries A (selected), B (not) and C (selected) build "A, C, ", and cutting the
        // last two characters gives "A, C". A null list or no selection gives an empty string.
        String selectedFilterString = "";
        if(selectedFilterList != null){
            for (FilterModel filterModel : selectedFilterList) {
                if (filterModel.isSelected()) {
                    selectedFilterString += filterModel.getName() + ", ";
                }
            }
            if (!TextUtils.isEmpty(selectedFilterString)) {
                selectedFilterString = selectedFilterString.substring(0, selectedFilterString.length() - 2);
            }
        }
        return selectedFilterString;
    }

    @Override
    public void openDialogForSelectedFilters(int filterChoice) {
        // Both stay unset when no load has finished, and then no dialog is shown.
        List<FilterModel> selectedFilterList = null;
        int title = -1;
        if (filtersContainerModel != null) {
            // filterChoice is compared with FiltersChoice ordinals; any unmatched value, brand
            // included, opens the brand list.
            if (filterChoice == FiltersChoice.gender.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getGenderFilterList());
                title = R.string.choose_gender;
            } else if (filterChoice == FiltersChoice.category.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getCategoryFilterList());
                title = R.string.choose_category;
            } else if (filterChoice == FiltersChoice.subcategory.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getSubcategoriesFilterList());
                title = R.string.choose_subcategories;
            } else if (filterChoice == FiltersChoice.type.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getTypeFilterList());
                title = R.string.choose_types;
            } else if (filterChoice == FiltersChoice.feature.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getFeaturesFilterList());
                title = R.string.choose_features;
            } else if (filterChoice == FiltersChoice.size.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getSizesFilterList());
                title = R.string.choose_size;
            } else if (filterChoice == FiltersChoice.color.ordinal()) {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getColorsFilterList());
                title = R.string.choose_color;
            } else {
                selectedFilterList = createProperFilterModelList(filtersContainerModel.getBrandsFilterList());
                title = R.string.choose_brands;
            }
        }
        if (selectedFilterList != null) {
            view.showChosenFilters(selectedFilterList, filterChoice, title);
        }
    }

    /**
     * Builds new FilterModel instances from id, name, product count, selection and image URL, so
     * the dialog and search results get copies rather than the container's own entries.
     */
    private List<FilterModel> createProperFilterModelList(List<FilterModel> list) {
        List<FilterModel> properList = new ArrayList<>();
        for (FilterModel filterModel : list) {
            properList.add(new FilterModel(filterModel.getId(), filterModel.getName(), filterModel.getProductsCount(), filterModel.isSelected(), filterModel.getImageUrl()));
        }
        return properList;
    }

    @Override
    public void updateFilterList(List<FilterModel> filterList, int filterChoice) {
        // Gender, category, subcategory and type all write into the single categories field of the
        // query.
        if (filterChoice == FiltersChoice.gender.ordinal() || filterChoice == FiltersChoice.category.ordinal() ||
                filterChoice == FiltersChoice.subcategory.ordinal() || filterChoice == FiltersChoice.type.ordinal()) {
            currentQueryModel.setCategories(createSelectedIdsList(filterList));
            // Without this, clearing every entry at a narrow level would leave categories null.
            updateCategoriesListIfEmpty(currentQueryModel, filtersContainerModel, filterChoice);
        } else if (filterChoice == FiltersChoice.feature.ordinal()) {
            currentQueryModel.setFeatures(createSelectedIdsList(filterList));
        } else if (filterChoice == FiltersChoice.size.ordinal()) {
            currentQueryModel.setSizes(createSelectedIdsList(filterList));
        } else if (filterChoice == FiltersChoice.color.ordinal()) {
            currentQueryModel.setColors(createSelectedIdsList(filterList));
        } else if (filterChoice == FiltersChoice.brand.ordinal()) {
            currentQueryModel.setBrands(createSelectedIdsList(filterList));
        }
        // Every change reloads filters for the edited query.
        loadFilters();
    }

    /**
     * When the new selection is empty, it falls back to the next broader level: subcategories,
     * then categories, then genders. Each step applies to a null or empty list only when
     * filterChoice is narrower than that level.
     */
    private void updateCategoriesListIfEmpty(ProductQueryModel currentQueryModel, FiltersContainerModel filtersContainerModel, int filterChoice) {
        // Example: clearing all types while subcategory 7 is selected in the last result sets
        // categories to [7]. Clearing categories skips the first two steps and can only fall back
        // to selected genders. Selections come from the last loaded container, not from the
        // dialog.
        if ((currentQueryModel.getCategories() == null || currentQueryModel.getCategories().isEmpty()) &&
                filterChoice == FiltersChoice.type.ordinal()) {
            currentQueryModel.setCategories(createSelectedIdsList(filtersContainerModel.getSubcategoriesFilterList()));
        }
        if ((currentQueryModel.getCategories() == null || currentQueryModel.getCategories().isEmpty()) &&
                (filterChoice == FiltersChoice.type.ordinal() || filterChoice == FiltersChoice.subcategory.ordinal())) {
            currentQueryModel.setCategories(createSelectedIdsList(filtersContainerModel.getCategoryFilterList()));
        }
        if ((currentQueryModel.getCategories() == null || currentQueryModel.getCategories().isEmpty()) &&
                (filterChoice == FiltersChoice.type.ordinal() || filterChoice == FiltersChoice.subcategory.ordinal()
                        || filterChoice == FiltersChoice.category.ordinal())) {
            currentQueryModel.setCategories(createSelectedIdsList(filtersContainerModel.getGenderFilterList()));
        }
    }

    @Override
    public void onSaleCheckboxStateChange(boolean checked) {
        // Reloads only on a real change, so a call that repeats the stored value makes no request.
        if (checked != currentQueryModel.isSale()) {
            currentQueryModel.setSale(checked);
            loadFilters();
        }

    }

    @Override
    public void onRegularPriceCheckboxStateChange(boolean checked) {
        // Same rule as the sale checkbox: an unchanged value makes no request.
        if (checked != currentQueryModel.isRegularPrice()) {
            currentQueryModel.setRegularPrice(checked);
            loadFilters();
        }
    }

    @Override
    public void onPriceRangeChanged(int min, int max) {
        currentQueryModel.setPriceMin(min);
        currentQueryModel.setPriceMax(max);
        // Each call cancels the pending load and schedules a new one 1000 ms later, while the
        // query itself updates at once. Moves at 0, 300 and 800 ms give a single load at 1800 ms
        // with the last bounds.
        handler.removeCallbacks(loadFiltersRunnable);
        handler.postDelayed(loadFiltersRunnable, 1000);
    }

    @Override
    public void onClearFiltersClick() {
        clearFilters();
        loadFilters();
    }

    private void clearFilters() {
        // Replaced with a copy, so later edits leave the original query unchanged; the flag makes
        // the next load clear the price view.
        currentQueryModel = originalQueryModel.copy();
        wereFiltersRemoved = true;
    }

    @Override
    public void onShowProductsButtonClick() {
        // Compares with the snapshot from onViewReady using filtersEqual; only a difference hands
        // the edited query back.
        if (startQueryModel.filtersEqual(currentQueryModel)) {
            view.closeView();
        } else {
            view.closeViewWithNewFilters(currentQueryModel);
        }
    }

    private List<Integer> createSelectedIdsList(List<FilterModel> filtersList) {
        // Example: entries 3 (selected), 5 (not) and 9 (selected) give [3, 9]. With none selected
        // the result is null rather than an empty list, which the category fallback treats as
        // empty.
        List<Integer> selectedIdsList = new ArrayList<>();
        for (FilterModel filterModel : filtersList) {
            if (filterModel.isSelected()) {
                selectedIdsList.add(filterModel.getId());
            }
        }
        if (selectedIdsList.size() == 0) {
            selectedIdsList = null;
        }
        return selectedIdsList;
    }

    @Override
    public void onSearchChanged(String text) {
        // Ignored before the first load or while detached; empty text shows every brand.
        if(isViewAttached() && filtersContainerModel != null) {
            if (text.isEmpty()) {
                view.refresh(createProperFilterModelList(filtersContainerModel.getBrandsFilterList()));
            } else {
                view.refresh(createProperFilterModelList(createFilteredBrandsList(filtersContainerModel.getBrandsFilterList(), text)));
            }
        }

    }

    private List<FilterModel> createFilteredBrandsList(List<FilterModel> brandsFilterList, String text) {
        List<FilterModel> filteredBrandsList = new ArrayList<>();
        for(FilterModel filterModel : brandsFilterList) {
            // Case-insensitive prefix match using the default locale: "ab" matches "Abc" but not
            // "Cab".
            if(filterModel.getName().toLowerCase().startsWith(text.toLowerCase())) {
                filteredBrandsList.add(filterModel);
            }
        }
        return filteredBrandsList;
    }

    @Override
    public boolean isUserLoggedIn() {
        // Login state and user id come straight from the user repository and do not depend on the
        // filter state.
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

}
