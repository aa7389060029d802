/*
 * Shows a product grid for one query and forwards user actions to a ProductsListPresenter, which
 * calls back through the ProductView methods. The query model travels in the fragment arguments,
 * is handed to the presenter in onCreate, and replaced when the filter screen returns a result.
 * After the views are built, the presenter is started with the saved sort order. It then pushes
 * products, counts, sorting options and popups into the view. The fragment tracks the scroll
 * position itself, so a layout switch or reload can scroll back near where the user was, and it
 * asks the presenter for more items when the list end is reached.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.leftDrawer.model.MainCategoriesMatcher;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;
import pl.cysator.answer.dashboard.products.filters.view.FilterListAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FilterListenerAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FiltersListener;
import pl.cysator.answer.dashboard.products.filters.view.ProductsFilterActivity;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;
import pl.cysator.answer.dashboard.products.list.mvp.ProductsListMvp;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.views.FiltersListView;

public class ProductListFragment extends MvpFragment<Bundle> implements ProductsListMvp.ProductView {

    public static final String TAG = ProductListFragment.class.getSimpleName();
    /**
     * Column counts for the product grid; the column icons and the GridLayoutManager span are set
     * from these values.
     */
    private static final int SINGLE_COLUMN = 1;
    private static final int TWO_COLUMNS = 2;
    public static final int ANIMATION_DURATION = 200;
    public static final int REQUEST_CODE_FILTER_OPTIONS = 123;
    private final static int FIRST_POSITION = 0;
    /**
     * In single-column mode, getCurrentPosition steps back this many items so the restored
     * position lands a little above the last item that was reached.
     */
    private final static int OTHER_VISIBLE_ITEMS_COUNT = 3;
    private final static boolean FILTERS_ACTION = true;
    /**
     * Passed to the sizes popup as its scrolling flag, so scrolling there is turned off.
     */
    public final static boolean NOT_FILTERS_ACTION = false;

    @Inject ProductsListMvp.ProductsListPresenter presenter;
    @Inject LocalImageLoader localImageLoader;
    @Inject AnalyticsUtils analyticsUtils;
    @BindView(R.id.fragment_products_list) CoordinatorLayout fragmentContainer;
    @BindView(R.id.header_container) RelativeLayout headerContainer;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.title_label) TextView categoryNameLabel;
    @BindView(R.id.count_of_products_label) TextView productsCountLabel;
    @BindView(R.id.filter_icon) ImageView filterView;
    @BindView(R.id.sort_icon) ImageView sortView;
    @BindView(R.id.single_column_icon) ImageView singleColumnView;
    @BindView(R.id.two_columns_icon) ImageView twoColumnsView;
    @BindView(R.id.sorting_recycler) RecyclerView sortingRecycler;
    @BindView(R.id.filter_items_popup) FiltersListView filtersPopup;
    @BindView(R.id.filter_container) RelativeLayout filterContainer;
    @BindView(R.id.no_search_results_tv) TextView noSearchResultsTv;

    private ProductListAdapter productListAdapter;
    /**
     * Receives item positions from the adapter and forwards them to handleScroll, which updates
     * the paging and the remembered position.
     */
    private ListObserver listObserver = position -> handleScroll(position);
    private int columnsNumber = TWO_COLUMNS;
    private List<ProductModel> products;
    /**
     * Highest position recently reported by the adapter; handleScroll and getCurrentPosition both
     * change it.
     */
    private int lastVisibleProductPosition = FIRST_POSITION;
    /**
     * Position of the product opened in details; -1 means none. A value other than -1 takes
     * priority when scroll is restored in showProducts.
     */
    private int selectedDetailsProductPosition = -1;
    //ignores further collapse requests while the collapse animation is running
    private boolean isSortingViewCollapsing = false;

    private ProductSortingListAdapter sortingAdapter;
    private AnswearActivityComponent component;
    private ProductDetailModel productDetailModel;
    private FilterListAdapter sizesAdapter;

    public static ProductListFragment getInstance(SelectedFilterModel selectedFilterModel) {
        return getInstance(selectedFilterModel, null);
    }


    /**
     * Builds the query model from the filter and the free-text search argument and stores it
     * wrapped with Parcels under "products_query_model", where readArguments expects it.
     */
    public static ProductListFragment getInstance(SelectedFilterModel selectedFilterModel,
                                                  String argumentDetails) {

        ProductListFragment fragment = new ProductListFragment();
        Bundle argumentBundle = new BundleBuilder()
                .putParcelable("products_query_model", Parcels.wrap(
                        createQueryModel(selectedFilterModel, argumentDetails)))
                .build();
        fragment.setArguments(argumentBundle);
        return fragment;
    }

    /**
     * For callers that already have a full query model: it is stored under the same argument key
     * without being rebuilt.
     */
    public static ProductListFragment getIndexedInstance(ProductQueryModel productQueryModel) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle argumentBundle = new BundleBuilder()
                .putParcelable("products_query_model", Parcels.wrap(productQueryModel))
                .build();
        fragment.setArguments(argumentBundle);
        return fragment;
    }

    /**
     * Builds the query in a fixed order: search text, then categories and category name, then a
     * single brand, then flags from the first category, then tile URL parameters. With a null
     * filter model only the search text is set. The new and outlet flags are read from the first
     * category before that category is replaced.
     */
    public static ProductQueryModel createQueryModel(SelectedFilterModel selectedFilterModel,
                                                     String argumentDetails) {
        ProductQueryModel productQueryModel = new ProductQueryModel();

        productQueryModel.setSearchQuery(argumentDetails);

        if (selectedFilterModel != null) {
            productQueryModel.setCategories(selectedFilterModel.getTransformedCategories());
            productQueryModel.setCategoryName(selectedFilterModel.getCategoryName());
        }
        if (selectedFilterModel != null && selectedFilterModel.getBrandOrNull() != null) {
            productQueryModel.setBrands(new ArrayList<>());
            productQueryModel.getBrands().add(selectedFilterModel.getBrandOrNull());
        }

        // Only the first category is checked. If it is below -1, the whole list is replaced by the
        // one target-gender category that MainCategoriesMatcher maps from it, and any later
        // entries are dropped.
        if (productQueryModel.getCategories() != null && !productQueryModel.getCategories().isEmpty()) {
            productQueryModel.setOnlyNew(MainCategoriesMatcher.getNewsFlagFromDummyCategory(productQueryModel.getCategories().get(0)));
            productQueryModel.setOnlyOutlet(MainCategoriesMatcher.getOutletFlagFromDummyCategory(productQueryModel.getCategories().get(0)));
            if (productQueryModel.getCategories().get(0) < -1) {
                List<Integer> categories = new ArrayList<>();
                categories.add(MainCategoriesMatcher.getTargetGenderCategoryFromDummy(
                        productQueryModel.getCategories().get(0)
                ));
                productQueryModel.setCategories(categories);
            }
        }
        if (selectedFilterModel != null && selectedFilterModel.getTile() != null) {
            // Tile URL parameters are applied last, after the category and brand values set above.
            productQueryModel.fillWithUrlParams(selectedFilterModel.getTile().getUrlParams());
        }


        return productQueryModel;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    /**
     * The component is fetched only once and reused on later calls, so repeated injection always
     * uses the same dashboard component.
     */
    @Override
    protected void initInjections() {
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity)
                    getActivity());
        }
        component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * Without arguments the presenter keeps whatever query model it already has; otherwise it gets
     * the query model stored by getInstance or getIndexedInstance.
     */
    private void readArguments() {
        if (getArguments() == null){
            return;
        }
        presenter.setQueryModel((ProductQueryModel) Parcels.unwrap(getArguments().getParcelable
                ("products_query_model")));
    }

    /**
     * Only a successful result for REQUEST_CODE_FILTER_OPTIONS is handled; the returned query
     * replaces the current filters through the presenter. Other results and cancels are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILTER_OPTIONS) {
                presenter.onFiltersChanged((ProductQueryModel) Parcels
                        .unwrap(data.getParcelableExtra("filtered_products_query_model")));
            }
        }
    }

    /**
     * Saves only the sort order tag, which setupPresenter reads back when the view is created
     * again.
     */
    @Override
    protected Bundle onSaveViewState() {
        Bundle bundle = new Bundle();
        bundle.putString("order", presenter.getOrderTag());
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_products_list;
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState, Bundle viewState) {
        super.onViewCreated(view, savedInstanceState, viewState);
        initViews();
        // Runs after initViews, so the adapter and listeners exist before the presenter starts
        // pushing data. A missing view state passes no order tag, so the query's own order
        // is used.
        setupPresenter(viewState);
        analyticsUtils.sendShownScreenInfo(getContext()
                , getString(R.string.product_list_screen_name),
                presenter.isUserLoggedIn(), presenter.getUserId());
    }

    /**
     * The adapter and its listeners are created before setupViews, which attaches the adapter to
     * the recycler, and before setupListeners, which adds the scroll listener to that recycler.
     */
    private void initViews() {
        productListAdapter = new ProductListAdapter(getContext(), localImageLoader);
        productListAdapter.setListObserver(listObserver);
        productListAdapter.setOnProductClickListener(presenter::onProductClicked);
        productListAdapter.setFavouriteClickListener(presenter::onFavouriteClicked);
        setupViews();
        setupListeners();

    }

    /**
     * The saved order tag, or null when there is no view state, is set before onViewReady so the
     * presenter's first load already uses it.
     */
    private void setupPresenter(Bundle viewState) {
        if (viewState != null) {
            presenter.setOrderTag(viewState.getString("order"));
        } else {
            presenter.setOrderTag(null);
        }
        if (presenter != null) {
            presenter.onViewReady();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.updateProductsFavouriteState();
            analyticsUtils.sendShownScreenInfo(getContext(), getString(R.string.product_list_screen_name),
                    presenter.isUserLoggedIn(), presenter.getUserId());
        }
    }

    @Override
    public void reloadView(DashboardAction dashboardAction) {
        super.reloadView(dashboardAction);
        if (presenter != null && dashboardAction == DashboardAction.CLOSET_CHANGED) {
            presenter.updateProductsFavouriteState();
        }
    }

    /**
     * columnsNumber lives with the fragment and not with the view, so a recreated view restores
     * the last chosen layout and highlights the matching icon.
     */
    private void setupViews() {
        if (columnsNumber == TWO_COLUMNS) {
            twoColumnsView.setSelected(true);
        } else {
            singleColumnView.setSelected(true);
        }
        productListAdapter.setColumnNumber(columnsNumber);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        recycler.setAdapter(productListAdapter);
    }

    private void setupListeners() {
        filterView.setOnClickListener(v -> {
            presenter.onFilterIconClick();
            analyticsUtils.sendEvent("Products List",
                    AnalyticsEventActions.CLICK, getString(R.string.products_list_filters));
        });

        sortView.setOnClickListener(v -> presenter.onSortIconClick());

        singleColumnView.setOnClickListener(v -> {
            // A click on the icon that is already selected does nothing, which avoids rebuilding
            // the layout and sending a duplicate analytics event.
            if (!singleColumnView.isSelected()) {
                productListAdapter.setColumnNumber(SINGLE_COLUMN);
                switchLayoutView(SINGLE_COLUMN);
                analyticsUtils.sendEvent("Products List",
                        AnalyticsEventActions.CLICK,
                        getString(R.string.product_lists_view_change),
                        getString(R.string.products_list_view_single));
            }
        });

        twoColumnsView.setOnClickListener(v -> {
            if (!twoColumnsView.isSelected()) {
                productListAdapter.setColumnNumber(TWO_COLUMNS);
                switchLayoutView(TWO_COLUMNS);
                analyticsUtils.sendEvent("Products List",
                        AnalyticsEventActions.CLICK,
                        getString(R.string.product_lists_view_change),
                        getString(R.string.products_list_view_double));
            }
        });

        setupProductsRecyclerScrollListener();
    }


    /**
     * The new manager sets the span. Detaching and reattaching the adapter makes the recycler bind
     * its items again under that manager. Scroll goes back to getCurrentPosition, and the icon
     * selection is updated last.
     */
    private void switchLayoutView(int columnsNumber) {
        this.columnsNumber = columnsNumber;
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        recycler.setAdapter(null);
        recycler.setAdapter(productListAdapter);
        recycler.scrollToPosition(getCurrentPosition());
        switchColumnViewsSelection(columnsNumber == SINGLE_COLUMN);
    }

    private void setupProductsRecyclerScrollListener() {
        // Any scroll of the product list closes an open sorting list.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isSortingRecyclerVisible()) {
                    collapseSortingList();
                }
            }
        });
    }

    private void switchColumnViewsSelection(boolean selectSingleColumn) {
        singleColumnView.setSelected(selectSingleColumn);
        twoColumnsView.setSelected(!selectSingleColumn);
    }

    @Override
    public void sendEventSortingChanged() {
        analyticsUtils.sendEvent("Products List",
                AnalyticsEventActions.CLICK, getString(R.string.products_list_sorting));
    }


    /**
     * Scroll priority: resetPosition goes to the top. Otherwise, with restoreScroll, it goes to
     * the product opened in details if one is recorded, else to getCurrentPosition. Without either
     * flag the scroll stays where it is.
     */
    @Override
    public void showProducts(List<ProductModel> products, boolean resetPosition, boolean restoreScroll) {
        this.products = products;
        noSearchResultsTv.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        if (productListAdapter != null) {
            productListAdapter.setProductsList(products);
            if (resetPosition) {
                recycler.scrollToPosition(0);
            } else if (selectedDetailsProductPosition != -1 && restoreScroll) {
                recycler.scrollToPosition(selectedDetailsProductPosition);
            } else if (restoreScroll) {
                recycler.scrollToPosition(getCurrentPosition());
            }

        }
    }

    @Override
    public void reloadProductsView() {
        if (productListAdapter != null) {
            productListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProductDetails(int productId, int variantId, List<Integer> productsIds, List<Integer> variantIds) {
        if (fragmentCommunicationListener != null) {
            Bundle bundle = new BundleBuilder()
                    .putInt("selected_id", productId)
                    .putInt("selected_variant_id", variantId)
                    .putIntegerArrayList("product_ids", new ArrayList<>(productsIds))
                    .putIntegerArrayList("variant_ids", new ArrayList<>(variantIds))
                    .putInt("add_to_basket_source", ProductDetailsContainerFragment.DetailsSource.PRODUCT_LIST.ordinal())
                    .build();
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCT_DETAILS, bundle);
        }
    }

    @Override
    public void showClosetView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_CLOSET, null);
        }
    }

    /**
     * The list is made invisible rather than gone, while the message is shown with the query in
     * its text; showProducts reverses both.
     */
    @Override
    public void showNoProductsLabel(String query) {
        noSearchResultsTv.setText(getString(R.string.no_search_results, query));
        noSearchResultsTv.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setupCategoryName(String title) {
        this.categoryNameLabel.setText(title);
    }

    @Override
    public void setupCountOfDisplayedProducts(int productsCount) {
        // The plural form is chosen by productsCount, and the same number fills the format
        // argument, so 1 and 5 can select different wordings.
        productsCountLabel.setText(getResources().getQuantityString(R.plurals.list_number_of_products,
                productsCount, productsCount));
    }

    @Override
    public void setupSortingSelectionListener(SortingMethodSelectionListener listener) {
        sortingAdapter.setListener(listener);
    }

    @Override
    public void setupSortingModelList(List<SortingModel> sortingMethodList) {
        sortingAdapter = new ProductSortingListAdapter(sortingMethodList);
        sortingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sortingRecycler.setAdapter(sortingAdapter);
        sortView.setSelected(true);
    }

    @Override
    public void changeSortingListVisibility() {
        if (isSortingRecyclerVisible()) {
            collapseSortingList();
        } else if (!isViewScrolling()) {
            AnimationUtils.expandView(sortingRecycler, ANIMATION_DURATION);
            sortView.setImageResource(R.drawable.sort_on_active);
        }
    }

    @Override
    public void showFiltersView(ProductQueryModel productQueryModel, ProductQueryModel filterOptions) {
        startActivityForResult(ProductsFilterActivity.getStartingIntent(getContext(), productQueryModel, filterOptions),
                REQUEST_CODE_FILTER_OPTIONS);
    }

    @Override
    public void showPopupWithSizes(List<FilterModel> sizes, @StringRes int rId, ProductDetailModel productDetailModel) {
        this.productDetailModel = productDetailModel;
        sizesAdapter = new FilterListAdapter(sizes, FiltersChoice.size.ordinal());
        sizesAdapter.setFiltersListener(filtersListener);
        filtersPopup.setListLayoutManager();
        filtersPopup.setListener(filtersListener);
        filtersPopup.setAdapterWithItemDecoration(sizesAdapter);
        filtersPopup.createSelectedFilterList(sizes);
        filtersPopup.setupRecyclerHeight(FiltersChoice.size.ordinal());
        filtersPopup.setPopupTitle(getResources().getString(rId));
        filtersPopup.setupChosenElement(FiltersChoice.size.ordinal());
        filtersPopup.setScrollingEnabled(NOT_FILTERS_ACTION);
        filtersPopup.show();
    }

    @Override
    public void showAlertInsideSizesPopup(String msg, boolean isError) {
        CustomizableSnackbar snackbar = new CustomizableSnackbar(filtersPopup, msg, -1);
        snackbar.setAlertTheme(isError).show();
    }

    @Override
    public void setPopupButtonTitle(int resource) {
        filtersPopup.setAcceptButtonText(resource);
    }

    @Override
    public void hidePopup() {
        AnimationUtils.fadeOutView(filtersPopup, 300);
    }

    @Override
    public void setSelectedDetailsPosition(int selectedDetailsProductPosition) {
        this.selectedDetailsProductPosition = selectedDetailsProductPosition;
    }

    private boolean isSortingRecyclerVisible() {
        return sortingRecycler != null && sortingRecycler.getVisibility() == View.VISIBLE;
    }

    /**
     * Repeated calls during the animation are ignored. The flag is cleared after 200 ms, the same
     * as ANIMATION_DURATION, so scroll events during a collapse do not restart it.
     */
    private void collapseSortingList() {
        if (!isSortingViewCollapsing) {
            isSortingViewCollapsing = true;
            AnimationUtils.collapseView(sortingRecycler, ANIMATION_DURATION);
            sortView.setImageResource(R.drawable.sort_on);
            new Handler().postDelayed(() -> {
                isSortingViewCollapsing = false;
            }, 200);
        }
    }

    /**
     * In two-column mode the stored position is returned as is. In single-column mode the stored
     * value itself is reduced first: 10 becomes 7 and 2 becomes 0. Each call in that mode lowers
     * it again.
     */
    int getCurrentPosition() {
        if (!isTwoColumnsViewDisplayed()) {
            if (lastVisibleProductPosition > OTHER_VISIBLE_ITEMS_COUNT) {
                lastVisibleProductPosition = lastVisibleProductPosition - OTHER_VISIBLE_ITEMS_COUNT;
            } else {
                lastVisibleProductPosition = 0;
            }
        }
        return lastVisibleProductPosition;
    }

    boolean isTwoColumnsViewDisplayed() {
        return columnsNumber == 2;
    }

    /**
     * End-of-list paging is checked first. Moving forward stores the new position. Moving back
     * lowers the stored one by just one step: last 10 with position 4 gives 9. Any scroll also
     * clears the details position, so later restores use getCurrentPosition.
     */
    private void handleScroll(int position) {
        if (areLastElementsDisplayed(position)) {
            presenter.onEndOfListAchieved();
        }
        if (position > lastVisibleProductPosition) {
            lastVisibleProductPosition = position;
        } else if (position < lastVisibleProductPosition) {
            lastVisibleProductPosition = lastVisibleProductPosition - 1;
        }
        selectedDetailsProductPosition = -1;
    }

    private boolean areLastElementsDisplayed(int position) {
        // Triggers when the position is within three rows of the end: with 40 products and two
        // columns any position from 34 on qualifies, and with one column from 37.
        return position >= products.size() - columnsNumber * 3;
    }

    /**
     * Accepting the sizes popup adds the chosen sizes with the stored product detail through the
     * presenter. Closing cancels through the presenter. A single selection change only updates the
     * popup's own list.
     */
    private FiltersListener filtersListener = new FilterListenerAdapter() {
        @Override
        public void onFiltersChosen(List<FilterModel> colorsList, int filtersChoice) {
            presenter.onAddToClosetClick(colorsList, productDetailModel);
        }

        @Override
        public void onClose() {
            presenter.onPopupCancelClick();
        }

        @Override
        public void onSingleSelectionChanged(FilterModel size) {
            filtersPopup.updateSelectedItemsList(size);
        }
    };

    /**
     * Any non-idle state, dragging or settling, counts as scrolling.
     */
    public boolean isViewScrolling() {
        return recycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void sendEventFavouriteClicked() {
        analyticsUtils.sendEvent("Products List",
                AnalyticsEventActions.CLICK, getString(R.string.products_list_add_favourite_list));
    }

    @Override
    public void sendEventProductClicked() {
        analyticsUtils.sendEvent("Products List",
                AnalyticsEventActions.CLICK, getString(R.string.products_list_products_details));
    }

    @Override
    public void sendEventProductListSize() {
        analyticsUtils.sendEvent("Products List Size", AnalyticsEventActions.SUCCESS,
                getString(R.string.products_list_products_list_size));
    }
}
