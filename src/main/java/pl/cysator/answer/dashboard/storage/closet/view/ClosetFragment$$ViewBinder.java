/*
 * Binds the closet screen's views into a ClosetFragment's fields and later clears them. bind
 * creates an InnerUnbinder whose constructor looks up each view in the source by resource id and
 * assigns it to the target field. The returned Unbinder's unbind nulls the same eleven fields.
 * Calls must go bind first, then at most one unbind per binding.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingDotsView;

@SuppressWarnings("ALL")
public class ClosetFragment$$ViewBinder<T extends pl.cysator.answer.dashboard.storage.closet.view.ClosetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.storage.closet.view.ClosetFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks the binding as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups throw if the id is absent from the source, naming the field from the
      // description string; the typed variant also checks the view's class.
      target.emptyClosetContainer = finder.findRequiredViewAsType(source, R.id.empty_closet_container, "field 'emptyClosetContainer'", LinearLayout.class);
      target.notLoggedUserContainer = finder.findRequiredViewAsType(source, R.id.not_logged_container, "field 'notLoggedUserContainer'", LinearLayout.class);
      target.logInButton = finder.findRequiredViewAsType(source, R.id.log_in_btn, "field 'logInButton'", Button.class);
      target.registerButton = finder.findRequiredViewAsType(source, R.id.register_btn, "field 'registerButton'", Button.class);
      target.closetProductsContainer = finder.findRequiredViewAsType(source, R.id.closet_products_container, "field 'closetProductsContainer'", RelativeLayout.class);
      target.closetRecycler = finder.findRequiredViewAsType(source, R.id.products_recycler, "field 'closetRecycler'", RecyclerView.class);
      target.closetItemsCountLabel = finder.findRequiredViewAsType(source, R.id.items_count_label, "field 'closetItemsCountLabel'", TextView.class);
      target.sortIcon = finder.findRequiredViewAsType(source, R.id.sort_icon, "field 'sortIcon'", ImageView.class);
      target.sortingRecycler = finder.findRequiredViewAsType(source, R.id.sorting_recycler, "field 'sortingRecycler'", RecyclerView.class);
      // loadingView is a plain View, so the untyped lookup is used with no class check.
      target.loadingView = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
      target.loadingDots = finder.findRequiredViewAsType(source, R.id.view_dots_loading, "field 'loadingDots'", LoadingDotsView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws instead of silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the fragment's references to these views; fragment code that runs after this, such
      // as the scroll listener, sees null.
      target.emptyClosetContainer = null;
      target.notLoggedUserContainer = null;
      target.logInButton = null;
      target.registerButton = null;
      target.closetProductsContainer = null;
      target.closetRecycler = null;
      target.closetItemsCountLabel = null;
      target.sortIcon = null;
      target.sortingRecycler = null;
      target.loadingView = null;
      target.loadingDots = null;

      // Clearing target last makes the guard above fire on any later call.
      this.target = null;
    }
  }
}
