/*
 * A frame layout that shows one ordered product: it inflates its own layout, binds the child
 * views, then fills them from a ProductOverviewModel. withProductModel sets price, count, size and
 * color, name, image and brand, and shows or hides the remove button. setSeparatorVisibility is a
 * separate call for whoever arranges these rows. withProductModel depends on the binding done in
 * the constructor, so the fields are set before any call can reach it.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.LoadingImageViewTarget;
import pl.cysator.answer.views.PriceView;

public class ProductOverView extends FrameLayout {
    public static final String TAG = ProductOverView.class.getSimpleName();
    /**
     * Joins size and color with a slash, e.g. size "M" and color "Black" give "M / Black".
     */
    private static final String SIZE_COLOR_FORMAT = "%s / %s";
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.text_products_count)
    TextView textProductsCount;
    @BindView(R.id.size_color_label)
    TextView sizeColorLabel;
    @BindView(R.id.product_image)
    LoadingImageView productImage;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.image_percent_layout)
    PercentRelativeLayout imagePercentLayout;
    @BindView(R.id.edit_container)
    LinearLayout editContainer;
    @BindView(R.id.remove_button)
    ImageView removeButton;
    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.data_container)
    RelativeLayout dataContainer;

    public ProductOverView(Context context) {
        this(context, null);
    }

    public ProductOverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, since binding looks the child views up in this
        // view's hierarchy; reversed, the required lookups would fail.
        inflate(context, R.layout.view_product_overview, this);
        ButterKnife.bind(this);
    }

    public void withProductModel(ProductOverviewModel productModel) {
        priceView.setupRegularPrice(productModel.getPrice(), false);
        // The count fills a placeholder in a formatted string resource, so the surrounding wording
        // comes from resources, e.g. a count of 3 is inserted into that text.
        textProductsCount.setText(getContext()
                .getString(R.string.order_details_products_count, productModel.getCount()));
        sizeColorLabel.setText(String.format(Locale.getDefault(), SIZE_COLOR_FORMAT, productModel.getSize(), productModel.getColor()));
        productName.setText(productModel.getName());

        // The image loads asynchronously into a LoadingImageViewTarget wrapping productImage; a
        // failed load shows the photo-unavailable drawable, and a successful one fades in with a
        // cross-fade.
        Glide.with(getContext())
                .load(productModel.getUrl())
                .error(R.drawable.img_product_details_photo_unavailable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new LoadingImageViewTarget(productImage));

        // A null or empty brand hides the label with GONE so it takes no space; a later model with
        // a brand makes it visible again, which matters when the same view is filled more than
        // once.
        if (!TextUtils.isEmpty(productModel.getBrand())) {
            brandName.setText(productModel.getBrand());
            brandName.setVisibility(VISIBLE);
        } else {
            brandName.setVisibility(GONE);
        }
        // GONE rather than INVISIBLE, so a row without the button leaves no gap.
        removeButton.setVisibility(productModel.canBeRemoved() ? VISIBLE : GONE);

    }

    public void setSeparatorVisibility(boolean visible) {
        // INVISIBLE keeps the separator's space, so the row keeps the same height whether or not
        // the line shows.
        separator.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

}
