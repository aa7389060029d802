/*
 * Looks up the label and separator views of a sort option row by id and stores them on a
 * ProductSortingListAdapter.ViewHolder, then nulls them on unbind. The label is cast to TextView,
 * while the separator stays a plain View; the adapter only toggles its visibility.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ProductSortingListAdapter$ViewHolder$$ViewBinder<T extends ProductSortingListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductSortingListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.sortTypeLabel = finder.findRequiredViewAsType(source, R.id.sort_type_label, "field 'sortTypeLabel'", TextView.class);
      target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws because the first cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sortTypeLabel = null;
      target.separator = null;

      this.target = null;
    }
  }
}
