/*
 * Shows a swipeable pager of product detail pages with a bottom panel of colour, info and size
 * toggles and an add-to-basket button, and serves as the view side of a presenter. getInstance
 * packs the ids into arguments, and onViewCreated builds the pager adapter and gives the presenter
 * the selected ids, which saved view state overrides. Presenter-facing methods such as
 * populateIdsToViews, setupScrollBlocker and enableListeners then fill the pager and wire the
 * controls. Each page change reports its direction to the presenter, resets the bottom panel and
 * rebinds the full-screen listener on the new page. The toolbarVisible flag that this listener
 * sets decides what onBackPressed does.
 */
package pl.cysator.answer.dashboard.products.details.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsContainerMvp;
import pl.cysator.answer.dashboard.products.details.view.BlockedViewPager;
import pl.cysator.answer.dashboard.products.details.view.BottomDetailViewType;
import pl.cysator.answer.dashboard.products.details.view.ProductDetailsView;
import pl.cysator.answer.dashboard.products.details.view.ProductViewConfig;
import pl.cysator.answer.dashboard.products.details.view.ScrollBlocker;
import pl.cysator.answer.dashboard.products.details.view.adapters.ProductViewPagerAdapter;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;

public class ProductDetailsContainerFragment extends MvpFragment<Bundle> implements ProductDetailsContainerMvp.ProductDetailsContainerView {

    public static final String TAG = "ProductDetailsContainerFragment";
    /**
     * These two keys are used both in the arguments bundle and in the saved view state, so either
     * source can supply the selected product and variant.
     */
    private static final String EXTRA_SELECTED_PRODUCT_ID = "selected_id";
    private static final String EXTRA_SELECTED_VARIANT_ID = "selected_variant_id";
    private static final String EXTRA_PRODUCT_IDS = "product_ids";
    private static final String EXTRA_VARIANT_IDS = "variant_ids";
    private static final String EXTRA_ADD_TO_BASKET_SOURCE = "add_to_basket_source";

    @Inject
    ProductDetailsContainerMvp.ProductDetailsContainerPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    /**
     * The visibility listener dereferences this field, so setupScrollBlocker must run before a
     * detail view reports a visibility change.
     */
    private ScrollBlocker blocker;

    @BindView(R.id.image_measures)
    ImageView imageMeasures;
    @BindView(R.id.linear_container)
    ViewGroup bottomContainer;
    @BindView(R.id.image_colors)
    ImageView imageColors;
    @BindView(R.id.image_info)
    ImageView imageInfo;
    @BindView(R.id.button_add_basket)
    Button buttonAddBasket;
    @BindView(R.id.gesture_overlay)
    View gestureOverlay;
    @BindView(R.id.pager_product_detail_view)
    BlockedViewPager pagerProductDetailView;

    private ProductViewPagerAdapter productViewPagerAdapter;

    /**
     * Pager index of the page shown after the last change. It starts at 0 and is used to reach the
     * previous page's view so that its panel can be reset.
     */
    private int lastPageSelectedCalculated;
    /**
     * Last position passed to onPageSelected, used only to tell next from previous. It starts at
     * the pager's adapter offset.
     */
    private int lastPageSelected;
    private AnswearActivityComponent component;
    /**
     * Panel the user last asked for. The page view may answer with a different effective type, and
     * that answer drives the icons.
     */
    private BottomDetailViewType currentBottomDetailViewType;
    /**
     * Starts true and becomes false while the page view reports its detail as hidden.
     * onBackPressed reads it.
     */
    private boolean toolbarVisible = true;

    /**
     * Passing null for either list throws NullPointerException when createArgumentsBundle copies
     * it into an ArrayList.
     */
    public static ProductDetailsContainerFragment getInstance(int selectedId, int selectedVariantId, List<Integer> productIds, List<Integer> variantIds, int addToBasketSource) {
        ProductDetailsContainerFragment productDetailsContainerFragment = new ProductDetailsContainerFragment();
        productDetailsContainerFragment.setArguments(createArgumentsBundle(selectedId, selectedVariantId, productIds, variantIds, addToBasketSource));
        return productDetailsContainerFragment;
    }

    /**
     * The lists are copied into ArrayList because putIntegerArrayList only accepts that type.
     */
    private static Bundle createArgumentsBundle(int selectedId, int selectedVariantId, List<Integer> productIds, List<Integer> variantIds, int addToBasketSource) {
        return new BundleBuilder()
                .putInt(EXTRA_SELECTED_PRODUCT_ID, selectedId)
                .putInt(EXTRA_SELECTED_VARIANT_ID, selectedVariantId)
                .putIntegerArrayList(EXTRA_PRODUCT_IDS, new ArrayList<>(productIds))
                .putIntegerArrayList(EXTRA_VARIANT_IDS, new ArrayList<>(variantIds))
                .putInt(EXTRA_ADD_TO_BASKET_SOURCE, addToBasketSource)
                .build();
    }

    /**
     * The component is fetched once from the application for the hosting activity and then reused
     * for later injections. The cast requires that activity to be a BaseActivity.
     */
    @Override
    protected void initInjections() {
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }
        component.inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh instance the adapter is still null, so this has an effect only when the same
        // instance already built an adapter in an earlier onViewCreated.
        setupComponent();
    }

    private void setupComponent() {
        if (productViewPagerAdapter != null) {
            productViewPagerAdapter.setComponent(component);
        }
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState, Bundle viewState) {
        super.onViewCreated(view, savedInstanceState, viewState);
        // The adapter needs the bound pager, so it can only be created here, after the views
        // exist.
        productViewPagerAdapter = new ProductViewPagerAdapter(component, pagerProductDetailView, getFragmentManager(), fragmentCommunicationListener, getOpenedDetailsSource());
        lastPageSelectedCalculated = 0;
        // Both trackers restart with each new view, so the first swipe compares against the
        // pager's offset position.
        lastPageSelected = pagerProductDetailView.getAdapterOffsetAmount();
        // Saved view state wins over the arguments for the selected ids. The id lists always come
        // from the arguments.
        presenter.onViewReadyWithProductId(getSelectedProductIdFromArguments(viewState), getSelectedVariantIdFromArguments(viewState), getProductIdsFromArguments(), getDefaultVariantIdsFromArguments());
        // After 100 ms the first page's view may not exist yet, and bindListenerToImageSizeChanges
        // reposts itself until it does. The shown-item report waits 300 ms.
        new Handler().postDelayed(this::bindListenerToImageSizeChanges, 100);
        new Handler().postDelayed(() -> productViewPagerAdapter.sendCurrentItemShownInfo(), 300);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped before the view is created, when the adapter is null, and while the adapter has
        // no items.
        if (isVisibleToUser && productViewPagerAdapter != null && productViewPagerAdapter.hasAdapterAnyItems()) {
            refreshCurrentItemWithoutAnimation();
            // Resetting to none before adjusting closes any open panel each time the fragment
            // becomes visible again.
            currentBottomDetailViewType = BottomDetailViewType.none;
            adjustBottomPanelToCurrentSelection();
            productViewPagerAdapter.sendCurrentItemShownInfo();
        }
    }

    private void refreshCurrentItemWithoutAnimation() {
        productViewPagerAdapter.refreshCurrentId(false);
    }

    @Override
    public void reloadView(DashboardAction action) {
        super.reloadView(action);
        // Only a closet change refreshes the page, and it does so with animation, unlike the
        // silent refresh in setUserVisibleHint.
        if (action == DashboardAction.CLOSET_CHANGED && productViewPagerAdapter != null) {
            refreshCurrentItem();
        }
    }

    private int getSelectedProductIdFromArguments(Bundle viewState) {
        // Example: with view state holding product 42, the result is 42 whatever the arguments
        // say. getInt returns 0 when the key is absent.
        return viewState != null ? viewState.getInt(EXTRA_SELECTED_PRODUCT_ID) : getArguments().getInt(EXTRA_SELECTED_PRODUCT_ID);
    }

    private int getSelectedVariantIdFromArguments(Bundle viewState) {
        return viewState != null ? viewState.getInt(EXTRA_SELECTED_VARIANT_ID) : getArguments().getInt(EXTRA_SELECTED_VARIANT_ID);
    }

    private ArrayList<Integer> getProductIdsFromArguments() {
        return getArguments().getIntegerArrayList(EXTRA_PRODUCT_IDS);
    }

    private ArrayList<Integer> getDefaultVariantIdsFromArguments() {
        return getArguments().getIntegerArrayList(EXTRA_VARIANT_IDS);
    }

    private int getOpenedDetailsSource() {
        // When the key is missing, -1 matches no DetailsSource ordinal. The add-to-basket event
        // then falls into the basket branch, while isOpenedFromBasket returns false.
        return getArguments().getInt(EXTRA_ADD_TO_BASKET_SOURCE, -1);
    }

    @Override
    protected Bundle onSaveViewState() {
        // Only the current product and variant ids are kept. The open panel and the pager page are
        // not restored.
        Bundle viewState = new Bundle();
        viewState.putInt(EXTRA_SELECTED_PRODUCT_ID, presenter.getCurrentProductId());
        viewState.putInt(EXTRA_SELECTED_VARIANT_ID, presenter.getCurrentProductDefaultVariantId());
        return viewState;
    }

    @Override
    public void enableListeners() {
        setupListeners();
    }

    @Override
    public void setupScrollBlocker(ScrollBlocker blocker) {
        this.blocker = blocker;
        // The same blocker goes to the pager so that the visibility listener can stop paging
        // through it.
        pagerProductDetailView.setBlocker(blocker);

    }

    @Override
    public void populateIdsToViews(ProductViewConfig config) {
        productViewPagerAdapter.populateIds(config);
    }

    @Override
    public void refreshCurrentItem() {
        this.productViewPagerAdapter.refreshCurrentId(true);
    }

    @Override
    public void showSelectSizeView() {
        // Does nothing when the size panel is already the requested one, so repeated calls do not
        // reapply it.
        if (currentBottomDetailViewType != BottomDetailViewType.size) {
            currentBottomDetailViewType = BottomDetailViewType.size;
            adjustBottomPanelToCurrentSelection();
        }
    }

    @Override
    public void showErrorAddingProductToBasket() {
        Toast.makeText(getContext(), R.string.product_details_add_to_basket_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onBackPressed() {
        // With the toolbar shown, returning false leaves back handling to the caller. Otherwise
        // the current page leaves full-screen image mode and the back press is consumed.
        if (toolbarVisible) {
            return false;
        }
        getProductViewAt(pagerProductDetailView.getCurrentItem()).closeImageFullScreen();
        return true;
    }

    @Override
    public void setFragmentCommunicationListener(FragmentCommunicationListener listener) {
        super.setFragmentCommunicationListener(listener);
        // Before onViewCreated there is no adapter. The stored listener is passed to the adapter's
        // constructor when it is created.
        if (productViewPagerAdapter != null) {
            productViewPagerAdapter.setFragmentCommunicationListener(listener);
        }
    }

    private ProductDetailsView getProductViewAt(int position) {
        return productViewPagerAdapter.getViewAt(position);
    }

    private void setupListeners() {
        // Registered only once enableListeners is called, so swipes before that are not reported
        // to the presenter.
        pagerProductDetailView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Example: with lastPageSelected at 5, position 6 counts as next and 4 as
                // previous. An equal position also counts as previous.
                if (position > lastPageSelected) {
                    presenter.onScrolledToNext();
                } else {
                    presenter.onScrolledToPrevious();
                }

                // Resets the panel on the page being left, which is found through the index
                // recorded at the previous change.
                ProductDetailsView productDetailsView = getProductViewAt(lastPageSelectedCalculated);
                if (productDetailsView != null) {
                    productDetailsView.onDetailViewTypeChanged(BottomDetailViewType.none);
                }

                // Both trackers are updated only after the old page is reset, because that reset
                // reads the old value.
                lastPageSelectedCalculated = pagerProductDetailView.getCurrentItem();
                lastPageSelected = position;

                // lastPageSelectedCalculated now holds the new page, so this resets the newly
                // shown view and turns all panel icons off.
                hideInfoPanel();
                // The full-screen listener belongs to a single page view, so it must be attached
                // again for the new page.
                bindListenerToImageSizeChanges();
                analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.SWIPE, getString(R.string.product_details_next_product));
                productViewPagerAdapter.sendCurrentItemShownInfo();
            }
        });
        // The three toggles share one pattern: record the requested type, apply it with analytics,
        // and close the size popup.
        imageInfo.setOnClickListener(view -> {
            currentBottomDetailViewType = BottomDetailViewType.info;
            adjustBottomPanelToCurrentSelectionWithAnalyticsSend();
            hideSizePopupOnProductDetailsView();
        });
        imageColors.setOnClickListener(view -> {
            currentBottomDetailViewType = BottomDetailViewType.colors;
            adjustBottomPanelToCurrentSelectionWithAnalyticsSend();
            hideSizePopupOnProductDetailsView();
        });
        imageMeasures.setOnClickListener(view -> {
            currentBottomDetailViewType = BottomDetailViewType.size;
            adjustBottomPanelToCurrentSelectionWithAnalyticsSend();
            hideSizePopupOnProductDetailsView();
        });
        buttonAddBasket.setOnClickListener(view -> {
            // Uses the variant chosen on the current page. The presenter then reports the result
            // through the success and error methods.
            presenter.onAddToBasket(getProductViewAt(pagerProductDetailView.getCurrentItem()).getSelectedVariant());
            hideSizePopupOnProductDetailsView();
        });
    }

    //Analytics

    @Override
    public void sendEventAddToBasketWithSuccess(ProductDetailModel productDetailModel) {
        // Maps the source ordinal to an analytics category. Example: CLOSET has ordinal 1, so it
        // sends a Favorites event with no label.
        int openedDetailsSource = getOpenedDetailsSource();
        if (openedDetailsSource == DetailsSource.PRODUCT_LIST.ordinal()) {
            analyticsUtils.sendEventWithProduct("Product Details", AnalyticsEventActions.CLICK, getString(R.string.product_details_add_basket), getString(R.string.success), productDetailModel);
        } else if (openedDetailsSource == DetailsSource.CLOSET.ordinal()) {
            analyticsUtils.sendEventWithProduct("Favorites", AnalyticsEventActions.CLICK, getString(R.string.favourites_view_details_add_basket), null, productDetailModel);
        } else {
            analyticsUtils.sendEventWithProduct("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_view_details_add_basket), null, productDetailModel);
        }
    }

    @Override
    public boolean isOpenedFromBasket() {
        int openedDetailsSource = getOpenedDetailsSource();
        // True only for ordinal 2, the position of BASKET in DetailsSource.
        return openedDetailsSource == DetailsSource.BASKET.ordinal();
    }

    @Override
    public void sendEventAddToBasketWithError() {
        analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getString(R.string.product_details_add_basket), getString(R.string.failed));
    }

    /**
     * The current page's view may not exist yet, so a null result is skipped.
     */
    private void hideSizePopupOnProductDetailsView() {
        ProductDetailsView productDetailsView = getProductViewAt(pagerProductDetailView.getCurrentItem());
        if (productDetailsView != null) {
            productDetailsView.hidePopup();
        }
    }

    private void adjustBottomPanelToCurrentSelection() {
        // The icons follow the type the page view returns, not the requested one. This path has no
        // null check for the page view.
        adjustBottomPanel(getProductViewAt(pagerProductDetailView.getCurrentItem()).onDetailViewTypeChanged(currentBottomDetailViewType));
    }

    private void adjustBottomPanelToCurrentSelectionWithAnalyticsSend() {
        // Analytics uses the returned type, so a return of none sends no event.
        BottomDetailViewType detailViewType = getProductViewAt(pagerProductDetailView.getCurrentItem()).onDetailViewTypeChanged(currentBottomDetailViewType);
        adjustBottomPanel(detailViewType);
        if (detailViewType == BottomDetailViewType.size) {
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getString(R.string.product_details_size));
        } else if (detailViewType == BottomDetailViewType.colors) {
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getString(R.string.product_details_color));
        } else if (detailViewType == BottomDetailViewType.info) {
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getString(R.string.product_details_info));
        }
    }

    private void bindListenerToImageSizeChanges() {
        // A delayed post can fire after unbinding, which sets this field to null, so the method
        // stops there.
        if (pagerProductDetailView == null) return;
        ProductDetailsView productDetailsView = getProductViewAt(pagerProductDetailView.getCurrentItem());
        if (productDetailsView != null) {
            // A hidden detail hides the bottom panel and the toolbar and blocks paging. A shown
            // detail restores all three and sets the flag that onBackPressed reads.
            productDetailsView.setDetailVisibilityListener(isVis -> {
                toolbarVisible = isVis;
                if (bottomContainer != null) {
                    bottomContainer.setVisibility(isVis ? View.VISIBLE : View.GONE);
                }
                if (getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).setToolbarVisibility(isVis ? View.VISIBLE : View.GONE);
                }
                blocker.setBlockScroll(!isVis);
            });
        } else {
            // the view for the current page may not exist yet, so retry later
            new Handler().postDelayed(this::bindListenerToImageSizeChanges, 100);
        }


    }

    private void hideInfoPanel() {
        // Acts on the page at lastPageSelectedCalculated, not necessarily the current item, then
        // closes the panel and turns every icon off.
        ProductDetailsView productDetailsView = getProductViewAt(lastPageSelectedCalculated);
        if (productDetailsView != null) {
            productDetailsView.onDetailViewTypeChanged(BottomDetailViewType.none);
        }
        currentBottomDetailViewType = BottomDetailViewType.none;
        adjustBottomPanel(BottomDetailViewType.none);
    }

    private void adjustBottomPanel(BottomDetailViewType detailViewType) {
        ProductDetailsView productDetailsView = getProductViewAt(pagerProductDetailView.getCurrentItem());
        if (productDetailsView != null) {
            // Gives the current page view hideInfoPanel as its detail-visibility callback, so when
            // the view invokes it the panel and icons return to none.
            productDetailsView.setDetailVisibilityListener(this::hideInfoPanel);
        }
        // Exactly one icon is lit for colours, info or size, and none lights all three off.
        imageColors.setImageResource(detailViewType == BottomDetailViewType.colors ? R.drawable.color_on : R.drawable.color_off);
        imageInfo.setImageResource(detailViewType == BottomDetailViewType.info ? R.drawable.info_on : R.drawable.info_off);
        imageMeasures.setImageResource(detailViewType == BottomDetailViewType.size ? R.drawable.size_on : R.drawable.size_off);
    }

    @Override
    public void showAlertView(String message, boolean isError) {
        // The 1000 value is passed as the snackbar duration, and nothing is shown when no activity
        // is found.
        if (findActivity() != null) {
            new CustomizableSnackbar(findActivity(), message, 1000)
                    .setAlertTheme(isError)
                    .show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_product_details_container;
    }

    /**
     * The add-to-basket source is stored as an int and compared with these ordinals, so reordering
     * the constants changes what stored values mean.
     */
    public enum DetailsSource {
        PRODUCT_LIST, CLOSET, BASKET
    }
}
