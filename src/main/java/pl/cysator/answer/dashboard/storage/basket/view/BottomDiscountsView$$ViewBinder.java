/*
 * Binds the views of a BottomDiscountsView to their layout ids through ButterKnife's ViewBinder
 * contract, and clears them again later. bind hands all the work to InnerUnbinder. Its constructor
 * fills fifteen target fields from the source by id, and its unbind nulls the same fields. Both
 * lists must stay in step with the @BindView fields of the target.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BottomDiscountsView$$ViewBinder<T extends BottomDiscountsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups run inside the constructor, so the returned Unbinder already holds a fully bound
    // target.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends BottomDiscountsView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup takes the field description as its last argument, so a missing or
      // wrongly typed view can be reported by field name; no lookup depends on another, so their
      // order does not matter.
      target.discountMethodsContainer = finder.findRequiredViewAsType(source, R.id.discount_methods_container, "field 'discountMethodsContainer'", RelativeLayout.class);
      target.discountLabel = finder.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", PercentRelativeLayout.class);
      target.lowerPriceContainer = finder.findRequiredViewAsType(source, R.id.container_lower_price, "field 'lowerPriceContainer'", FrameLayout.class);
      target.basketToPayTv = finder.findRequiredViewAsType(source, R.id.text_basket_to_pay, "field 'basketToPayTv'", TextView.class);
      target.deliveryToPayTv = finder.findRequiredViewAsType(source, R.id.text_delivery_to_pay, "field 'deliveryToPayTv'", TextView.class);
      target.itemsTotalValueTv = finder.findRequiredViewAsType(source, R.id.text_product_value_count, "field 'itemsTotalValueTv'", TextView.class);
      target.toCheckoutBtn = finder.findRequiredViewAsType(source, R.id.button_to_checkout, "field 'toCheckoutBtn'", Button.class);
      target.reducePriceViewIcon = finder.findRequiredViewAsType(source, R.id.reduce_price_view_icon, "field 'reducePriceViewIcon'", ImageView.class);
      target.acDiscountContainer = finder.findRequiredViewAsType(source, R.id.ac_discount_cointaner, "field 'acDiscountContainer'", RelativeLayout.class);
      target.acDiscount = finder.findRequiredViewAsType(source, R.id.ac_discount, "field 'acDiscount'", SingleDiscountView.class);
      target.codeDiscount = finder.findRequiredViewAsType(source, R.id.code_discount, "field 'codeDiscount'", SingleDiscountView.class);
      target.giftCardDiscount = finder.findRequiredViewAsType(source, R.id.giftcard_discount, "field 'giftCardDiscount'", SingleDiscountView.class);
      // The separators are bound as plain Views with no type check, because BottomDiscountsView
      // only changes their visibility and background color.
      target.acSeparator = finder.findRequiredView(source, R.id.ac_separator, "field 'acSeparator'");
      target.codeSeparator = finder.findRequiredView(source, R.id.code_separator, "field 'codeSeparator'");
      target.giftCardSeparator = finder.findRequiredView(source, R.id.giftcard_separator, "field 'giftCardSeparator'");
    }

    @Override
    public void unbind() {
      // A second unbind call fails here instead of doing nothing, because target is nulled at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.discountMethodsContainer = null;
      target.discountLabel = null;
      target.lowerPriceContainer = null;
      target.basketToPayTv = null;
      target.deliveryToPayTv = null;
      target.itemsTotalValueTv = null;
      target.toCheckoutBtn = null;
      target.reducePriceViewIcon = null;
      target.acDiscountContainer = null;
      target.acDiscount = null;
      target.codeDiscount = null;
      target.giftCardDiscount = null;
      target.acSeparator = null;
      target.codeSeparator = null;
      target.giftCardSeparator = null;

      // Dropping the reference lets the target be collected and arms the check above.
      this.target = null;
    }
  }
}
