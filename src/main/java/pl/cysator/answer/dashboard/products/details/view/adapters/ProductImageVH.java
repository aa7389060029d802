/*
 * Binds one ImageModel into a LoadingImageView: it shows the video sign, loads the URL with Glide
 * into a LoadingImageViewTarget with a fallback drawable, and routes touches. In zoomable mode a
 * PhotoViewAttacher handles touches for pinch zoom. Otherwise a GestureDetector turns a double tap
 * on a photo into onPhotoDoubleTap, and a confirmed single tap on a video into onVideoPlayClick,
 * on the listener set by setInteractionListener.
 */
package pl.cysator.answer.dashboard.products.details.view.adapters;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.LoadingImageViewTarget;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ProductImageVH extends RecyclerView.ViewHolder {

    /**
     * Kept for the tap handlers, which run later and read the item bound last.
     */
    private ImageModel imageModel;

    private LoadingImageView loadingImageView;
    private LocalImageLoader localImageLoader;
    private ProductImageInteractionListener interactionListener;

    private PhotoViewAttacher photoViewAttacher;

    public ProductImageVH(LoadingImageView imageItem, LocalImageLoader localImageLoader) {
        super(imageItem);
        this.loadingImageView = imageItem;
        this.localImageLoader = localImageLoader;
    }

    private void onPhotoDoubleTap() {
        if (imageModel == null) return;
        if (imageModel.isVideo()) return;
        if (interactionListener != null) {
            interactionListener.onPhotoDoubleTap(imageModel);
        }
    }

    private void onPhotoSingleTap() {
        if (imageModel == null) return;
        if (!imageModel.isVideo()) return;
        if (interactionListener != null) {
            interactionListener.onVideoPlayClick(imageModel);
        }
    }

    /**
     * Expects a non-null imageModel, since isVideo is called on it before any check.
     */
    public void bind(ImageModel imageModel, boolean zoomable) {
        this.imageModel = imageModel;
        loadingImageView.setVideoSignVisibility(imageModel.isVideo());
        // One attacher per holder, created lazily and reused when the holder is recycled.
        if (photoViewAttacher == null) {
            photoViewAttacher = new PhotoViewAttacher(loadingImageView.getImageContent());
        }

        photoViewAttacher.setZoomable(zoomable);
        photoViewAttacher.setAllowParentInterceptOnEdge(zoomable);
        // Resets scale and scale type so a recycled holder does not carry over the previous item's
        // zoom.
        photoViewAttacher.setScale(1f);
        photoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Only one touch listener is active, either the attacher for zoom or the gesture detector
        // for taps, so taps reach the listener only when zoom is off.
        if (zoomable) {
            loadingImageView.getImageContent().setOnTouchListener(photoViewAttacher);
        } else {
            setupCustomGestureDetector(loadingImageView.getImageContent());
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(loadingImageView.getContext())
                .load(imageModel.getUrl())
                .centerCrop())
                .error(localImageLoader.loadDrawableFromResources(loadingImageView.getContext(),
                        R.drawable.img_product_details_photo_unavailable)))
                .into(new LoadingImageViewTarget(loadingImageView));
    }

    private void setupCustomGestureDetector(View imageView) {

        GestureDetector gestureDetector = new GestureDetector(loadingImageView.getContext(), new GestureDetector.SimpleOnGestureListener() {

            // Returning true claims the down event, so the detector keeps receiving the rest of
            // the gesture.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onPhotoDoubleTap();
                return true;
            }

            // Fires only after the double-tap timeout passes without a second tap, so a double tap
            // never also counts as a single tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onPhotoSingleTap();
                return true;
            }
        });

        imageView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    public void setInteractionListener(ProductImageInteractionListener photoInteractionListener) {
        this.interactionListener = photoInteractionListener;
    }
}
