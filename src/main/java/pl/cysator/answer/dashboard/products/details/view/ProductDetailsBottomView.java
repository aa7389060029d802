/*
 * A FrameLayout bottom panel for a product that inflates its own layout, binds its views, and
 * switches between four modes (none, info, colors, size) by swapping one child into the scroll
 * area and toggling the header, separators and links. The owner supplies the fragment manager,
 * analytics helper and visibility listener, which the click handlers call into. withProductModel
 * fills the name, short description and price, while color and size content goes to the child
 * ColorView and SizeView. onMeasure caps the panel's height at the value given to setMaxHeight.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.products.model.SizeViewModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.views.ColorView;
import pl.cysator.answer.dashboard.views.ColorViewModel;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;
import pl.cysator.answer.views.PriceView;

public class ProductDetailsBottomView extends FrameLayout {

    public static final String TAG = "ProductDetailsBottomView";

    @BindView(R.id.text_product_name)
    TextView textProductName;

    @BindView(R.id.text_brand_name)
    TextView textBrandName;

    @BindView(R.id.price_view)
    PriceView priceView;

    @BindView(R.id.text_size_table)
    TextView textSizeTable;

    @BindView(R.id.header_container)
    LinearLayout headerContainer;

    @BindView(R.id.scroll_details)
    ScrollView scrollDetails;

    @BindView(R.id.long_description_tv)
    TextView openLongDescriptionTv;

    @BindView(R.id.text_buyer_guide)
    TextView textBuyerGuide;

    @BindView(R.id.text_detail_title)
    TextView textDetailTitle;

    @BindView(R.id.image_close)
    ImageView imageClose;

    @BindView(R.id.product_content_container)
    ViewGroup productContentContainer;

    @BindViews({R.id.separator1, R.id.separator2, R.id.separator3, R.id.separator4})
    List<View> separators;

    /**
     * Current panel mode; it starts null, so the first setViewType call with a non-null value
     * passes the equality check.
     */
    private BottomDetailViewType viewType;
    private ProductDetailsView.BottomDetailsVisibilityChangeListener listener;

    private FragmentManager fragmentManager;
    private AnalyticsUtils analyticsUtils;

    private ProductModel productModel;
    private List<ColorViewModel> colorAttributes;

    /**
     * Height cap in pixels used by onMeasure; stays 0 until setMaxHeight is called.
     */
    private int maxHeight;
    private boolean shouldHideSizeTableButton = false;

    /**
     * Content pieces created once in the constructor and moved in and out of scrollDetails as the
     * mode changes; a view can sit under only one parent at a time.
     */
    View productInfo;
    ColorView colorInfoContainer;
    SizeView sizeInfoContainer;
    TextView textProductDescription;

    public ProductDetailsBottomView(final Context context) {
        this(context, null);
    }

    public ProductDetailsBottomView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root must come first, because ButterKnife.bind looks up the panel's
     * views among the children just added. productInfo is inflated against scrollDetails only to
     * get its layout params and is not attached. The color and size containers share one params
     * object with a medium top margin. setupListeners runs last because it uses the bound views.
     */
    public ProductDetailsBottomView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_product_detail_bottom_panel, this);

        ButterKnife.bind(this);

        productInfo = LayoutInflater.from(context).inflate(R.layout.view_product_info, scrollDetails, false);
        colorInfoContainer = new ColorView(context);
        LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) getContext().getResources().getDimension(R.dimen.margin_medium);
        colorInfoContainer.setLayoutParams(params);
        sizeInfoContainer = new SizeView(context);
        sizeInfoContainer.setLayoutParams(params);
        textProductDescription = (TextView) ButterKnife.findById(productInfo, R.id.text_description);
        setupListeners();
    }

    private void setupListeners() {
        // Closing animates to the none mode and then notifies the listener, so setListener must
        // have been called before close can be tapped.
        imageClose.setOnClickListener(v -> {
            setViewType(BottomDetailViewType.none);
            listener.onHidden();
        });

        // Does nothing until withProductModel has supplied a model; after that it opens the long
        // description dialog and logs the click.
        openLongDescriptionTv.setOnClickListener(v -> {
            if (productModel != null) {
                final ProductDescriptionFragment fragment = ProductDescriptionFragment.newInstance(productModel.getDescLong(),
                        productModel.getCodeFrontend(), productModel.getCodeProducent());
                showDialog(fragmentManager, fragment);
                analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK,
                        getContext().getString(R.string.product_details_info_long_description));
            }
        });

        textBuyerGuide.setOnClickListener(v -> {
            analyticsUtils.sendEvent("Product Details", AnalyticsEventActions.CLICK,
                    getContext().getString(R.string.product_details_info_guide));
            displayBuyerGuide();
        });
    }

    private void displayBuyerGuide() {
        Intent intent = new Intent(getContext(), ArticlesActivity.class);
        intent.putExtra("article key", "mapi-buyers-guide");
        getContext().startActivity(intent);
    }

    public void setFragmentManager(FragmentManager fragmentManaje) {
        this.fragmentManager = fragmentManaje;
    }

    public void setAnalyticsUtils(AnalyticsUtils analyticsUtils) {
        this.analyticsUtils = analyticsUtils;
    }

    /**
     * Any fragment already shown under the same tag is removed in the same transaction, so this
     * panel has at most one such dialog open. Adding to the back stack lets back navigation
     * dismiss it, and show commits the transaction.
     */
    private void showDialog(FragmentManager fragmentManager, DialogFragment fragment) {
        String tag = "dialog";
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        fragment.show(ft, tag);
    }

    /**
     * Empties the scroll area and hides the separators, header, buyer guide link and long
     * description link, leaving only the main product content visible; the size table button is
     * left as it was.
     */
    private void showNone() {
        ButterKnife.apply(separators, (view, index) -> view.setVisibility(GONE));
        scrollDetails.removeAllViews();
        setViewsVisibility(GONE, textBuyerGuide, headerContainer, scrollDetails, openLongDescriptionTv);
        productContentContainer.setVisibility(VISIBLE);
    }

    private void showInfo() {
        scrollDetails.removeAllViews();
        // addView throws if the view already has a parent, so any previous parent is detached
        // first.
        checkForParent(productInfo);
        scrollDetails.addView(productInfo);
        setViewsVisibility(VISIBLE, headerContainer, productContentContainer, scrollDetails, textBuyerGuide, openLongDescriptionTv);
        ButterKnife.apply(separators, (view, index) -> view.setVisibility(VISIBLE));
        textSizeTable.setVisibility(GONE);
        textDetailTitle.setText(R.string.info_title);
    }

    private void showColors() {
        scrollDetails.removeAllViews();
        // The colors and size modes hide only separator2 and keep the other three visible.
        hideSecondSeparator();
        checkForParent(colorInfoContainer);
        scrollDetails.addView(colorInfoContainer);
        textDetailTitle.setText(R.string.color_title);
        setViewsVisibility(VISIBLE, headerContainer, scrollDetails);
        setViewsVisibility(GONE, productContentContainer, textSizeTable, textBuyerGuide, openLongDescriptionTv);
    }

    private void showSize() {
        scrollDetails.removeAllViews();
        hideSecondSeparator();
        checkForParent(sizeInfoContainer);
        scrollDetails.addView(sizeInfoContainer);
        textDetailTitle.setText(R.string.size_title);
        setViewsVisibility(VISIBLE, headerContainer, scrollDetails);
        // The button reappears only when the hide flag is false; otherwise it stays GONE, as set
        // by setShouldHideSizeTableButton or by an earlier mode.
        if (!shouldHideSizeTableButton) {
            textSizeTable.setVisibility(VISIBLE);
        }
        setViewsVisibility(GONE, productContentContainer, textBuyerGuide, openLongDescriptionTv);
    }

    private void setViewsVisibility(int visibility, View... views) {
        ButterKnife.apply(views, (view, index) -> view.setVisibility(visibility));
    }

    private void checkForParent(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Index 1 is separator2 because the binder lists the separators in order, so indexes 0, 2 and
     * 3 become VISIBLE.
     */
    private void hideSecondSeparator() {
        ButterKnife.apply(separators, (view, index) -> view.setVisibility(index == 1 ? GONE : VISIBLE));
    }

    public void setListener(ProductDetailsView.BottomDetailsVisibilityChangeListener listener) {
        this.listener = listener;
    }

    public BottomDetailViewType getViewType() {
        return viewType;
    }

    /**
     * Stores the type and renders the none layout with no transition; passing the current value
     * returns early.
     */
    public void setViewTypeWithoutAnimation(BottomDetailViewType viewType) {
        if (this.viewType == viewType) {
            return;
        }
        this.viewType = viewType;
        showNone();
    }

    /**
     * The transition begins before any visibility changes so it records the starting layout, then
     * animates bounds and fading together. Passing null after a non-null type reaches the switch
     * and throws NullPointerException.
     */
    public void setViewType(BottomDetailViewType viewType) {
        if (this.viewType == viewType) {
            return;
        }
        this.viewType = viewType;

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade());
        TransitionManager.beginDelayedTransition(this, transitionSet);

        switch (viewType) {
            case none:
                showNone();
                break;
            case info:
                showInfo();
                break;
            case colors:
                showColors();
                break;
            case size:
                showSize();
                break;
        }
    }

    /**
     * The model must be non-null and is kept for the long description click. The sale price is set
     * only when the product is on sale, after the regular price has been given the sale state.
     */
    public void withProductModel(ProductModel productModel) {
        this.productModel = productModel;
        TransitionManager.beginDelayedTransition(this, new Fade());
        textProductDescription.setText(productModel.getDescShort());
        textProductName.setText(productModel.getName());
        priceView.setupRegularPrice(productModel.getRegularPrice(), productModel.isOnSale());
        if (productModel.isOnSale()) {
            priceView.setupSalePrice(productModel.getSalePrice());
        }
    }

    public void showBrandName(String brandName) {
        textBrandName.setText(brandName);
    }

    public void setMaxHeight(final int height) {
        maxHeight = height;
        requestLayout();
    }

    /**
     * Existing color children are removed before the new list is handed to the ColorView.
     */
    public void setColorsShown(List<ColorViewModel> colorAttributes) {
        this.colorAttributes = colorAttributes;
        colorInfoContainer.removeAllViews();
        colorInfoContainer.setColorList(colorAttributes);
    }

    public void showSizes(List<SizeViewModel> sizeList) {
        sizeInfoContainer.showSizes(sizeList);
    }

    public void setSizeListener(SizeView.SizeClickListener listener) {
        sizeInfoContainer.setListener(listener);
    }

    public void setColorListener(ColorView.ColorClickListener listener) {
        colorInfoContainer.setColorClickListener(listener);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The parent's height spec is replaced by an AT_MOST cap of maxHeight. With maxHeight 600
        // the panel measures between 0 and 600 pixels tall, however much room the parent offers,
        // and before setMaxHeight it is capped at 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    public void setSizeTableListener(OnClickListener listener) {
        textSizeTable.setOnClickListener(listener);
    }

    /**
     * The button is hidden at once whatever the argument; the flag only decides whether a later
     * showSize brings it back.
     */
    public void setShouldHideSizeTableButton(boolean shouldHideSizeTableButton) {
        textSizeTable.setVisibility(GONE);
        this.shouldHideSizeTableButton = shouldHideSizeTableButton;
    }
}
