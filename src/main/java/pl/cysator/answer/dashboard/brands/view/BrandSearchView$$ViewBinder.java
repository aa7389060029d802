/*
 * Binds and releases the search view's three child views: construction looks up each one by id in
 * the source and assigns it to the target's field, and unbind clears those fields.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BrandSearchView$$ViewBinder<T extends BrandSearchView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BrandSearchView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups with a type check; the description string names the field when a view is
      // reported missing.
      target.editSearchBrand = finder.findRequiredViewAsType(source, R.id.edit_search_brand, "field 'editSearchBrand'", EditText.class);
      target.imageSearch = finder.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
      target.containerPlaceholderSearchBrand = finder.findRequiredViewAsType(source, R.id.container_placeholder_search_brand, "field 'containerPlaceholderSearchBrand'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editSearchBrand = null;
      target.imageSearch = null;
      target.containerPlaceholderSearchBrand = null;

      this.target = null;
    }
  }
}
