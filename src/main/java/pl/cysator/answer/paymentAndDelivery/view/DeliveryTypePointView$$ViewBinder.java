/*
 * Looks up the region and place spinners of a DeliveryTypePointView from source and sets both
 * fields to null on unbind. Both lookups happen in the InnerUnbinder constructor, so the fields
 * are set when bind returns.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class DeliveryTypePointView$$ViewBinder<T extends DeliveryTypePointView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeliveryTypePointView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.spinnerRegion = finder.findRequiredViewAsType(source, R.id.spinner_region, "field 'spinnerRegion'", Spinner.class);
      target.spinnerPlace = finder.findRequiredViewAsType(source, R.id.spinner_place, "field 'spinnerPlace'", Spinner.class);
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spinnerRegion = null;
      target.spinnerPlace = null;

      this.target = null;
    }
  }
}
