/*
 * Binds and clears the single title TextView of a UsefulInfoAdapter.ViewHolder. bind wraps the
 * holder in an InnerUnbinder whose constructor looks up the view in source, and unbind later nulls
 * that field.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class UsefulInfoAdapter$ViewHolder$$ViewBinder<T extends UsefulInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UsefulInfoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.infoTitle = finder.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.infoTitle = null;

      this.target = null;
    }
  }
}
