/*
 * Wires the name, count and selection icon views of a FilterListAdapter.ViewHolder to its fields
 * and releases them again; bind returns an InnerUnbinder that finds every view in its constructor.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class FilterListAdapter$ViewHolder$$ViewBinder<T extends FilterListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FilterListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * If source lacks a required view, an error is raised that names the quoted field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.filterTypeName = finder.findRequiredViewAsType(source, R.id.filter_type, "field 'filterTypeName'", TextView.class);
      target.lastItemsCount = finder.findRequiredViewAsType(source, R.id.item_count, "field 'lastItemsCount'", TextView.class);
      target.selectionIcon = finder.findRequiredViewAsType(source, R.id.selection_icon, "field 'selectionIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbind works once; after it target is null and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.filterTypeName = null;
      target.lastItemsCount = null;
      target.selectionIcon = null;

      this.target = null;
    }
  }
}
