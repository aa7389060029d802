/*
 * Fills the three view fields of a SearchFragment (the two lists and their container) by resource
 * id, and clears them again. It works like the activity binder but has no toolbar or edit text.
 * unbind nulls the fields and drops the target, so a second call throws IllegalStateException.
 */
package pl.cysator.answer.dashboard.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view, or one of the wrong class, fails the bind, and the string names the field.
      target.searchHistoryRv = finder.findRequiredViewAsType(source, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
      target.searchHintsRv = finder.findRequiredViewAsType(source, R.id.search_hints_rv, "field 'searchHintsRv'", RecyclerView.class);
      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchHistoryRv = null;
      target.searchHintsRv = null;
      target.container = null;

      // Dropping the target is what makes a repeated unbind fail.
      this.target = null;
    }
  }
}
