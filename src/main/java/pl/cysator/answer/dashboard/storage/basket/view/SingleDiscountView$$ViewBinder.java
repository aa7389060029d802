/*
 * Wires the child views of a SingleDiscountView to its annotated fields and later clears them
 * again. bind returns an InnerUnbinder whose constructor looks up each view by id in the given
 * source and assigns it to the target. Its unbind nulls every one of those fields and may be
 * called only once per binding.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

/**
 * A view binder used in {@link SingleDiscountView} butter knife bind.
 */
@SuppressWarnings("ALL")
public class SingleDiscountView$$ViewBinder<T extends SingleDiscountView> implements ViewBinder<T> {
    /**
     * All work is delegated to the unbinder's constructor, so the target's fields are already
     * filled when this returns.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SingleDiscountView> implements Unbinder {
        protected T target;

        /**
         * Each lookup asks the finder for the view with the given id in source, cast to the given
         * class. The quoted field name goes into the error raised when a required view is missing
         * or has another type, so the layout must contain all ten ids.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.notActiveDiscountContainer = finder.findRequiredViewAsType(source, R.id.not_active_discount_container, "field 'notActiveDiscountContainer'", RelativeLayout.class);
            target.discountName = finder.findRequiredViewAsType(source, R.id.discount_name, "field 'discountName'", TextView.class);
            target.discountIcon = finder.findRequiredViewAsType(source, R.id.discount_icon, "field 'discountIcon'", ImageView.class);
            target.activeDiscountContainer = finder.findRequiredViewAsType(source, R.id.active_discount_container, "field 'activeDiscountContainer'", RelativeLayout.class);
            target.discountInput = finder.findRequiredViewAsType(source, R.id.discount_et, "field 'discountInput'", EditText.class);
            target.acDiscountInfo = finder.findRequiredViewAsType(source, R.id.ac_discount_info, "field 'acDiscountInfo'", TextView.class);
            target.okBtn = finder.findRequiredViewAsType(source, R.id.ok_button, "field 'okBtn'", Button.class);
            target.activatedDiscountContainer = finder.findRequiredViewAsType(source, R.id.activated_discount_container, "field 'activatedDiscountContainer'", RelativeLayout.class);
            target.discountTv = finder.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
            target.removeBtn = finder.findRequiredViewAsType(source, R.id.remove_btn, "field 'removeBtn'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds the target already dropped and fails instead of doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.notActiveDiscountContainer = null;
            target.discountName = null;
            target.discountIcon = null;
            target.activeDiscountContainer = null;
            target.discountInput = null;
            target.acDiscountInfo = null;
            target.okBtn = null;
            target.activatedDiscountContainer = null;
            target.discountTv = null;
            target.removeBtn = null;

            // Dropping the reference also marks this unbinder as spent for the check above.
            this.target = null;
        }
    }
}
