/*
 * Binds the fragment's brand RecyclerView and BrandSearchView from the source view, and nulls them
 * on unbind. The InnerUnbinder from bind holds the fragment; unbind clears it, so only the first
 * unbind succeeds and later ones throw.
 */
package pl.cysator.answer.dashboard.brands.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BrandsFragment$$ViewBinder<T extends BrandsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BrandsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both ids must exist in the inflated layout with matching types, or findRequiredViewAsType
      // fails naming the field.
      target.brandRecyclerView = finder.findRequiredViewAsType(source, R.id.brand_recycler_view, "field 'brandRecyclerView'", RecyclerView.class);
      target.brandSearchView = finder.findRequiredViewAsType(source, R.id.brand_search, "field 'brandSearchView'", BrandSearchView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.brandRecyclerView = null;
      target.brandSearchView = null;

      this.target = null;
    }
  }
}
