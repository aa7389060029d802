/*
 * Binds the ten view fields of a MyOrdersViewHolder to the children of an inflated order row, and
 * clears them again. bind returns an InnerUnbinder whose constructor does every lookup at once.
 * unbind nulls the same ten fields and drops the target, after which a further unbind throws.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.PriceView;

public class MyOrdersAdapter$MyOrdersViewHolder$$ViewBinder<T extends MyOrdersAdapter.MyOrdersViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyOrdersAdapter.MyOrdersViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
     * with the quoted field name in the message. So the row layout must hold all ten ids with
     * these exact types.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // image_order must be a LoadingImageView, because the adapter loads order pictures through a
      // LoadingImageViewTarget that wraps this field.
      target.imageOrder = finder.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", LoadingImageView.class);
      target.textOrderNumberLabel = finder.findRequiredViewAsType(source, R.id.text_order_number_label, "field 'textOrderNumberLabel'", TextView.class);
      target.textOrderNumber = finder.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
      target.priceOrder = finder.findRequiredViewAsType(source, R.id.price_order, "field 'priceOrder'", PriceView.class);
      target.textOrderDate = finder.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", TextView.class);
      target.textProductsCount = finder.findRequiredViewAsType(source, R.id.text_products_count, "field 'textProductsCount'", TextView.class);
      target.labelOrderStatus = finder.findRequiredViewAsType(source, R.id.label_order_status, "field 'labelOrderStatus'", TextView.class);
      target.imageOrderStatus = finder.findRequiredViewAsType(source, R.id.image_order_status, "field 'imageOrderStatus'", ImageView.class);
      target.textOrderStatus = finder.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
      target.imageProceed = finder.findRequiredViewAsType(source, R.id.image_proceed, "field 'imageProceed'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageOrder = null;
      target.textOrderNumberLabel = null;
      target.textOrderNumber = null;
      target.priceOrder = null;
      target.textOrderDate = null;
      target.textProductsCount = null;
      target.labelOrderStatus = null;
      target.imageOrderStatus = null;
      target.textOrderStatus = null;
      target.imageProceed = null;

      // Dropping the reference lets the holder be collected and arms the guard above against a
      // repeated unbind.
      this.target = null;
    }
  }
}
