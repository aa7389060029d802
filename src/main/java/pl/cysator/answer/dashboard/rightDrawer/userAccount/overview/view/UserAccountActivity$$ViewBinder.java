/*
 * Binds the views of the user account screen into the UserAccountActivity fields and later clears
 * them. bind creates an InnerUnbinder whose constructor looks up each view in source through the
 * Finder and assigns it to the target. The returned Unbinder's unbind sets those same fields back
 * to null. unbind may run once per bind; a second call throws because the stored target is already
 * cleared.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

/**
 * This is the ViewBinder entry point keyed on the activity type; T may be UserAccountActivity or a
 * subclass, so the same lookups serve both.
 */
public class UserAccountActivity$$ViewBinder<T extends pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run in the InnerUnbinder constructor, so a missing view fails during bind rather
    // than later when a field is first used.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails with an error naming the quoted field when the id is absent from
      // source, so every id below must exist in the layout; mainContainer is taken as a plain View
      // with no type check.
      target.mainContainer = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
      // The AsType variants also check the found view against the given class, so a layout element
      // of another type fails the bind instead of failing at a later cast.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.viewUserFirstName = finder.findRequiredViewAsType(source, R.id.view_user_first_name, "field 'viewUserFirstName'", UserProfileItemView.class);
      target.viewUserLastName = finder.findRequiredViewAsType(source, R.id.view_user_last_name, "field 'viewUserLastName'", UserProfileItemView.class);
      target.viewUserGender = finder.findRequiredViewAsType(source, R.id.view_user_gender, "field 'viewUserGender'", UserProfileItemView.class);
      target.viewUserBirthDate = finder.findRequiredViewAsType(source, R.id.view_user_birth_date, "field 'viewUserBirthDate'", UserProfileItemView.class);
      target.viewUserPhoneNumber = finder.findRequiredViewAsType(source, R.id.view_user_phone_number, "field 'viewUserPhoneNumber'", UserProfileItemView.class);
      target.viewUserEmail = finder.findRequiredViewAsType(source, R.id.view_user_email, "field 'viewUserEmail'", UserProfileItemView.class);
      target.sectionUserData = finder.findRequiredViewAsType(source, R.id.section_user_data, "field 'sectionUserData'", UserProfileSectionView.class);
      target.sectionPassword = finder.findRequiredViewAsType(source, R.id.section_password, "field 'sectionPassword'", UserProfileSectionView.class);
      target.viewUserPassword = finder.findRequiredViewAsType(source, R.id.view_user_password, "field 'viewUserPassword'", UserProfileItemView.class);
      target.sectionDeliveryAddress = finder.findRequiredViewAsType(source, R.id.section_delivery_address, "field 'sectionDeliveryAddress'", UserProfileSectionView.class);
      // The container is bound even though the activity may hide it, so invoice_section_container
      // must be in the layout whatever the locale.
      target.invoiceSectionContainer = finder.findRequiredViewAsType(source, R.id.invoice_section_container, "field 'invoiceSectionContainer'", ViewGroup.class);
      target.sectionInvoiceAddress = finder.findRequiredViewAsType(source, R.id.section_invoice_address, "field 'sectionInvoiceAddress'", UserProfileSectionView.class);
      target.sectionPayment = finder.findRequiredViewAsType(source, R.id.section_payment, "field 'sectionPayment'", UserProfileSectionView.class);
      // The field sectionDelivery is bound from the id default_delivery; this is the only binding
      // here whose id does not follow the field name.
      target.sectionDelivery = finder.findRequiredViewAsType(source, R.id.default_delivery, "field 'sectionDelivery'", UserProfileSectionView.class);
      target.textUserDefaultPaymentType = finder.findRequiredViewAsType(source, R.id.text_user_default_payment_type, "field 'textUserDefaultPaymentType'", TextView.class);
      target.textUserDefaultDeliveryType = finder.findRequiredViewAsType(source, R.id.text_user_default_delivery_type, "field 'textUserDefaultDeliveryType'", TextView.class);
      target.sectionDefaultDeliveryAddress = finder.findRequiredViewAsType(source, R.id.section_default_delivery_address, "field 'sectionDefaultDeliveryAddress'", UserProfileSectionView.class);
      target.textDefaultAddress = finder.findRequiredViewAsType(source, R.id.text_default_address, "field 'textDefaultAddress'", TextView.class);
      target.sectionOtherDeliveryAddress = finder.findRequiredViewAsType(source, R.id.section_other_delivery_address, "field 'sectionOtherDeliveryAddress'", UserProfileSectionView.class);
      target.textOtherAddress = finder.findRequiredViewAsType(source, R.id.text_other_address, "field 'textOtherAddress'", TextView.class);
      target.textInvoiceData = finder.findRequiredViewAsType(source, R.id.text_invoice_data, "field 'textInvoiceData'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: the first call nulls target at its end, so any later call
      // lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to the view tree. This list must match
      // the one in the constructor, or a field keeps pointing at old views.
      target.mainContainer = null;
      target.toolbar = null;
      target.viewUserFirstName = null;
      target.viewUserLastName = null;
      target.viewUserGender = null;
      target.viewUserBirthDate = null;
      target.viewUserPhoneNumber = null;
      target.viewUserEmail = null;
      target.sectionUserData = null;
      target.sectionPassword = null;
      target.viewUserPassword = null;
      target.sectionDeliveryAddress = null;
      target.invoiceSectionContainer = null;
      target.sectionInvoiceAddress = null;
      target.sectionPayment = null;
      target.sectionDelivery = null;
      target.textUserDefaultPaymentType = null;
      target.textUserDefaultDeliveryType = null;
      target.sectionDefaultDeliveryAddress = null;
      target.textDefaultAddress = null;
      target.sectionOtherDeliveryAddress = null;
      target.textOtherAddress = null;
      target.textInvoiceData = null;

      // Cleared last, after the fields, so the guard above trips only once a full unbind has
      // completed.
      this.target = null;
    }
  }
}
