/*
 * Connects the thirteen view fields of a BasketFragment to views looked up by resource id, and
 * later clears them. bind creates an InnerUnbinder, whose constructor does every lookup at once
 * through the Finder and keeps the target. unbind nulls the same fields and drops the target, so
 * each binder clears its bindings only once.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BasketFragment$$ViewBinder<T extends BasketFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binding happens as a side effect of construction, so the returned Unbinder is the only
        // handle for releasing the views.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind. A null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends BasketFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType casts the found view to the given class. The quoted field
            // text is only used to describe the field if the lookup fails.
            target.emptyBasketContainer = finder.findRequiredViewAsType(source, R.id.empty_basket_container, "field 'emptyBasketContainer'", LinearLayout.class);
            target.notInAcContainer = finder.findRequiredViewAsType(source, R.id.not_in_ac_container, "field 'notInAcContainer'", LinearLayout.class);
            target.notLoggedInContainer = finder.findRequiredViewAsType(source, R.id.not_logged_container, "field 'notLoggedInContainer'", LinearLayout.class);
            target.viewJoinAcIncentive = finder.findRequiredViewAsType(source, R.id.ac_incentive, "field 'viewJoinAcIncentive'", TextView.class);
            target.viewLogIn = finder.findRequiredViewAsType(source, R.id.log_in_btn, "field 'viewLogIn'", Button.class);
            target.viewCheckDetails = finder.findRequiredViewAsType(source, R.id.check_details_btn, "field 'viewCheckDetails'", Button.class);
            target.productsRecycler = finder.findRequiredViewAsType(source, R.id.products_recycler, "field 'productsRecycler'", RecyclerView.class);
            target.emptyBasketHeader = finder.findRequiredViewAsType(source, R.id.empty_basket_header, "field 'emptyBasketHeader'", TextView.class);
            target.shopIncentive = finder.findRequiredViewAsType(source, R.id.shop_incentive, "field 'shopIncentive'", TextView.class);
            target.haveAccountHeader = finder.findRequiredViewAsType(source, R.id.have_account_header, "field 'haveAccountHeader'", TextView.class);
            target.loginInstruction = finder.findRequiredViewAsType(source, R.id.login_instruction, "field 'loginInstruction'", TextView.class);
            target.bottomDiscountsView = finder.findRequiredViewAsType(source, R.id.bottom_discounts_container, "field 'bottomDiscountsView'", BottomDiscountsView.class);
            target.containerBasket = finder.findRequiredViewAsType(source, R.id.container_basket, "field 'containerBasket'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here instead of silently passing over fields that are
            // already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.emptyBasketContainer = null;
            target.notInAcContainer = null;
            target.notLoggedInContainer = null;
            target.viewJoinAcIncentive = null;
            target.viewLogIn = null;
            target.viewCheckDetails = null;
            target.productsRecycler = null;
            target.emptyBasketHeader = null;
            target.shopIncentive = null;
            target.haveAccountHeader = null;
            target.loginInstruction = null;
            target.bottomDiscountsView = null;
            target.containerBasket = null;

            // Clearing the target last lets the check above detect repeated calls.
            this.target = null;
        }
    }
}
