/*
 * Attaches the name and checkbox icon views of a FilterSingleChoiceListAdapter.ViewHolder to its
 * fields and detaches them; the InnerUnbinder returned by bind does both.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class FilterSingleChoiceListAdapter$ViewHolder$$ViewBinder<T extends FilterSingleChoiceListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FilterSingleChoiceListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Both lookups fail with an error naming the quoted field if source lacks the id.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.filterTypeName = finder.findRequiredViewAsType(source, R.id.filter_type, "field 'filterTypeName'", TextView.class);
      target.selectionIcon = finder.findRequiredViewAsType(source, R.id.selection_icon, "field 'selectionIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only the first unbind succeeds; it sets target to null, so later calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.filterTypeName = null;
      target.selectionIcon = null;

      this.target = null;
    }
  }
}
