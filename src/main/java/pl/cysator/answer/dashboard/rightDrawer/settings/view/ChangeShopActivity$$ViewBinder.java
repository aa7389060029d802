/*
 * Looks up the four views of a ChangeShopActivity by resource id and assigns them to its fields,
 * returning an unbinder that can clear them again. bind creates an InnerUnbinder whose constructor
 * does every lookup at once, so the target's fields are set as soon as bind returns. unbind nulls
 * the same four fields and the stored target, so each binding can be released only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ChangeShopActivity$$ViewBinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.ChangeShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.ChangeShopActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when no view has this id or the view has another type, and
      // the quoted field name is put into that failure's message.
      target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recyclerShopVersions = finder.findRequiredViewAsType(source, R.id.recycler_shop_versions, "field 'recyclerShopVersions'", RecyclerView.class);
      target.buttonShopSave = finder.findRequiredViewAsType(source, R.id.button_shop_save, "field 'buttonShopSave'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so calling unbind again on the same object throws
      // here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.logoToolbar = null;
      target.toolbar = null;
      target.recyclerShopVersions = null;
      target.buttonShopSave = null;

      this.target = null;
    }
  }
}
