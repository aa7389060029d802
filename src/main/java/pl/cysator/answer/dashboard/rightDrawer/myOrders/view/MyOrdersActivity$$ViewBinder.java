/*
 * Fills the four view fields of a MyOrdersActivity from its layout and clears them again. bind
 * returns an InnerUnbinder whose constructor does the lookups, so the views are attached as soon
 * as bind returns, and unbind may run only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class MyOrdersActivity$$ViewBinder<T extends MyOrdersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyOrdersActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
     * with the quoted field name in its message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recyclerOrders = finder.findRequiredViewAsType(source, R.id.recycler_orders, "field 'recyclerOrders'", RecyclerView.class);
      target.noOrdersTv = finder.findRequiredViewAsType(source, R.id.no_orders_history_tv, "field 'noOrdersTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks a second unbind, which is rejected instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.logoToolbar = null;
      target.toolbar = null;
      target.recyclerOrders = null;
      target.noOrdersTv = null;

      this.target = null;
    }
  }
}
