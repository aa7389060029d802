/*
 * Binds FilterCategoryView's title text, selection-list text and triangle icon to the target's
 * fields by view id, and clears them again on unbind. bind hands off to InnerUnbinder, whose
 * constructor does every lookup at once and keeps the target until unbind.
 */
package pl.cysator.answer.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class FilterCategoryView$$ViewBinder<T extends FilterCategoryView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can null its fields; a null target means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends FilterCategoryView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so the layout inflated by the target must contain all three ids
      // with the stated view types before bind runs.
      target.filterTitleTv = finder.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitleTv'", TextView.class);
      target.userSelectionListTv = finder.findRequiredViewAsType(source, R.id.user_selection_list, "field 'userSelectionListTv'", TextView.class);
      target.showMoreIcon = finder.findRequiredViewAsType(source, R.id.triangle_icon, "field 'showMoreIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails loudly rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.filterTitleTv = null;
      target.userSelectionListTv = null;
      target.showMoreIcon = null;

      this.target = null;
    }
  }
}
