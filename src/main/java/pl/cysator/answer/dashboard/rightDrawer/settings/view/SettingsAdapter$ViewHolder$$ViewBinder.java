/*
 * Finds the title TextView inside a SettingsAdapter row and assigns it to the holder's infoTitle
 * field. The returned InnerUnbinder does the lookup when constructed, and its unbind clears that
 * field and its own target, so it works only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SettingsAdapter$ViewHolder$$ViewBinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails if the row has no view with this id or it is not a TextView.
      target.infoTitle = finder.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.infoTitle = null;

      this.target = null;
    }
  }
}
