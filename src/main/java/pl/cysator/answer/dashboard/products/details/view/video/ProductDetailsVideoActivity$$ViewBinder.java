/*
 * Looks up the video view and the close image for a ProductDetailsVideoActivity and stores them in
 * its package-visible fields. bind hands the work to InnerUnbinder, whose constructor does both
 * lookups, so the fields are filled as soon as bind returns. unbind nulls both fields and then
 * drops its own target reference.
 */
package pl.cysator.answer.dashboard.products.details.view.video;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import pl.cysator.answer.R;

// Generated code from Butter Knife. Do not modify!
public class ProductDetailsVideoActivity$$ViewBinder<T extends pl.cysator.answer.dashboard.products.details.view.video.ProductDetailsVideoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.products.details.view.video.ProductDetailsVideoActivity> implements Unbinder {
        protected T target;


        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;


            // The quoted field name goes into the error that a required lookup raises when the
            // view is absent or has another type.
            target.productVideoView = finder.findRequiredViewAsType(source, R.id.product_video_view, "field 'productVideoView'", VideoView.class);
            target.closeIv = finder.findRequiredViewAsType(source, R.id.image_close_full_screen, "field 'closeIv'", ImageView.class);
        }

        @Override
        public void unbind() {
            // target is nulled at the end of the first unbind, so calling unbind a second time
            // fails here instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.productVideoView = null;
            target.closeIv = null;

            target = null;
        }
    }
}
