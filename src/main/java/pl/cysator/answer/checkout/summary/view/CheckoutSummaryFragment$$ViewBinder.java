/*
 * Attaches each view field of a CheckoutSummaryFragment to the view with the matching resource id
 * found through a Finder, and clears those fields again on request. bind builds an InnerUnbinder,
 * and that constructor does every lookup at once. The returned Unbinder is the handle the caller
 * keeps so it can later release the references. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type rather than
 * leaving the field null. unbind nulls the same twenty-two fields and then forgets its target, so
 * a second unbind call throws.
 */
package pl.cysator.answer.checkout.summary.view;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.view.CheckoutDataView;
import pl.cysator.answer.views.CustomCheckbox;

/**
 * The type bound lets one binder serve CheckoutSummaryFragment or any subclass. The fragment's
 * bound fields have no access modifier, so this class can assign them directly only because it
 * lives in the same package.
 */
public class CheckoutSummaryFragment$$ViewBinder<T extends CheckoutSummaryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The source object is passed through untouched; the Finder decides how views are looked up
    // inside it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckoutSummaryFragment> implements Unbinder {
    /**
     * Non-null while bindings are live. unbind sets it to null, and that null is the marker that
     * detects a repeated unbind.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field description only feeds the Finder's error message. If a lookup fails
      // partway, the fields assigned before it stay set and the later ones are never reached.
      target.viewDeliveryType = finder.findRequiredViewAsType(source, R.id.view_delivery_type, "field 'viewDeliveryType'", CheckoutDataView.class);
      target.checkboxInvoiceSummary = finder.findRequiredViewAsType(source, R.id.checkbox_checkout_summary_invoice, "field 'checkboxInvoiceSummary'", CustomCheckbox.class);
      target.viewPaymentType = finder.findRequiredViewAsType(source, R.id.view_payment_type, "field 'viewPaymentType'", CheckoutDataView.class);
      target.viewComments = finder.findRequiredViewAsType(source, R.id.view_comments, "field 'viewComments'", CheckoutDataView.class);
      target.textCheckoutProductsValue = finder.findRequiredViewAsType(source, R.id.text_checkout_products_value, "field 'textCheckoutProductsValue'", TextView.class);
      target.textCheckoutToPay = finder.findRequiredViewAsType(source, R.id.text_checkout_to_pay, "field 'textCheckoutToPay'", TextView.class);
      target.checkboxTermsConditions = finder.findRequiredViewAsType(source, R.id.checkbox_terms_conditions, "field 'checkboxTermsConditions'", CustomCheckbox.class);
      target.imageInfo = finder.findRequiredViewAsType(source, R.id.image_info, "field 'imageInfo'", ImageView.class);
      target.viewDeliveryAddress = finder.findRequiredViewAsType(source, R.id.view_delivery_address, "field 'viewDeliveryAddress'", CheckoutDataView.class);
      // This field is declared as a plain ViewGroup, so any container class used in the layout for
      // this id will bind.
      target.invoiceSectionContainer = finder.findRequiredViewAsType(source, R.id.invoice_section_container, "field 'invoiceSectionContainer'", ViewGroup.class);
      target.viewInvoiceAddress = finder.findRequiredViewAsType(source, R.id.view_invoice_address, "field 'viewInvoiceAddress'", CheckoutDataView.class);
      target.buttonPaymentProceed = finder.findRequiredViewAsType(source, R.id.button_payment_proceed, "field 'buttonPaymentProceed'", Button.class);
      target.textDeliveryAddressLabel = finder.findRequiredViewAsType(source, R.id.text_delivery_address_label, "field 'textDeliveryAddressLabel'", TextView.class);
      target.textInvoiceAddressLabel = finder.findRequiredViewAsType(source, R.id.text_invoice_address_label, "field 'textInvoiceAddressLabel'", TextView.class);
      target.deliveryAddressContainer = finder.findRequiredViewAsType(source, R.id.delivery_address_container, "field 'deliveryAddressContainer'", RelativeLayout.class);
      target.viewPickuppointAddress = finder.findRequiredViewAsType(source, R.id.view_pickuppoint_address, "field 'viewPickuppointAddress'", CheckoutDataView.class);
      target.pickupPointAddressContainer = finder.findRequiredViewAsType(source, R.id.pickuppoint_address_container, "field 'pickupPointAddressContainer'", LinearLayout.class);
      target.viewEmptyPurchaserData = finder.findRequiredViewAsType(source, R.id.view_empty_purchaser_data, "field 'viewEmptyPurchaserData'", CheckoutDataView.class);
      target.viewPurchaserData = finder.findRequiredViewAsType(source, R.id.view_purchaser_data, "field 'viewPurchaserData'", CheckoutDataView.class);
      // The RecyclerView type here comes from androidx, so the layout must use that class or a
      // subclass of it for this id.
      target.productRecycler = finder.findRequiredViewAsType(source, R.id.products_recycler, "field 'productRecycler'", RecyclerView.class);
      target.viewContainer = finder.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", ScrollView.class);
      target.privatePolicyTv = finder.findRequiredViewAsType(source, R.id.private_policy_tv, "field 'privatePolicyTv'", TextView.class);
    }

    @Override
    public void unbind() {
      // The field is copied into a local so the null check and every clear below act on one
      // reference.
      T target = this.target;
      // This throws on the second call because the end of the first call nulls this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewDeliveryType = null;
      target.checkboxInvoiceSummary = null;
      target.viewPaymentType = null;
      target.viewComments = null;
      target.textCheckoutProductsValue = null;
      target.textCheckoutToPay = null;
      target.checkboxTermsConditions = null;
      target.imageInfo = null;
      target.viewDeliveryAddress = null;
      target.invoiceSectionContainer = null;
      target.viewInvoiceAddress = null;
      target.buttonPaymentProceed = null;
      target.textDeliveryAddressLabel = null;
      target.textInvoiceAddressLabel = null;
      target.deliveryAddressContainer = null;
      target.viewPickuppointAddress = null;
      target.pickupPointAddressContainer = null;
      target.viewEmptyPurchaserData = null;
      target.viewPurchaserData = null;
      target.productRecycler = null;
      target.viewContainer = null;
      target.privatePolicyTv = null;

      // Clearing the target last means a throw from the guard above can only happen on a later
      // call.
      this.target = null;
    }
  }
}
