/*
 * Fills the text and icon views of one search row holder by resource id and clears them. bind
 * returns an InnerUnbinder that does the lookups in its constructor. unbind nulls both fields and
 * throws if it is called a second time.
 */
package pl.cysator.answer.dashboard.search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SearchInputAdapter$SearchInputVH$$ViewBinder<T extends SearchInputAdapter.SearchInputVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchInputAdapter.SearchInputVH> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both views are required; a missing or wrongly typed view fails the bind, and the string
      // names the field.
      target.searchInputTv = finder.findRequiredViewAsType(source, R.id.search_input_tv, "field 'searchInputTv'", TextView.class);
      target.iconIv = finder.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchInputTv = null;
      target.iconIv = null;

      // A cleared target is what the repeat check above detects.
      this.target = null;
    }
  }
}
