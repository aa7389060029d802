/*
 * Shows one product's detail screen as a CoordinatorLayout. It holds a vertical, page-snapping
 * image list, a bottom panel with colours and sizes, a size popup, and favourite and share
 * buttons. Callers set the component, fragment manager, listeners and product id. Attaching to a
 * window then injects dependencies, builds the image list, wires click handlers to the presenter
 * and attaches this view to the presenter. The presenter pushes data back through the show methods
 * and the other view callbacks. Double-tapping a photo switches to a full-screen mode that hides
 * the other panels until closeImageFullScreen restores them.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.common.view.SnapOnScrollListener;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsMvp;
import pl.cysator.answer.dashboard.products.details.view.adapters.ProductImageInteractionListener;
import pl.cysator.answer.dashboard.products.details.view.adapters.ProductImageRecyclerAdapter;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;
import pl.cysator.answer.dashboard.products.filters.view.FilterListAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FilterListenerAdapter;
import pl.cysator.answer.dashboard.products.filters.view.FiltersListener;
import pl.cysator.answer.dashboard.products.model.SizeViewModel;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.views.ColorViewModel;
import pl.cysator.answer.views.FiltersListView;

public class ProductDetailsView extends CoordinatorLayout implements ProductDetailsMvp.ProductDetailsView, ProductImageInteractionListener {

    public static final String TAG = "ProductDetailsView";
    @Inject
    ProductDetailsMvp.ProductDetailsPresenter detailsPresenter;
    @Inject
    AnalyticsUtils analyticsUtils;
    @Inject
    LocalImageLoader localImageLoader;
    @Inject
    AnswearPreferences preferences;
    @BindView(R.id.imagesRv)
    public RecyclerView imagesRv;
    @BindView(R.id.image_favorite)
    public ImageView imageFavorite;
    @BindView(R.id.image_share)
    public ImageView imageShare;
    @BindView(R.id.image_container)
    public ViewGroup imageContainer;
    @BindView(R.id.view_pager_indicator)
    ImagePagerIndicatorView viewPagerIndicator;
    @BindView(R.id.product_bottom_view)
    ProductDetailsBottomView productBottomView;
    @BindView(R.id.filter_items_popup)
    FiltersListView filtersPopup;
    @BindView(R.id.image_close_full_screen)
    ImageView imageCloseFullScreen;

    /**
     * The snap helper makes the vertical image list stop on whole items, one page per image. The
     * scroll listener is built around the same helper so it can report the snapped position.
     */
    private PagerSnapHelper imagesSnapHelper = new PagerSnapHelper();
    private SnapOnScrollListener scrollListener = new SnapOnScrollListener(imagesSnapHelper);
    private AnswearActivityComponent component;
    /**
     * Both ids start at 0. onAttachedToWindow only asks the presenter for data once both are above
     * 0, so nothing is loaded before setProductId runs.
     */
    private int productId;
    private int defaultVariantId;
    private boolean shouldShowSelectedSize;
    private BottomDetailsVisibilityChangeListener bottomListener;
    private OtherDetailsVisibilityListener listener;
    private ProductImageRecyclerAdapter imagesRecyclerAdapter;
    private FragmentCommunicationListener fragmentCommunicationListener;
    /**
     * Cap on the bottom panel's height as a share of this view's height, applied once after the
     * first layout pass.
     */
    private static final float BOTTOM_PANEL_MAX_FRACTION = 0.75f;
    private FilterListAdapter sizesAdapter;
    private FragmentManager fragmentManager;
    private int openedDetailsSource;
    private List<ImageModel> productImageList;

    public ProductDetailsView(Context context) {
        this(context, null);
    }

    public ProductDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must be called before the view is attached, because onAttachedToWindow hands this manager to
     * the bottom panel and showDialog uses it directly.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ProductDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_product_detail, this);
        // Binding has to follow inflate, since the bound views only exist once the layout has been
        // inflated into this view.
        ButterKnife.bind(this);
        // This is posted because getHeight() is still 0 in the constructor. Run after layout, a
        // 1200 px tall view gives the bottom panel a maximum of (int)(1200 * 0.75) = 900 px.
        this.post(() -> productBottomView.setMaxHeight((int) (getHeight() * BOTTOM_PANEL_MAX_FRACTION)));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setComponent must have been called before the view is attached, since the component is
        // dereferenced here. Injection runs on every attach and replaces the presenter and helpers
        // each time.
        component.inject(this);
        // The order matters: initViews needs the injected image loader, and setupListeners binds
        // method references to the injected presenter at the moment they are created.
        initViews();
        setupListeners();
        // The view is attached to the presenter before any product request, so the presenter can
        // answer through this view straight away.
        detailsPresenter.attachView(this);
        // This replays a product id set while detached. setProductId skips the presenter call when
        // the presenter has not been injected yet.
        if (productId > 0 && defaultVariantId > 0) {
            detailsPresenter.onViewReadyWithProductId(productId, defaultVariantId, shouldShowSelectedSize);
        }
        productBottomView.setFragmentManager(fragmentManager);
        productBottomView.setAnalyticsUtils(analyticsUtils);
    }

    public ProductVariant getSelectedVariant(){
        return detailsPresenter.getSelectedVariant();
    }

    private void initViews() {
        imagesRecyclerAdapter = new ProductImageRecyclerAdapter(localImageLoader);
        // A new adapter is created on each attach. LinearLayoutManager's default orientation is
        // vertical, so images scroll vertically and the snap helper stops them page by page.
        imagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        imagesRv.setAdapter(imagesRecyclerAdapter);
        imagesSnapHelper.attachToRecyclerView(imagesRv);
    }

    private void setupListeners() {
        imageShare.setOnClickListener(v -> {
            detailsPresenter.onShareClick();
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getContext().getString(R.string.product_details_share));
        });
        imageFavorite.setOnClickListener(v -> {
            detailsPresenter.onFavoriteClick();
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getContext().getString(R.string.product_details_add_favourite_list));
        });
        // Colour and size picks in the bottom panel go straight to the presenter with no analytics
        // event, unlike the buttons around them.
        productBottomView.setColorListener(detailsPresenter::onColorChanged);
        productBottomView.setSizeListener(detailsPresenter::onSizeChanged);
        productBottomView.setSizeTableListener(v ->{ detailsPresenter.onShowSizeTableClick();
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getContext().getString(R.string.product_details_size_table));
         });
        imageCloseFullScreen.setOnClickListener(v -> detailsPresenter.onCloseFullScreenClick());
        // The snap listener reports the newly snapped image index. It moves the page indicator and
        // logs a swipe event for each change.
        scrollListener.positionChangeListener = pos -> onImagePositionChanged(pos);
        imagesRv.addOnScrollListener(scrollListener);
    }

    private void onImagePositionChanged(int position) {
        viewPagerIndicator.updateSelectedItem(position);
        analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.SWIPE, getContext().getString(R.string.product_details_next_photo));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detailsPresenter.detachView();
        // This removal balances the addOnScrollListener in setupListeners, so repeated
        // attach/detach cycles do not stack duplicate listeners.
        imagesRv.removeOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The parent handling still runs, but returning false always leaves the event unconsumed
        // by this view.
        super.onTouchEvent(e);
        return false;
    }

    @Override
    public void showProductPictures(List<ImageModel> imageUrls) {
        this.productImageList = imageUrls;
        // Passing this as the interaction listener routes double taps and video clicks on any
        // image back to onPhotoDoubleTap and onVideoPlayClick. The same list also sizes the page
        // indicator.
        imagesRecyclerAdapter.setImageUrls(imageUrls, this);
        viewPagerIndicator.setupWithImageModels(imageUrls);
    }

    @Override
    public void onPhotoDoubleTap(ImageModel imageModel) {
        // Only entering full screen is triggered here. Leaving it goes through
        // closeImageFullScreen, which the presenter calls after the close button is clicked.
        updateViewsToFullScreen(true);
        imagesRecyclerAdapter.notifyDataSetChanged();
        analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getContext().getString(R.string.product_details_zoom));
    }

    /**
     * With fullScreen true, the bottom panel and image container become GONE and the close button
     * becomes VISIBLE; false reverses all three. The container and close button slide toward or
     * from the end edge, and the bottom panel uses Slide's default edge.
     */
    private void updateViewsToFullScreen(boolean fullScreen) {
        int visibility = fullScreen ? View.GONE : View.VISIBLE;

        TransitionSet transitionSet = new TransitionSet();

        Slide slideOut = new Slide(Gravity.END);
        slideOut.addTarget(imageContainer);
        slideOut.addTarget(imageCloseFullScreen);
        transitionSet.addTransition(slideOut);

        Slide slideOutBottom = new Slide();
        slideOutBottom.addTarget(productBottomView);
        transitionSet.addTransition(slideOutBottom);

        // beginDelayedTransition has to come before the visibility changes, so the transition
        // captures the old state and animates the difference.
        TransitionManager.beginDelayedTransition(this, transitionSet);
        productBottomView.setVisibility(visibility);
        imageContainer.setVisibility(visibility);
        imageCloseFullScreen.setVisibility(fullScreen ? View.VISIBLE : View.GONE);

        // The listener receives !fullScreen, so true means the normal panels are showing again.
        if (listener != null) {
            listener.visibilityChanged(!fullScreen);
        }

        // The zoom flag and full rebind run 50 ms later on a Handler tied to the calling thread's
        // looper, so this method must be called on a looper thread such as the UI thread.
        new Handler().postDelayed(() ->{
                imagesRecyclerAdapter.setZoomEnabled(fullScreen);
                imagesRecyclerAdapter.notifyDataSetChanged();
        }, 50);
    }

    @Override
    public void onVideoPlayClick(ImageModel clickedImageModel) {
        Bundle bundle = new Bundle();
        bundle.putString("videoUrlKey", clickedImageModel.getVideoUrl());
        analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK, getContext().getString(R.string.product_details_video));
        // The video URL travels in the bundle under "videoUrlKey". Unlike showClosetView, there is
        // no null check here, so the communication listener must be set before a video is clicked.
        fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCTS_DETAILS_VIDEO, bundle);
    }

    @Override
    public void showProductDetails(ProductModel model) {
        // A null model skips the favourite state but is still passed on to the bottom panel.
        if (model != null) {
            imageFavorite.setSelected(model.isFavourite());
        }
        productBottomView.withProductModel(model);
    }

    @Override
    public void showClosetView() {
        if (null != fragmentCommunicationListener) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_CLOSET, null);
        }
    }

    @Override
    public void showBrandName(String brandName) {
        productBottomView.showBrandName(brandName);
    }

    @Override
    public void shareContent(String content) {
        // Null content does nothing. Otherwise the text is offered to any app that handles a
        // plain-text ACTION_SEND.
        if (content != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            sendIntent.setType("text/plain");
            getContext().startActivity(sendIntent);
        }
    }

    @Override
    public void showColors(List<ColorViewModel> colors) {
        productBottomView.setColorsShown(colors);
    }

    @Override
    public void showSizeList(List<SizeViewModel> sizes) {
        productBottomView.showSizes(sizes);
    }


    @Override
    public void showPopupWithSizes(List<FilterModel> filterModelList, @StringRes int title) {
        // The bottom panel's visibility listener hears onHidden before the popup is filled and
        // shown.
        if (null != bottomListener) {
            bottomListener.onHidden();
        }
        // A new adapter is built on every call. The size ordinal of FiltersChoice serves as the
        // filter type id here and in the popup setup calls below.
        sizesAdapter = new FilterListAdapter(filterModelList, FiltersChoice.size.ordinal());
        sizesAdapter.setFiltersListener(filtersListener);
        filtersPopup.setListLayoutManager();
        filtersPopup.setListener(filtersListener);
        filtersPopup.setAdapterWithItemDecoration(sizesAdapter);
        filtersPopup.createSelectedFilterList(filterModelList);
        filtersPopup.setupRecyclerHeight(FiltersChoice.size.ordinal());
        filtersPopup.setPopupTitle(getResources().getString(title));
        filtersPopup.setupChosenElement(FiltersChoice.size.ordinal());
        filtersPopup.showNoMeasured();
    }

    /**
     * This only flips the button's local selected state. It never asks the presenter, so it relies
     * on the presenter calling it after a favourite change.
     */
    @Override
    public void changeFavouriteSelection() {
        imageFavorite.setSelected(!imageFavorite.isSelected());
    }

    @Override
    public void hidePopup() {
        AnimationUtils.fadeOutView(filtersPopup, 300);
    }

    @Override
    public void closeImageFullScreen() {
        updateViewsToFullScreen(false);
    }

    public void setComponent(AnswearActivityComponent component) {
        this.component = component;
    }

    /**
     * Events from the size popup and its adapter both land here.
     */
    private FiltersListener filtersListener = new FilterListenerAdapter() {
        @Override
        public void onFiltersChosen(List<FilterModel> filterModels, int type) {
            // The type argument is ignored. The chosen sizes are sent together with whether the
            // favourite button is currently selected.
            detailsPresenter.onAddToClosetClick(filterModels, imageFavorite.isSelected());
        }

        @Override
        public void onClose() {
            detailsPresenter.onCancelPopupClick();
        }

        @Override
        public void onSingleSelectionChanged(FilterModel filterModel) {
            filtersPopup.updateSelectedItemsList(filterModel);
        }
    };

    /**
     * The reload runs when the product or variant differs from the current one, or when
     * keepProductVariant is true. Example: current ids (10, 5), then a call with (10, 5, false, …)
     * does nothing, while (10, 5, true, …) reloads.
     */
    public void setProductId(int productId, int productVariantId, boolean keepProductVariant, boolean withAnimation, boolean shouldShowSelectedSize) {
        // On reload the bottom panel collapses to none, with or without animation, and the images
        // return to the first page.
        if (this.productId != productId || this.defaultVariantId != productVariantId || keepProductVariant) {
            if (withAnimation) {
                productBottomView.setViewType(BottomDetailViewType.none);
            } else {
                productBottomView.setViewTypeWithoutAnimation(BottomDetailViewType.none);
            }
            this.productId = productId;
            this.defaultVariantId = productVariantId;
            this.shouldShowSelectedSize = shouldShowSelectedSize;
            viewPagerIndicator.updateSelectedItem(0);
            imagesRv.scrollToPosition(0);
            // The presenter is null before the first attach. In that case the ids are only stored,
            // and onAttachedToWindow issues the request.
            if (null != detailsPresenter) {
                detailsPresenter.onViewReadyWithProductId(productId, productVariantId, shouldShowSelectedSize);
            }
        }
    }

    public void setOpenedDetailsSource(int openedDetailsSource) {
        this.openedDetailsSource = openedDetailsSource;
    }
    /**
     * Toggles a bottom panel section. Asking for the type already shown closes it, so if sizes are
     * open, requesting sizes gives none, and requesting colours switches to colours. The resulting
     * type is returned.
     */
    public BottomDetailViewType onDetailViewTypeChanged(BottomDetailViewType type) {
        BottomDetailViewType newType;
        if (productBottomView.getViewType() == type) {
            newType = BottomDetailViewType.none;
        } else {
            newType = type;
        }
        productBottomView.setViewType(newType);

        return newType;
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlertView(String message, boolean isError) {
        CustomizableSnackbar.showAlertFromContext(getContext(), message, isError);
    }

    @Override
    public void showDashboardWithClearUserData() {
        // App components are reset before the dashboard starts, passing true to its starting
        // intent.
        AnswearApp.get(getContext()).resetComponents();
        getContext().startActivity(DashboardActivity.getStartingIntent(getContext(), true));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercept, so touches always reach the child views.
        return false;
    }

    @Override
    public void displayTechnicalBreakView(String technicalBreakMessage) { }

    @Override
    public void displayUpdateRequiredView(String title, String description) { }

    /**
     * The same listener is kept here for the size popup and also handed to the bottom panel.
     */
    public void setDetailVisibilityListener(BottomDetailsVisibilityChangeListener listener) {
        this.bottomListener = listener;
        productBottomView.setListener(listener);
    }


    /**
     * This overload takes the listener told about full-screen changes in updateViewsToFullScreen.
     */
    public void setDetailVisibilityListener(OtherDetailsVisibilityListener listener) {
        this.listener = listener;
    }

    public void setFragmentCommunicationListener(FragmentCommunicationListener fragmentCommunicationListener) {
        this.fragmentCommunicationListener = fragmentCommunicationListener;
    }

    public void onItemShown() {
        detailsPresenter.onItemShown();
    }

    @Override
    public void showSizeTableDialog(int categoryId) {
        SizeTableDialogFragment sizeTableDialogFragment= SizeTableDialogFragment.newInstance(categoryId);
        sizeTableDialogFragment.setHowToFitBtnListener(v ->
                analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK,
                        getContext().getString(R.string.product_details_size_table_how_measure)));
        // Uses the manager from setFragmentManager, which must be set by now.
        showDialog(fragmentManager, sizeTableDialogFragment);
    }

    @Override
    public void hideSizeTable() {
        productBottomView.setShouldHideSizeTableButton(true);
    }

    /**
     * Any fragment already tagged "dialog" is removed in the same transaction, so only one such
     * dialog shows at a time. Adding to the back stack lets Back dismiss it.
     */
    private void showDialog(FragmentManager fragmentManager, DialogFragment dialog) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // show(ft, tag) adds the dialog under the "dialog" tag and commits the transaction.
        dialog.show(ft, "dialog");
    }

    @Override
    public void sendProductShownInfo(ProductDetailModel details) {
        analyticsUtils.sendScreenInfoWithProduct(getContext(), getContext().getString(getProperScreenNameRes()), detailsPresenter.isUserLoggedIn(), detailsPresenter.getUserId(), details);
    }

    /**
     * Matches the stored source against DetailsSource ordinals. PRODUCT_LIST and CLOSET get their
     * own screen names, and any other value falls back to the basket screen name.
     */
    private @StringRes int getProperScreenNameRes() {
        if (openedDetailsSource == ProductDetailsContainerFragment.DetailsSource.PRODUCT_LIST.ordinal()){
            return R.string.product_details_screen_name;
        } else if (openedDetailsSource == ProductDetailsContainerFragment.DetailsSource.CLOSET.ordinal()){
            return R.string.product_details_from_closet_screen_name;
        }
        return R.string.product_details_from_basket_screen_name;
    }

    @Override
    public AnswearPreferences getAnswearSharedPreferences() {
        return preferences;
    }


    /**
     * onHidden is called just before the size popup opens, and the same listener is passed to the
     * bottom panel.
     */
    public interface BottomDetailsVisibilityChangeListener {
        void onHidden();
    }

    /**
     * The Boolean is true when leaving full screen and the normal panels return, and false when
     * entering it.
     */
    public interface OtherDetailsVisibilityListener {
        void visibilityChanged(Boolean isNormalVisible);
    }
}
