/*
 * Fills the five view fields of a SearchActivity by resource id and later clears them. bind hands
 * back an InnerUnbinder whose constructor looks up each view in the source and assigns it to the
 * target. unbind nulls the same fields and drops its target reference, so the unbinder can be used
 * once only.
 */
package pl.cysator.answer.dashboard.search;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: a missing view or one of another class fails the bind,
      // and the quoted string names the field in that failure.
      target.searchHistoryRv = finder.findRequiredViewAsType(source, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
      target.searchHintsRv = finder.findRequiredViewAsType(source, R.id.search_hints_rv, "field 'searchHintsRv'", RecyclerView.class);
      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.toolbarSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'toolbarSearchEt'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails at once instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchHistoryRv = null;
      target.searchHintsRv = null;
      target.container = null;
      target.toolbar = null;
      target.toolbarSearchEt = null;

      // Clearing the reference is what arms the check above for any later call.
      this.target = null;
    }
  }
}
