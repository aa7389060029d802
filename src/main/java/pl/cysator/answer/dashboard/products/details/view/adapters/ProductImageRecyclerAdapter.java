/*
 * Feeds a list of ImageModel items into RecyclerView rows, each a LoadingImageView wrapped in a
 * ProductImageVH that loads the image and reports taps. The list and the listener arrive together
 * through setImageUrls, which redraws every row. The zoom flag is read on each bind and passed to
 * the holder.
 */
package pl.cysator.answer.dashboard.products.details.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.views.LoadingImageView;

public class ProductImageRecyclerAdapter extends RecyclerView.Adapter<ProductImageVH> {

    private List<ImageModel> imageUrls;
    private ProductImageInteractionListener photoInteractionListener;
    private LocalImageLoader localImageLoader;

    private boolean zoomEnabled = false;

    public ProductImageRecyclerAdapter(LocalImageLoader localImageLoader, List<ImageModel> imageUrls) {
        this.imageUrls = imageUrls;
        this.localImageLoader = localImageLoader;
    }

    public ProductImageRecyclerAdapter(LocalImageLoader localImageLoader) {
        this(localImageLoader, null);
    }

    @Override
    public ProductImageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of the item_product_image layout to be a LoadingImageView.
        LoadingImageView imageItem = (LoadingImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_image, parent, false);
        imageItem.getImageContent().setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ProductImageVH(imageItem, localImageLoader);
    }

    @Override
    public void onBindViewHolder(ProductImageVH holder, int position) {
        holder.bind(imageUrls.get(position), zoomEnabled);
        // The listener is reapplied on every bind, so a recycled holder picks up the one last
        // passed to setImageUrls.
        holder.setInteractionListener(photoInteractionListener);
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the one-argument constructor, gives zero rows rather than a
        // failure.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    public void setImageUrls(List<ImageModel> imageUrls,
                             ProductImageInteractionListener photoInteractionListener) {
        this.imageUrls = imageUrls;
        this.photoInteractionListener = photoInteractionListener;
        notifyDataSetChanged();
    }

    /**
     * Triggers no redraw, so rows already bound keep their old zoom mode until they are bound
     * again.
     */
    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }
}
