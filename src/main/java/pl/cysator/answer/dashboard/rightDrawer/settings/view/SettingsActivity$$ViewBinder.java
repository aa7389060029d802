/*
 * Binds the logo, toolbar and settings list views of a SettingsActivity to its fields by resource
 * id. The InnerUnbinder returned from bind performs the lookups in its constructor and later
 * clears the same three fields. Its target reference is dropped on unbind, which makes a second
 * unbind fail.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SettingsActivity$$ViewBinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view or a view of the wrong type makes this lookup fail, with the quoted field
      // name in the message.
      target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recyclerSettings = finder.findRequiredViewAsType(source, R.id.recycler_settings, "field 'recyclerSettings'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would find target already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.logoToolbar = null;
      target.toolbar = null;
      target.recyclerSettings = null;

      this.target = null;
    }
  }
}
