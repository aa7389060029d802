/*
 * Looks up the fragment's seven annotated views in a source through the Finder and writes them
 * into the target's fields, then returns an Unbinder that later nulls the same fields. bind only
 * creates InnerUnbinder, and its constructor does every lookup, so the views are present as soon
 * as bind returns.
 */
package pl.cysator.answer.dashboard.products.details.view.fragments;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.details.view.BlockedViewPager;

public class ProductDetailsContainerFragment$$ViewBinder<T extends ProductDetailsContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }


    /**
     * Holds the fragment until unbind runs. A null target marks a binding that has already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends ProductDetailsContainerFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The description string is what the library puts in its error when the id is not
            // found or the view has the wrong type. Any missing view makes binding fail instead of
            // leaving a field null.
            target.imageMeasures = finder.findRequiredViewAsType(source, R.id.image_measures, "field 'imageMeasures'", ImageView.class);
            target.bottomContainer = finder.findRequiredViewAsType(source, R.id.linear_container, "field 'bottomContainer'", ViewGroup.class);
            target.imageColors = finder.findRequiredViewAsType(source, R.id.image_colors, "field 'imageColors'", ImageView.class);
            target.imageInfo = finder.findRequiredViewAsType(source, R.id.image_info, "field 'imageInfo'", ImageView.class);
            target.buttonAddBasket = finder.findRequiredViewAsType(source, R.id.button_add_basket, "field 'buttonAddBasket'", Button.class);
            // Only a plain View is needed here, so findRequiredView skips the type check used for
            // the other fields.
            target.gestureOverlay = finder.findRequiredView(source, R.id.gesture_overlay, "field 'gestureOverlay'");
            target.pagerProductDetailView = finder.findRequiredViewAsType(source, R.id.pager_product_detail_view, "field 'pagerProductDetailView'", BlockedViewPager.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding is allowed once per binding, and a second call throws instead of quietly
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.imageMeasures = null;
            target.bottomContainer = null;
            target.imageColors = null;
            target.imageInfo = null;
            target.buttonAddBasket = null;
            target.gestureOverlay = null;
            target.pagerProductDetailView = null;

            // Dropping the reference releases the fragment and makes any later unbind throw.
            this.target = null;
        }
    }
}
