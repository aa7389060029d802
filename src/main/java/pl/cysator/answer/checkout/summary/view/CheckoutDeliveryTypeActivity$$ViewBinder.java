/*
 * Binds the five view fields of CheckoutDeliveryTypeActivity to the views with matching layout
 * ids, and clears them again on unbind. bind returns an InnerUnbinder whose constructor does the
 * lookups. Its unbind sets every field to null and can be called only once.
 */
package pl.cysator.answer.checkout.summary.view;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.CustomCheckbox;

public class CheckoutDeliveryTypeActivity$$ViewBinder<T extends CheckoutDeliveryTypeActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// All binding happens in the InnerUnbinder constructor, so the returned object both
		// performs and later undoes the binding.
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends CheckoutDeliveryTypeActivity> implements Unbinder {

		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// findRequiredViewAsType is the required variant, and the description string names the
			// field if the id is missing or the view has the wrong type.
			target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
			target.textSectionsHeader = finder.findRequiredViewAsType(source, R.id.text_sections_header, "field 'textSectionsHeader'", TextView.class);
			target.recyclerDelivery = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerDelivery'", RecyclerView.class);
			target.buttonDeliverySave = finder.findRequiredViewAsType(source, R.id.button_delivery_save, "field 'buttonDeliverySave'", Button.class);
			target.defaultDeliveryTypeCheckbox = finder.findRequiredViewAsType(source, R.id.default_type_checkbox, "field 'defaultDeliveryTypeCheckbox'", CustomCheckbox.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// The target is cleared at the end of unbind, so a second call fails here instead of
			// silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.toolbar = null;
			target.textSectionsHeader = null;
			target.recyclerDelivery = null;
			target.buttonDeliverySave = null;
			target.defaultDeliveryTypeCheckbox = null;

			// Dropping the reference releases the activity and marks the bindings as cleared for
			// the check above.
			this.target = null;
		}
	}
}
