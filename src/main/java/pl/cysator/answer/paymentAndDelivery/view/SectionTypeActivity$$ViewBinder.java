/*
 * Binds the five views of a SectionTypeActivity layout into its fields and clears them again. bind
 * hands the work to InnerUnbinder. Its constructor looks up each view by resource id in the source
 * and casts it, and its unbind nulls the same five fields. Binding must come before unbinding, and
 * each binding can be unbound only once.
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

public class SectionTypeActivity$$ViewBinder<T extends SectionTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SectionTypeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup is required, so a missing id or a view of another type fails here. The quoted
      // field name is used in that failure's message.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
      target.buttonDeliverySave = finder.findRequiredViewAsType(source, R.id.button_delivery_save, "field 'buttonDeliverySave'", Button.class);
      target.textSectionsHeader = finder.findRequiredViewAsType(source, R.id.text_sections_header, "field 'textSectionsHeader'", TextView.class);
      target.defaultTypeCheckbox = finder.findRequiredViewAsType(source, R.id.default_type_checkbox, "field 'defaultTypeCheckbox'", CustomCheckbox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.recycler = null;
      target.buttonDeliverySave = null;
      target.textSectionsHeader = null;
      target.defaultTypeCheckbox = null;

      // Dropping the reference lets the activity be released and marks this binding as spent.
      this.target = null;
    }
  }
}
