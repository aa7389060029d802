/*
 * Binds a row holder's title and details TextViews to views found by id, and clears them on
 * unbind. bind runs both lookups in the InnerUnbinder constructor, so the holder is ready when
 * bind returns.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class AppInfoAdapter$ViewHolder$$ViewBinder<T extends AppInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AppInfoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws, naming the field, if the row layout lacks this id or the view is not a TextView.
      target.infoTitle = finder.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
      target.detailsInfo = finder.findRequiredViewAsType(source, R.id.details_info, "field 'detailsInfo'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.infoTitle = null;
      target.detailsInfo = null;

      this.target = null;
    }
  }
}
