/*
 * Binds the child views of a BasketProductView to its annotated fields and clears them again. bind
 * returns an InnerUnbinder, whose constructor does every lookup at once: it finds each view by id
 * in the given source and writes it straight into the matching package-visible field of the
 * target. unbind sets those same fields back to null, and it can succeed only once for each
 * binding. The ids and field names here must stay in step with the fields of BasketProductView.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.PriceView;

public class BasketProductView$$ViewBinder<T extends pl.cysator.answer.dashboard.storage.basket.view.BasketProductView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder,
      final T target,
      Object source) {
    // The unbinder does the binding itself while it is being built, so the fields are filled by
    // the time this returns.
    return new pl.cysator.answer.dashboard.storage.basket.view.BasketProductView$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.storage.basket.view.BasketProductView> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: Butter Knife throws if a view is missing or has the wrong type, and
     * its message names the field from the quoted text. So the layout in source must contain every
     * id listed here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", LoadingImageView.class);
      target.normalViewContainer = finder.findRequiredViewAsType(source, R.id.normal_view_container, "field 'normalViewContainer'", RelativeLayout.class);
      target.editViewContainer = finder.findRequiredViewAsType(source, R.id.edit_data_container, "field 'editViewContainer'", RelativeLayout.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.brandName = finder.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
      target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
      target.viewProductsCount = finder.findRequiredViewAsType(source, R.id.text_products_count, "field 'viewProductsCount'", TextView.class);
      target.editButtonsContainer = finder.findRequiredViewAsType(source, R.id.edit_buttons_container, "field 'editButtonsContainer'", RelativeLayout.class);
      target.sizeColorLabel = finder.findRequiredViewAsType(source, R.id.size_color_label, "field 'sizeColorLabel'", TextView.class);
      target.editButton = finder.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageView.class);
      target.removeButton = finder.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", ImageView.class);
      target.addToClosetButton = finder.findRequiredViewAsType(source, R.id.add_to_closet_button, "field 'addToClosetButton'", ImageView.class);
      target.productVariantsSelectionView = finder.findRequiredViewAsType(source, R.id.product_variants_selection, "field 'productVariantsSelectionView'", ProductVariantsSelectionView.class);
      target.cancelButton = finder.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
      target.saveButton = finder.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
      // The separator field is a plain View, so it needs no type check or cast.
      target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once the fields are cleared the target reference is null, so a second unbind call fails
      // here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields keeps the target from holding its child views after unbinding. Code
      // that reads these fields after this point will get null.
      target.productImage = null;
      target.normalViewContainer = null;
      target.editViewContainer = null;
      target.productName = null;
      target.brandName = null;
      target.priceView = null;
      target.viewProductsCount = null;
      target.editButtonsContainer = null;
      target.sizeColorLabel = null;
      target.editButton = null;
      target.removeButton = null;
      target.addToClosetButton = null;
      target.productVariantsSelectionView = null;
      target.cancelButton = null;
      target.saveButton = null;
      target.separator = null;

      // Releasing the target makes this unbinder single-use and lets the view be collected.
      this.target = null;
    }
  }
}
