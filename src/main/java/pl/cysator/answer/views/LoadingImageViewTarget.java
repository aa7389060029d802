/*
 * Glide target that draws loaded drawables into the image view returned by getImageContent() of a
 * LoadingImageView, and toggles that view's viewLoading overlay around the request. The overlay is
 * shown when loading starts and hidden again on failure or success. Each callback first lets
 * DrawableImageViewTarget put the placeholder, error or result drawable in place, then changes
 * visibility.
 */
package pl.cysator.answer.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class LoadingImageViewTarget extends DrawableImageViewTarget {

    /**
     * Kept so the callbacks can reach viewLoading; the superclass only holds the inner image view.
     */
    private LoadingImageView loadingImageView;

    public LoadingImageViewTarget(LoadingImageView loadingImageView) {
        super(loadingImageView.getImageContent());
        this.loadingImageView = loadingImageView;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        loadingImageView.viewLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        loadingImageView.viewLoading.setVisibility(View.GONE);
    }

    @Override
    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        loadingImageView.viewLoading.setVisibility(View.GONE);
    }
}
