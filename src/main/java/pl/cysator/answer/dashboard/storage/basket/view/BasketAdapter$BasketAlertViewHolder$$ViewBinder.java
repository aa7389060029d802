/*
 * Connects the basket alert row's TextView to the holder's basketAlertTv field through
 * ButterKnife: bind() looks up the view with id basket_alert in the source and assigns it, and
 * unbind() sets the field back to null. The unbinder keeps the target only until unbind(), so a
 * second unbind() throws IllegalStateException.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BasketAdapter$BasketAlertViewHolder$$ViewBinder<T extends BasketAdapter.BasketAlertViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BasketAdapter.BasketAlertViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string is what ButterKnife reports if the view is missing or of the wrong
      // type.
      target.basketAlertTv = finder.findRequiredViewAsType(source, R.id.basket_alert, "field 'basketAlertTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.basketAlertTv = null;

      this.target = null;
    }
  }
}
