/*
 * Connects a ProductDetailsBottomView's package-visible view fields to views found by id in a
 * source, and returns an unbinder that later clears them. bind only creates InnerUnbinder, and its
 * constructor does every lookup at once, so the target's fields are filled by the time bind
 * returns. unbind sets the same fields back to null and drops the target reference, which makes a
 * second unbind throw.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.PriceView;

public class ProductDetailsBottomView$$ViewBinder<T extends ProductDetailsBottomView>
    implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The caller must keep the returned unbinder to release the views later; creating it is
        // what assigns the fields.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductDetailsBottomView> implements Unbinder {
        /**
         * Non-null while the bindings are live; unbind sets it to null, so it also serves as the
         * already-cleared flag.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup fails with an error naming the quoted field if the id is absent
            // from the source or the view is not of the given class, so a layout missing any of
            // these ids cannot be bound.
            target.textProductName = finder.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
            target.textBrandName = finder.findRequiredViewAsType(source, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
            target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
            target.textSizeTable = finder.findRequiredViewAsType(source, R.id.text_size_table, "field 'textSizeTable'", TextView.class);
            target.headerContainer = finder.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
            target.scrollDetails = finder.findRequiredViewAsType(source, R.id.scroll_details, "field 'scrollDetails'", ScrollView.class);
            target.openLongDescriptionTv = finder.findRequiredViewAsType(source, R.id.long_description_tv, "field 'openLongDescriptionTv'", TextView.class);
            target.textBuyerGuide = finder.findRequiredViewAsType(source, R.id.text_buyer_guide, "field 'textBuyerGuide'", TextView.class);
            target.textDetailTitle = finder.findRequiredViewAsType(source, R.id.text_detail_title, "field 'textDetailTitle'", TextView.class);
            target.imageClose = finder.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
            target.productContentContainer = finder.findRequiredViewAsType(source, R.id.product_content_container, "field 'productContentContainer'", ViewGroup.class);
            // The separators are listed in id order, so list indexes 0 to 3 match separator1 to
            // separator4; hideSecondSeparator in the view relies on index 1 being separator2.
            target.separators = Utils.listOf(
        finder.findRequiredView(source, R.id.separator1, "field 'separators'"), 
        finder.findRequiredView(source, R.id.separator2, "field 'separators'"), 
        finder.findRequiredView(source, R.id.separator3, "field 'separators'"), 
        finder.findRequiredView(source, R.id.separator4, "field 'separators'")
      );
        }

        @Override
        public void unbind() {
            // A second call finds target already null and throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.textProductName = null;
            target.textBrandName = null;
            target.priceView = null;
            target.textSizeTable = null;
            target.headerContainer = null;
            target.scrollDetails = null;
            target.openLongDescriptionTv = null;
            target.textBuyerGuide = null;
            target.textDetailTitle = null;
            target.imageClose = null;
            target.productContentContainer = null;
            target.separators = null;

            this.target = null;
        }
    }
}
