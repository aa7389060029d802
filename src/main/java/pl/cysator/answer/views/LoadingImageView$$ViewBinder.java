/*
 * Binds LoadingImageView's image, loading indicator and video container by view id and nulls them
 * again on unbind. bind delegates to InnerUnbinder, which resolves all three views in its
 * constructor.
 */
package pl.cysator.answer.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class LoadingImageView$$ViewBinder<T extends LoadingImageView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Stores the target so unbind can clear its fields. Afterwards the field is null, which marks
   * the bindings as gone.
   */
  protected static class InnerUnbinder<T extends LoadingImageView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // All three views are required, so view_image_loading must define these ids with these
      // types, including the LoadingView.
      target.imageContent = finder.findRequiredViewAsType(source, R.id.image_content, "field 'imageContent'", ImageView.class);
      target.viewLoading = finder.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", LoadingView.class);
      target.videoContainer = finder.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageContent = null;
      target.viewLoading = null;
      target.videoContainer = null;

      this.target = null;
    }
  }
}
