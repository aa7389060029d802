/*
 * Fills PriceView's regular and sale price text views from ids first_price and last_price, and
 * clears them on unbind. After the first unbind, target is null, so a second call throws
 * IllegalStateException. PriceView's price setters use these two fields.
 */
package pl.cysator.answer.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class PriceView$$ViewBinder<T extends PriceView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PriceView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field name given here identifies the view in the error when it is missing.
      target.firstPriceTv = finder.findRequiredViewAsType(source, R.id.first_price, "field 'firstPriceTv'", TextView.class);
      target.lastPriceTv = finder.findRequiredViewAsType(source, R.id.last_price, "field 'lastPriceTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.firstPriceTv = null;
      target.lastPriceTv = null;

      this.target = null;
    }
  }
}
