/*
 * Binds the fragment's recycler and next-button fields from a layout source and clears them again.
 * bind hands off to InnerUnbinder, whose constructor looks both views up by id and stores them on
 * the target. unbind nulls the fields and drops the target, so a second unbind call throws instead
 * of passing silently.
 */
package pl.cysator.answer.checkout.delivery.view;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class CheckoutDeliveryFragment$$ViewBinder<T extends CheckoutDeliveryFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckoutDeliveryFragment>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, quoting
      // the field name in its error.
      target.recyclerDelivery = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerDelivery'", RecyclerView.class);
      target.buttonCheckoutDeliveryNext = finder.findRequiredViewAsType(source, R.id.button_checkout_delivery_next, "field 'buttonCheckoutDeliveryNext'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerDelivery = null;
      target.buttonCheckoutDeliveryNext = null;

      this.target = null;
    }
  }
}
