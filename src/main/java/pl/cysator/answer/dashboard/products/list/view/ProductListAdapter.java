/*
 * Feeds a RecyclerView with product rows built from a list of ProductModel. The caller sets the
 * column count before views are created, supplies the list through setProductsList, and registers
 * click and visibility callbacks. onBindViewHolder fills each ViewHolder from the model at its
 * position and reports the position to the ListObserver. It also routes row taps to the product
 * listener and heart taps to the favourite listener, each with the product id and default variant
 * id. Stable ids come from the product id.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.LoadingImageViewTarget;
import pl.cysator.answer.views.PriceView;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setProductsList replaces it; the list passed in is
     * kept by reference.
     */
    private List<ProductModel> productsList = new ArrayList<>();
    private Context context;
    private LocalImageLoader localImageLoader;
    private ProductClickListener onProductClickListener;
    private ListObserver listObserver;
    private FavouriteClickListener favouriteClickListener;
    /**
     * Read only in onCreateViewHolder; the default 0 selects the full-screen layout, and holders
     * already created keep their layout, so set it before the RecyclerView creates views.
     */
    private int columnNumber;

    public ProductListAdapter(Context context, LocalImageLoader localImageLoader) {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged by getItemId, which
        // relies on product ids being unique within the list.
        setHasStableIds(true);
        this.context = context;
        this.localImageLoader = localImageLoader;
    }

    public void setOnProductClickListener(ProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    public void setFavouriteClickListener(
        FavouriteClickListener favouriteClickListener) {
        this.favouriteClickListener = favouriteClickListener;
    }

    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Two columns use the tile layout, any other count the full-screen one
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
            columnNumber==2 ? R.layout.view_product_tile : R.layout.view_product_tile_full_screen,
            viewGroup,
            false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductListAdapter.ViewHolder viewHolder, int position) {
        ProductModel productModel = productsList.get(position);
        setupProduct(viewHolder, productModel);

        if(listObserver != null) {
            listObserver.onItemVisible(position);
        }

        // Listeners are set on every bind because holders are recycled; the lambdas capture this
        // position's model, so a tap reports the product now shown.
        viewHolder.itemView.setOnClickListener(view -> onProductClicked(productModel, position));
        viewHolder.favouriteSymbol.setOnClickListener(view -> onFavouriteClicked(productModel));
    }

    @Override
    public long getItemId(int position) {
        return productsList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    private void setupProduct(ViewHolder viewHolder, ProductModel productModel) {
        viewHolder.productNameTv.setText(productModel.getName());
        viewHolder.priceView.setupRegularPrice(productModel.getRegularPrice(),
            productModel.isOnSale());
        viewHolder.favouriteSymbol.setSelected(productModel.isFavourite());
        // The sale price is pushed only for products on sale; the regular price call already
        // receives the on-sale flag.
        if(productModel.isOnSale()) {
            viewHolder.priceView.setupSalePrice(productModel.getSalePrice());
        }
        // Glide loads the image URL into a LoadingImageViewTarget wrapping the placeholder,
        // skipping the memory cache, center-cropped with a cross-fade, and shows the unavailable
        // drawable on error.
        Glide.with(context)
            .load(productModel.getImageModel()
                .getUrl())
            .skipMemoryCache(true)
            .centerCrop()
            .error(R.drawable.img_product_list_photo_unavailable)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(new LoadingImageViewTarget(
                viewHolder.imagePlaceholder));
    }

    /**
     * Both click handlers do nothing when no listener is registered.
     */
    private void onProductClicked(ProductModel model, int position) {
        if(onProductClickListener != null) {
            onProductClickListener.onProductClicked(model.getId(), model.getDefaultVariantId());
        }
    }

    private void onFavouriteClicked(ProductModel model) {
        if (favouriteClickListener != null) {
            favouriteClickListener.onFavouriteClicked(model.getId(), model.getDefaultVariantId());
        }
    }

    /**
     * Replaces the whole list and redraws every row; no diff is computed.
     */
    public void setProductsList(List<ProductModel> productsList) {
        this.productsList = productsList;
        notifyDataSetChanged();
    }

    public void setListObserver(ListObserver listObserver) {
        this.listObserver = listObserver;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_placeholder)
        LoadingImageView imagePlaceholder;
        @BindView(R.id.product_name)
        TextView productNameTv;
        @BindView(R.id.price_view)
        PriceView priceView;
        @BindView(R.id.favourite_symbol)
        ImageView favouriteSymbol;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ProductClickListener {
        void onProductClicked(int productId, int defaultVariantId);
    }

    public interface FavouriteClickListener {
        void onFavouriteClicked(int productId, int defaultVariantId);
    }
}
