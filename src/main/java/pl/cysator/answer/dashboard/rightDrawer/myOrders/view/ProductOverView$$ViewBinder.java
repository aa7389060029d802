/*
 * Binds the child views of a ProductOverView to its fields and later clears them. bind hands off
 * to InnerUnbinder, whose constructor looks up each view by id in source and assigns it to the
 * matching field on the target. unbind nulls those same fields and drops the target reference, so
 * the two calls must run in that order and unbind may run only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.PriceView;

public class ProductOverView$$ViewBinder<T extends ProductOverView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductOverView> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing id, or a view of another type, makes the Finder raise an
     * error naming the field from the description string, so the layout must contain all eleven
     * ids.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // separator is found as a plain View, so no type check applies to it, unlike the typed
      // lookups below.
      target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
      target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", LoadingImageView.class);
      target.imagePercentLayout = finder.findRequiredViewAsType(source, R.id.image_percent_layout, "field 'imagePercentLayout'", PercentRelativeLayout.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.brandName = finder.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
      target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
      target.sizeColorLabel = finder.findRequiredViewAsType(source, R.id.size_color_label, "field 'sizeColorLabel'", TextView.class);
      target.textProductsCount = finder.findRequiredViewAsType(source, R.id.text_products_count, "field 'textProductsCount'", TextView.class);
      target.editContainer = finder.findRequiredViewAsType(source, R.id.edit_container, "field 'editContainer'", LinearLayout.class);
      target.removeButton = finder.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", ImageView.class);
      target.dataContainer = finder.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, ends here with an exception rather
      // than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.separator = null;
      target.productImage = null;
      target.imagePercentLayout = null;
      target.productName = null;
      target.brandName = null;
      target.priceView = null;
      target.sizeColorLabel = null;
      target.textProductsCount = null;
      target.editContainer = null;
      target.removeButton = null;
      target.dataContainer = null;

      // Clearing the target last is what marks these bindings as released for the check above.
      this.target = null;
    }
  }
}
