/*
 * Binds LoadingView's two child views by resource id and releases them again. bind creates an
 * InnerUnbinder whose constructor looks up each view in source and assigns it to the target's
 * package-private fields. unbind clears those fields and the held target, so a second unbind call
 * throws IllegalStateException.
 */
package pl.cysator.answer.views;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class LoadingView$$ViewBinder<T extends LoadingView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoadingView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name goes into the error message when a required view is absent or has
      // another type.
      target.viewDotsLoading = finder.findRequiredViewAsType(source, R.id.view_dots_loading, "field 'viewDotsLoading'", LoadingDotsView.class);
      target.loadingLogo = finder.findRequiredViewAsType(source, R.id.loading_logo, "field 'loadingLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewDotsLoading = null;
      target.loadingLogo = null;

      this.target = null;
    }
  }
}
