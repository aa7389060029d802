/*
 * Binds the brand row holder's name and letter TextViews from the source view, and clears them on
 * unbind. bind wraps the lookup in an InnerUnbinder that keeps the holder, so unbind can null both
 * fields once; a second unbind throws because target is already null.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BrandsAdapter$BrandViewHolder$$ViewBinder<T extends BrandsAdapter.BrandViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BrandsAdapter.BrandViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when R.id.text_name is absent or not a TextView, and the
      // quoted field name appears in that error.
      target.brandName = finder.findRequiredViewAsType(source, R.id.text_name, "field 'brandName'", TextView.class);
      target.brandLetter = finder.findRequiredViewAsType(source, R.id.text_letter, "field 'brandLetter'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.brandName = null;
      target.brandLetter = null;

      this.target = null;
    }
  }
}
