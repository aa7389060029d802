/*
 * Connects nine child views of a DeliveryAddressExtensionView to its package-private fields and
 * later clears them. bind creates an InnerUnbinder, whose constructor resolves each view by id
 * through the Finder and assigns it to the target. Eight of the lookups also check the view's
 * type. The separator is taken as a plain View, because its field is declared as View. unbind
 * nulls the same nine fields and then drops its own target reference, so it can succeed only once.
 */
package pl.cysator.answer.checkout.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryMethodAddressView;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryAddressExtensionView$$ViewBinder<T extends DeliveryAddressExtensionView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every binding goes through this one path. Its return value is the only handle that can later
    // release the views.
    return new DeliveryAddressExtensionView$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. A null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends DeliveryAddressExtensionView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a wrong view type stops binding with a failure. The quoted field name
      // appears only in that message.
      target.addressContainer = finder.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", LinearLayout.class);
      target.emptyDefaultAddressView = finder.findRequiredViewAsType(source, R.id.empty_default_address_view, "field 'emptyDefaultAddressView'", CheckoutDataView.class);
      target.checkboxOtherDeliveryData = finder.findRequiredViewAsType(source, R.id.checkbox_other_delivery_data, "field 'checkboxOtherDeliveryData'", CustomCheckbox.class);
      target.emptyOtherAddressView = finder.findRequiredViewAsType(source, R.id.empty_other_address_view, "field 'emptyOtherAddressView'", CheckoutDataView.class);
      // The field name and the layout id differ here: firstAddressView is bound to
      // default_address_view, and secondAddressView to other_address_view.
      target.firstAddressView = finder.findRequiredViewAsType(source, R.id.default_address_view, "field 'firstAddressView'", DeliveryMethodAddressView.class);
      target.secondAddressView = finder.findRequiredViewAsType(source, R.id.other_address_view, "field 'secondAddressView'", DeliveryMethodAddressView.class);
      target.otherAddressTitle = finder.findRequiredViewAsType(source, R.id.other_address_title, "field 'otherAddressTitle'", TextView.class);
      target.viewInfoInvoice = finder.findRequiredViewAsType(source, R.id.view_info_invoice, "field 'viewInfoInvoice'", DeliveryInvoiceInfoView.class);
      // There is no type check on this lookup, since any View satisfies the field.
      target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.addressContainer = null;
      target.emptyDefaultAddressView = null;
      target.checkboxOtherDeliveryData = null;
      target.emptyOtherAddressView = null;
      target.firstAddressView = null;
      target.secondAddressView = null;
      target.otherAddressTitle = null;
      target.viewInfoInvoice = null;
      target.separator = null;

      // Releases the reference so the view can be collected once the fields are cleared.
      this.target = null;
    }
  }
}
