/*
 * Binds the fragment's tiles RecyclerView from its layout and clears it again on unbind. bind
 * returns an InnerUnbinder that performs the lookup in its constructor and keeps the target until
 * unbind is called.
 */
package pl.cysator.answer.dashboard.tiles.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class DashboardTilesFragment$$ViewBinder<T extends DashboardTilesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardTilesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup: ButterKnife throws if the layout has no view with this id or if that
      // view is not a RecyclerView.
      target.recyclerTilesDashboard = finder.findRequiredViewAsType(source, R.id.recycler_tiles_dashboard, "field 'recyclerTilesDashboard'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first call nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerTilesDashboard = null;

      this.target = null;
    }
  }
}
