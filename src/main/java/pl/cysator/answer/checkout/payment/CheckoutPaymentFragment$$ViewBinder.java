/*
 * Butter Knife binder for CheckoutPaymentFragment. bind builds an InnerUnbinder, which assigns the
 * fragment's recycler and save button from the source view. unbind nulls them again so the
 * fragment holds no view references after its view is gone.
 */
package pl.cysator.answer.checkout.payment;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class CheckoutPaymentFragment$$ViewBinder<T extends pl.cysator.answer.checkout.payment.CheckoutPaymentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.checkout.payment.CheckoutPaymentFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the given field description if the id is missing or of
      // another type.
      target.recyclerDelivery = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerDelivery'",
          RecyclerView.class);
      target.buttonDeliverySave = finder.findRequiredViewAsType(source, R.id.button_delivery_save,
          "field 'buttonDeliverySave'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerDelivery = null;
      target.buttonDeliverySave = null;

      this.target = null;
    }
  }
}
