/*
 * Binds six child views of a DeliveryInvoiceInfoView to its fields, and clears them again later.
 * bind passes the finder, the target and the view source to InnerUnbinder, whose constructor does
 * every lookup at once. The returned Unbinder's unbind later sets the same fields back to null.
 */
package pl.cysator.answer.checkout.view;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryMethodAddressView;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryInvoiceInfoView$$ViewBinder<T extends pl.cysator.answer.checkout.view.DeliveryInvoiceInfoView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind runs; a null target means the bindings were already
   * released.
   */
  protected static class InnerUnbinder<T extends pl.cysator.answer.checkout.view.DeliveryInvoiceInfoView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is not found in source or the view is not of the given class.
      // The quoted text names the field in that error.
      target.infoView = finder.findRequiredViewAsType(source, R.id.empty_info_view, "field 'infoView'", CheckoutDataView.class);
      target.checkboxInvoiceData = finder.findRequiredViewAsType(source, R.id.checkbox_invoice_data, "field 'checkboxInvoiceData'", CustomCheckbox.class);
      target.textTitleInvoiceData = finder.findRequiredViewAsType(source, R.id.text_title_invoice_data, "field 'textTitleInvoiceData'", TextView.class);
      target.invoiceAddressView = finder.findRequiredViewAsType(source, R.id.invoice_address_view, "field 'invoiceAddressView'", DeliveryMethodAddressView.class);
      target.emptyInvoiceAddressView = finder.findRequiredViewAsType(source, R.id.empty_invoice_address_view, "field 'emptyInvoiceAddressView'", CheckoutDataView.class);
      target.invoiceSectionContainer = finder.findRequiredViewAsType(source, R.id.invoice_section_container, "field 'invoiceSectionContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.infoView = null;
      target.checkboxInvoiceData = null;
      target.textTitleInvoiceData = null;
      target.invoiceAddressView = null;
      target.emptyInvoiceAddressView = null;
      target.invoiceSectionContainer = null;

      // Dropping the reference lets the target be collected and makes any later unbind hit the
      // check above.
      this.target = null;
    }
  }
}
