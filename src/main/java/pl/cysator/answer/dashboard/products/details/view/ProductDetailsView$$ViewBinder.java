/*
 * Wires ProductDetailsView's ButterKnife-bound fields to views found by id in a given source, and
 * clears them again later. bind creates an InnerUnbinder. Its constructor does every lookup and
 * assignment at once and keeps the target. unbind nulls the same fields and drops the target, so
 * the bind/unbind pair works once per binder instance.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.FiltersListView;

public class ProductDetailsView$$ViewBinder<T extends ProductDetailsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens inside the InnerUnbinder constructor. The returned object is the
    // only handle for undoing it.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductDetailsView> implements Unbinder {
    protected T target;

    /**
     * Each lookup goes through the Finder in source. The quoted description is used only to name
     * the field in the error raised when a view is missing or has the wrong type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The assignment writes the target's fields directly, so every bound field in
      // ProductDetailsView must stay non-private.
      target.imagesRv = finder.findRequiredViewAsType(source, R.id.imagesRv, "field 'imagesRv'", RecyclerView.class);
      target.imageFavorite = finder.findRequiredViewAsType(source, R.id.image_favorite, "field 'imageFavorite'", ImageView.class);
      target.imageShare = finder.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
      target.imageContainer = finder.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ViewGroup.class);
      target.viewPagerIndicator = finder.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", ImagePagerIndicatorView.class);
      target.productBottomView = finder.findRequiredViewAsType(source, R.id.product_bottom_view, "field 'productBottomView'", ProductDetailsBottomView.class);
      target.filtersPopup = finder.findRequiredViewAsType(source, R.id.filter_items_popup, "field 'filtersPopup'", FiltersListView.class);
      target.imageCloseFullScreen = finder.findRequiredViewAsType(source, R.id.image_close_full_screen, "field 'imageCloseFullScreen'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails fast instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imagesRv = null;
      target.imageFavorite = null;
      target.imageShare = null;
      target.imageContainer = null;
      target.viewPagerIndicator = null;
      target.productBottomView = null;
      target.filtersPopup = null;
      target.imageCloseFullScreen = null;

      // Dropping the target reference is what makes any later unbind call hit the exception above.
      this.target = null;
    }
  }
}
