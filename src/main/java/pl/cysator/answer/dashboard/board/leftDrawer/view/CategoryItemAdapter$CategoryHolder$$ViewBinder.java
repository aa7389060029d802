/*
 * Binds a CategoryHolder's titleLabel to the TextView with id category_tv, failing if that view is
 * absent or of another type, and returns an Unbinder that sets the field back to null. A second
 * unbind throws IllegalStateException, because the first call clears the stored target.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class CategoryItemAdapter$CategoryHolder$$ViewBinder<T extends CategoryItemAdapter.CategoryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CategoryItemAdapter.CategoryHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleLabel = finder.findRequiredViewAsType(source, R.id.category_tv, "field 'titleLabel'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleLabel = null;

      this.target = null;
    }
  }
}
