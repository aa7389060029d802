/*
 * Binds the fragment's two view fields to views found by id in the bound source and sets them back
 * to null on unbind.
 */
package pl.cysator.answer.dashboard.categories.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.MainCategorySwitchView;

public class CategoriesFragment$$ViewBinder<T extends pl.cysator.answer.dashboard.categories.view.CategoriesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.categories.view.CategoriesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing or the view has another type, and the
      // quoted field name appears in that error.
      target.mainSelection = finder.findRequiredViewAsType(source, R.id.main_selection, "field 'mainSelection'", MainCategorySwitchView.class);
      target.categoriesRecyclerView = finder.findRequiredViewAsType(source, R.id.categories, "field 'categoriesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mainSelection = null;
      target.categoriesRecyclerView = null;

      this.target = null;
    }
  }
}
