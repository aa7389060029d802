/*
 * Binds five child views of a DeliveryPointExtensionView to its fields and clears them again on
 * unbind. bind creates InnerUnbinder, whose constructor looks up both spinners, the spinner
 * container, the nested invoice view and the separator. unbind sets them back to null and forgets
 * the target.
 */
package pl.cysator.answer.checkout.view;

import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class DeliveryPointExtensionView$$ViewBinder<T extends pl.cysator.answer.checkout.view.DeliveryPointExtensionView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.checkout.view.DeliveryPointExtensionView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.spinnerRegion = finder.findRequiredViewAsType(source, R.id.spinner_region, "field 'spinnerRegion'", Spinner.class);
      target.spinnerPlace = finder.findRequiredViewAsType(source, R.id.spinner_place, "field 'spinnerPlace'", Spinner.class);
      target.containerSpinners = finder.findRequiredViewAsType(source, R.id.container_spinners, "field 'containerSpinners'", LinearLayout.class);
      target.viewDeliveryInvoice = finder.findRequiredViewAsType(source, R.id.view_delivery_invoice, "field 'viewDeliveryInvoice'", DeliveryInvoiceInfoView.class);
      // The separator is looked up without a class, so any View type is accepted for it.
      target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind, because the target reference was already cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spinnerRegion = null;
      target.spinnerPlace = null;
      target.containerSpinners = null;
      target.viewDeliveryInvoice = null;
      target.separator = null;

      this.target = null;
    }
  }
}
