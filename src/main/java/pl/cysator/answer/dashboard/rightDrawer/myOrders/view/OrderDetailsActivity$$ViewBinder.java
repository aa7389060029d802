/*
 * Binds the order details screen's views into the fields of an OrderDetailsActivity, and clears
 * them again later. bind hands the work to InnerUnbinder, whose constructor looks up each view by
 * its resource id in the given source and stores it in the matching field. The returned Unbinder
 * holds the target until unbind sets every one of those fields back to null. The target may be
 * unbound only once per bind.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.PriceView;

/**
 * Keeps no state of its own, so one instance can bind any number of targets. Each call returns a
 * fresh unbinder tied to that target alone.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The finder and source are used only inside the constructor. Only the target is kept for a
    // later unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the only link from a binding to its target. The nulled target field doubles as the
   * "already unbound" marker that unbind checks.
   */
  protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind. Subclasses see it as protected, so
     * they must not clear it on their own, or unbind will throw.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is stored before any lookup. If a lookup below fails, the target already holds
      // every field assigned up to that point.
      this.target = target;

      // Every lookup is required. The finder rejects a missing view, or one of another class, and
      // names the field in the given text, so the layout must define all of these ids with
      // matching widget types. The fields are assigned in a fixed order, and unbind clears them in
      // the same order.
      target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      // The field is typed as the app's own LoadingImageView, so the view under image_order must
      // be that class or a subclass of it, not a plain ImageView.
      target.imageOrder = finder.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", LoadingImageView.class);
      target.textOrderNumberLabel = finder.findRequiredViewAsType(source, R.id.text_order_number_label, "field 'textOrderNumberLabel'", TextView.class);
      target.textOrderNumber = finder.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
      target.priceOrder = finder.findRequiredViewAsType(source, R.id.price_order, "field 'priceOrder'", PriceView.class);
      target.containerTop = finder.findRequiredViewAsType(source, R.id.container_top, "field 'containerTop'", LinearLayout.class);
      target.textOrderDate = finder.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", TextView.class);
      target.textProductsCount = finder.findRequiredViewAsType(source, R.id.text_products_count, "field 'textProductsCount'", TextView.class);
      target.labelOrderStatus = finder.findRequiredViewAsType(source, R.id.label_order_status, "field 'labelOrderStatus'", TextView.class);
      target.imageOrderStatus = finder.findRequiredViewAsType(source, R.id.image_order_status, "field 'imageOrderStatus'", ImageView.class);
      target.textOrderStatus = finder.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
      target.imageProceed = finder.findRequiredViewAsType(source, R.id.image_proceed, "field 'imageProceed'", ImageView.class);
      target.finishPaymentTv = finder.findRequiredViewAsType(source, R.id.finish_payment_tv, "field 'finishPaymentTv'", TextView.class);
      target.finishPaymentSecondTv = finder.findRequiredViewAsType(source, R.id.finish_payment_second_tv, "field 'finishPaymentSecondTv'", TextView.class);
      // The products list is only looked up here. Its adapter and layout manager are attached
      // later by the activity.
      target.recyclerProductsList = finder.findRequiredViewAsType(source, R.id.recycler_products_list, "field 'recyclerProductsList'", RecyclerView.class);
      target.labelUserData = finder.findRequiredViewAsType(source, R.id.label_user_data, "field 'labelUserData'", TextView.class);
      target.textUserData = finder.findRequiredViewAsType(source, R.id.text_user_data, "field 'textUserData'", TextView.class);
      target.labelPaymentType = finder.findRequiredViewAsType(source, R.id.label_payment_type, "field 'labelPaymentType'", TextView.class);
      target.textPaymentType = finder.findRequiredViewAsType(source, R.id.text_payment_type, "field 'textPaymentType'", TextView.class);
      target.labelDeliveryType = finder.findRequiredViewAsType(source, R.id.label_delivery_type, "field 'labelDeliveryType'", TextView.class);
      target.textDeliveryType = finder.findRequiredViewAsType(source, R.id.text_delivery_type, "field 'textDeliveryType'", TextView.class);
      target.labelInvoice = finder.findRequiredViewAsType(source, R.id.label_invoice, "field 'labelInvoice'", TextView.class);
      target.textInvoice = finder.findRequiredViewAsType(source, R.id.text_invoice, "field 'textInvoice'", TextView.class);
      target.labelReturnForm = finder.findRequiredViewAsType(source, R.id.label_return_form, "field 'labelReturnForm'", TextView.class);
      target.textReturnForm = finder.findRequiredViewAsType(source, R.id.text_return_form, "field 'textReturnForm'", TextView.class);
      target.labelOrderedProducts = finder.findRequiredViewAsType(source, R.id.label_ordered_products, "field 'labelOrderedProducts'", TextView.class);
      target.labelDeliveryAddress = finder.findRequiredViewAsType(source, R.id.label_delivery_address, "field 'labelDeliveryAddress'", TextView.class);
      target.textDeliveryAddress = finder.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'textDeliveryAddress'", TextView.class);
    }

    /**
     * Releases the views so the target no longer keeps them alive once the binding is no longer
     * needed.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call finds the target cleared and throws rather than silently doing nothing, so
      // callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.logoToolbar = null;
      target.toolbar = null;
      target.imageOrder = null;
      target.textOrderNumberLabel = null;
      target.textOrderNumber = null;
      target.priceOrder = null;
      target.containerTop = null;
      target.textOrderDate = null;
      target.textProductsCount = null;
      target.labelOrderStatus = null;
      target.imageOrderStatus = null;
      target.textOrderStatus = null;
      target.imageProceed = null;
      target.finishPaymentTv = null;
      target.finishPaymentSecondTv = null;
      target.recyclerProductsList = null;
      target.labelUserData = null;
      target.textUserData = null;
      target.labelPaymentType = null;
      target.textPaymentType = null;
      target.labelDeliveryType = null;
      target.textDeliveryType = null;
      target.labelInvoice = null;
      target.textInvoice = null;
      target.labelReturnForm = null;
      target.textReturnForm = null;
      target.labelOrderedProducts = null;
      target.labelDeliveryAddress = null;
      target.textDeliveryAddress = null;

      // Clearing the target last marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
