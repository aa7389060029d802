/*
 * Self-contained product tile that inflates the tile layout into itself and exposes setters for
 * the name, favourite state, image and prices. All three constructors chain to the last one. It
 * inflates the layout, binds the views and only then installs listeners, because the listener
 * needs favouriteSymbol to be bound. Tapping the heart just flips its selected state; no callback
 * leaves the view.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import pl.cysator.answer.R;
import pl.cysator.answer.views.PriceView;

public class ProductTileView extends RelativeLayout {


    @BindView(R.id.image_placeholder) ImageView imagePlaceholder;
    @BindView(R.id.product_name) TextView productNameTv;
    @BindView(R.id.price_view) PriceView priceView;
    @BindView(R.id.favourite_symbol) ImageView favouriteSymbol;

    private Context context;

    public ProductTileView(Context context) {
        this(context, null);
    }

    public ProductTileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.view_product_tile, this);
        // This must follow inflate, because binding looks up children that exist only after the
        // layout is added.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setupListeners();
    }

    private void setupListeners() {
        favouriteSymbol.setOnClickListener(v -> favouriteSymbol.setSelected(!favouriteSymbol.isSelected()));
    }

    public void setupProductName(String name) {
        productNameTv.setText(name);
    }

    public void setupFavourite(boolean isFavourite) {
        favouriteSymbol.setSelected(isFavourite);
    }

    public void setupImage(String imageUrl) {
        // Picasso loads the URL into the image view and shows the dashboard fallback drawable if
        // the load fails.
        Picasso.with(context).load(imageUrl)
            .error(R.drawable.img_dashboard_photo_unavailable)
            .into(imagePlaceholder);
    }

    public void setupRegularPrice(float price, boolean isSale) {
        priceView.setupRegularPrice(price, isSale);
    }

    public void setupCurrentPrice(float price) {
        priceView.setupSalePrice(price);
    }
}
