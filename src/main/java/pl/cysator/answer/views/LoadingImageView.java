/*
 * A layout that serves as a Picasso Target, switching between a loading indicator and the image as
 * a load progresses, plus a toggle for a video marker. Picasso calls onPrepareLoad when a load
 * starts and then either onBitmapLoaded or onBitmapFailed. Each callback shows or hides the bound
 * views accordingly.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import pl.cysator.answer.R;
import pl.cysator.answer.common.animation.AnimationUtils;

public class LoadingImageView extends LinearLayout implements Target {

    public static final String TAG = "LoadingImageView";

    @BindView(R.id.image_content)
    ImageView imageContent;
    @BindView(R.id.view_loading)
    public LoadingView viewLoading;
    @BindView(R.id.video_container)
    public RelativeLayout videoContainer;

    public LoadingImageView(final Context context) {
        this(context, null);
    }

    public LoadingImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_image_loading, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the bitmap, passes the image to AnimationUtils.fadeInView for 300 ms, then hides the
     * loader.
     */
    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        imageContent.setImageBitmap(bitmap);
        AnimationUtils.fadeInView(imageContent, 300);
        viewLoading.setVisibility(GONE);
    }

    /**
     * The loader is hidden on every failure, but the image view changes only when Picasso supplies
     * an error drawable.
     */
    @Override
    public void onBitmapFailed(final Drawable errorDrawable) {
        viewLoading.setVisibility(GONE);
        // Without an error drawable, the image view keeps whatever visibility and content it had,
        // which is GONE after onPrepareLoad.
        if (errorDrawable != null) {
            imageContent.setImageDrawable(errorDrawable);
            AnimationUtils.fadeInView(imageContent, 300);
        }
    }

    /**
     * Ignores the placeholder drawable; the loading indicator is shown instead while the image
     * view is hidden.
     */
    @Override
    public void onPrepareLoad(final Drawable placeHolderDrawable) {
        imageContent.setVisibility(GONE);
        viewLoading.setVisibility(VISIBLE);
    }

    public ImageView getImageContent() {
        return imageContent;
    }

    public void setVideoSignVisibility(final boolean visible) {
        videoContainer.setVisibility(visible ? VISIBLE : GONE);
    }

}
