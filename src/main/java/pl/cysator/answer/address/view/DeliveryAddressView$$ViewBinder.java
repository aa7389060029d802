/*
 * Binds the eight view fields of a DeliveryAddressView to views looked up in a given source, and
 * clears them again on unbind. bind creates an InnerUnbinder whose constructor does every lookup,
 * so the target's fields are filled once bind returns. The Unbinder keeps the target only until
 * unbind nulls each field and then its own reference, so a second unbind throws.
 */
package pl.cysator.answer.address.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryAddressView$$ViewBinder<T extends DeliveryAddressView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is the only handle for clearing these fields later, so callers must keep
    // it to unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeliveryAddressView> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses the required, typed form, so a missing id or a view of another class fails
     * here instead of leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.containerInvoiceFields = finder.findRequiredViewAsType(source, R.id.container_invoice_fields, "field 'containerInvoiceFields'", LinearLayout.class);
      target.userAddressView = finder.findRequiredViewAsType(source, R.id.user_address_view, "field 'userAddressView'", UserAddressView.class);
      // The checkboxAddressAsInvoice field is bound to the id checkbox_address_default, so the
      // field name and the layout id do not match.
      target.checkboxAddressAsInvoice = finder.findRequiredViewAsType(source, R.id.checkbox_address_default, "field 'checkboxAddressAsInvoice'", CustomCheckbox.class);
      target.editInvoiceCompanyName = finder.findRequiredViewAsType(source, R.id.edit_invoice_company_name, "field 'editInvoiceCompanyName'", AnswearEditText.class);
      target.editInvoiceCompanyNip = finder.findRequiredViewAsType(source, R.id.edit_invoice_company_nip, "field 'editInvoiceCompanyNip'", AnswearEditText.class);
      target.billingDataContainer = finder.findRequiredViewAsType(source, R.id.container_billing_data, "field 'billingDataContainer'", LinearLayout.class);
      target.phoneNumberEt = finder.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'phoneNumberEt'", AnswearEditText.class);
      target.emailEt = finder.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEt'", AnswearEditText.class);
    }

    @Override
    public void unbind() {
      // The first unbind nulls target, so any later call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.containerInvoiceFields = null;
      target.userAddressView = null;
      target.checkboxAddressAsInvoice = null;
      target.editInvoiceCompanyName = null;
      target.editInvoiceCompanyNip = null;
      target.billingDataContainer = null;
      target.phoneNumberEt = null;
      target.emailEt = null;

      // Dropping the reference lets the view be collected even if this Unbinder is still held.
      this.target = null;
    }
  }
}
