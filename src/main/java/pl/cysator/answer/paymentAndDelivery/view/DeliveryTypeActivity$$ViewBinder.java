/*
 * Looks up the toolbar, list, save button, section header and default-type checkbox of a
 * DeliveryTypeActivity from source, stores them in the activity's fields, and sets them to null on
 * unbind. The InnerUnbinder constructor does every lookup, so all five fields are set when bind
 * returns.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryTypeActivity$$ViewBinder<T extends DeliveryTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeliveryTypeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If an id is absent or a view has the wrong class, findRequiredViewAsType fails, and its
      // message names the quoted field.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
      target.buttonDeliverySave = finder.findRequiredViewAsType(source, R.id.button_delivery_save, "field 'buttonDeliverySave'", Button.class);
      target.textSectionsHeader = finder.findRequiredViewAsType(source, R.id.text_sections_header, "field 'textSectionsHeader'", TextView.class);
      target.defaultTypeCheckbox = finder.findRequiredViewAsType(source, R.id.default_type_checkbox, "field 'defaultTypeCheckbox'", CustomCheckbox.class);
    }

    @Override
    public void unbind() {
      // Unbinding twice throws, because the first call clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.recycler = null;
      target.buttonDeliverySave = null;
      target.textSectionsHeader = null;
      target.defaultTypeCheckbox = null;

      this.target = null;
    }
  }
}
