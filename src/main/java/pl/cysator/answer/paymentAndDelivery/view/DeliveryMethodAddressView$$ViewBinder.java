/*
 * Looks up the six child views of a DeliveryMethodAddressView through a ButterKnife Finder, stores
 * them in the target's package-visible fields, and sets those fields back to null on unbind. bind
 * creates an InnerUnbinder whose constructor does every lookup, so all fields are set by the time
 * bind returns. The returned Unbinder is the one handle that later clears them.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class DeliveryMethodAddressView$$ViewBinder<T extends DeliveryMethodAddressView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeliveryMethodAddressView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType fails if the id is missing from source or
      // the view has another class, and its message carries the quoted field name.
      target.imageCheckbox = finder.findRequiredViewAsType(source, R.id.image_checkbox, "field 'imageCheckbox'", ImageView.class);
      target.textItemTitle = finder.findRequiredViewAsType(source, R.id.text_item_title, "field 'textItemTitle'", TextView.class);
      target.containerDeliveryAddressTop = finder.findRequiredViewAsType(source, R.id.container_delivery_address_top, "field 'containerDeliveryAddressTop'", LinearLayout.class);
      target.textDeliveryAddress = finder.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'textDeliveryAddress'", TextView.class);
      target.imageRemove = finder.findRequiredViewAsType(source, R.id.image_remove, "field 'imageRemove'", ImageView.class);
      target.imageEdit = finder.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
      // Calling unbind a second time throws, because the first call sets target to null at the
      // end, so each binding must be unbound only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageCheckbox = null;
      target.textItemTitle = null;
      target.containerDeliveryAddressTop = null;
      target.textDeliveryAddress = null;
      target.imageRemove = null;
      target.imageEdit = null;

      this.target = null;
    }
  }
}
