/*
 * Binds the title text and action icon of a CheckoutDataView from a source into its fields and
 * returns an unbinder that clears them. The lookups all happen in the InnerUnbinder constructor,
 * and the unbinder can be used once.
 */
package pl.cysator.answer.checkout.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

@SuppressWarnings({"ConstantConditions", "InnerClassFieldHidesOuterClassField"})
public class CheckoutDataView$$ViewBinder<T extends CheckoutDataView> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends pl.cysator.answer.checkout.view.CheckoutDataView> implements Unbinder {

        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the view is missing or of another class, so view_checkout_data
            // must contain both ids.
            target.textCheckoutDataTitle = finder.findRequiredViewAsType(source, R.id.text_checkout_data_title, "field 'textCheckoutDataTitle'", TextView.class);
            target.imageCheckoutDataAction = finder.findRequiredViewAsType(source, R.id.image_checkout_data_action, "field 'imageCheckoutDataAction'", ImageView.class);
        }

        @Override
        public void unbind() {
            // After the first unbind() the target is null, so calling it again throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.textCheckoutDataTitle = null;
            target.imageCheckoutDataAction = null;
            this.target = null;
        }
    }
}
