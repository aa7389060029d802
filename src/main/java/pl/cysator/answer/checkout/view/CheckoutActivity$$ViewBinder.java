/*
 * Looks up the checkout screen's toolbar, fragment container, logo and progress indicator in a
 * source and stores them in the activity's fields. bind() does all of the lookups at once through
 * the InnerUnbinder constructor. unbind() later clears those fields again. The unbinder keeps the
 * target only until unbind() runs, so the pair works once per binding.
 */
package pl.cysator.answer.checkout.view;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

@SuppressWarnings({"ConstantConditions", "InnerClassFieldHidesOuterClassField"})
public class CheckoutActivity$$ViewBinder<T extends CheckoutActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned unbinder is the only handle that can clear these fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends pl.cysator.answer.checkout.view.CheckoutActivity> implements Unbinder {

        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Butter Knife's findRequiredViewAsType throws if the id is absent from the source or
            // the view is not of the given class, so the layout must contain all four views.
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
            target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
            target.checkoutProgressIndicator = finder.findRequiredViewAsType(source, R.id.checkout_progress_indicator, "field 'checkoutProgressIndicator'", CheckoutProgressIndicator.class);
        }

        @Override
        public void unbind() {
            // target is set to null at the end of unbind(), so a second call lands here and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.fragmentContainer = null;
            target.logoToolbar = null;
            target.checkoutProgressIndicator = null;
            this.target = null;
        }
    }
}
