/*
 * Wires each child view of a closet product card into the matching package-visible field of a
 * ClosetProductView, and later clears those fields. bind hands the finder, target and source to
 * InnerUnbinder. Its constructor looks up every view by resource id and expected class, and its
 * unbind nulls the same thirteen fields. The unbinder holds the target between the two calls, so
 * unbind works once per bind. The field list in both methods must stay in step with the @BindView
 * fields on the view.
 */
package pl.cysator.answer.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView;

public class ClosetProductView$$ViewBinder<T extends ClosetProductView>
        implements ViewBinder<T> {
    /**
     * Returns the unbinder at once. All lookups run inside its constructor, so a missing or
     * wrongly typed view fails during bind rather than on first use.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound view so unbind knows which object's fields to clear. The reference is
     * dropped at the end of unbind.
     */
    protected static class InnerUnbinder<T extends ClosetProductView> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup passes the id, a description naming the target field for the error
            // message, and the class the view is cast to. productImage expects the custom
            // LoadingImageView type, not a plain ImageView.
            target.productImage = finder.findRequiredViewAsType(source,
                    R.id.product_image, "field 'productImage'", LoadingImageView.class);
            target.normalViewContainer = finder.findRequiredViewAsType(source,
                    R.id.normal_view_container, "field 'normalViewContainer'", RelativeLayout.class);
            target.editViewContainer = finder.findRequiredViewAsType(source,
                    R.id.edit_data_container, "field 'editViewContainer'", RelativeLayout.class);
            target.productName = finder.findRequiredViewAsType(source,
                    R.id.product_name, "field 'productName'", TextView.class);
            target.brandName = finder.findRequiredViewAsType(source,
                    R.id.brand_name, "field 'brandName'", TextView.class);
            target.priceView = finder.findRequiredViewAsType(source,
                    R.id.price_view, "field 'priceView'", PriceView.class);
            target.sizeColorLabel = finder.findRequiredViewAsType(source,
                    R.id.size_color_label, "field 'sizeColorLabel'", TextView.class);
            target.editButton = finder.findRequiredViewAsType(source,
                    R.id.edit_button, "field 'editButton'", ImageView.class);
            target.removeButton = finder.findRequiredViewAsType(source,
                    R.id.remove_button, "field 'removeButton'", ImageView.class);
            target.addToBasket = finder.findRequiredViewAsType(source,
                    R.id.add_to_basket_button, "field 'addToBasket'", Button.class);
            target.variantsSelectionView = finder.findRequiredViewAsType(source,
                    R.id.product_variants_selection, "field 'variantsSelectionView'", ProductVariantsSelectionView.class);
            target.cancelButton = finder.findRequiredViewAsType(source,
                    R.id.cancel_button, "field 'cancelButton'", Button.class);
            target.saveButton = finder.findRequiredViewAsType(source,
                    R.id.save_button, "field 'saveButton'", Button.class);
        }

        /**
         * Throws on a second call, because the first call set the stored target to null.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.productImage = null;
            target.normalViewContainer = null;
            target.editViewContainer = null;
            target.productName = null;
            target.brandName = null;
            target.priceView = null;
            target.sizeColorLabel = null;
            target.editButton = null;
            target.removeButton = null;
            target.addToBasket = null;
            target.variantsSelectionView = null;
            target.cancelButton = null;
            target.saveButton = null;

            // Marking the unbinder as spent is what makes a repeated unbind reach the exception
            // above.
            this.target = null;
        }
    }
}
