/*
 * Binds an ExpandableCategoryHolder's expandableCategoryView to the required view with id
 * expandable_category_view when bind is called, and returns an Unbinder that nulls the field
 * again. The Unbinder forgets its target after the first unbind, so any later unbind call throws
 * IllegalStateException instead of touching the holder.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.ExpandableCategoryView;

public class CategoryItemAdapter$ExpandableCategoryHolder$$ViewBinder<T extends CategoryItemAdapter.ExpandableCategoryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CategoryItemAdapter.ExpandableCategoryHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.expandableCategoryView = finder.findRequiredViewAsType(source, R.id.expandable_category_view, "field 'expandableCategoryView'", ExpandableCategoryView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.expandableCategoryView = null;

      this.target = null;
    }
  }
}
