/*
 * Binds AddressActivity's view fields to views looked up by resource id, and clears them again.
 * bind creates an InnerUnbinder, whose constructor finds the seven views through the Finder and
 * assigns them to the target. unbind later nulls the same fields and drops the target, and it can
 * succeed only once per binder.
 */
package pl.cysator.answer.address.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddressActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type; the
      // quoted field name is used in that error message.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.textClearData = finder.findRequiredViewAsType(source, R.id.text_clear_data, "field 'textClearData'", TextView.class);
      target.addressHeaderContainer = finder.findRequiredViewAsType(source, R.id.address_header_container, "field 'addressHeaderContainer'", LinearLayout.class);
      target.scrollAddress = finder.findRequiredViewAsType(source, R.id.scroll_address, "field 'scrollAddress'", ScrollView.class);
      target.buttonAcceptAddress = finder.findRequiredViewAsType(source, R.id.button_accept_address, "field 'buttonAcceptAddress'", Button.class);
      target.containerAddress = finder.findRequiredViewAsType(source, R.id.container_address, "field 'containerAddress'", LinearLayout.class);
      target.deliveryAddressView = finder.findRequiredViewAsType(source, R.id.delivery_address_view, "field 'deliveryAddressView'", DeliveryAddressView.class);
    }

    @Override
    public void unbind() {
      // The target is copied to a local before the check, so the fields are cleared on the
      // instance that was bound.
      T target = this.target;
      // A second unbind finds the target already null and throws rather than quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.textClearData = null;
      target.addressHeaderContainer = null;
      target.scrollAddress = null;
      target.buttonAcceptAddress = null;
      target.containerAddress = null;
      target.deliveryAddressView = null;

      // Dropping the reference marks this unbinder as spent and stops it keeping the activity
      // reachable.
      this.target = null;
    }
  }
}
