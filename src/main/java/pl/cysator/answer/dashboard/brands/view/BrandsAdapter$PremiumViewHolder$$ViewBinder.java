/*
 * Looks up the premium row's container and its three PremiumBrandView columns inside the source
 * view and stores them on the holder; unbind nulls all four fields. The InnerUnbinder returned by
 * bind owns the holder reference, and clearing it makes unbind usable only once, a repeat call
 * throwing IllegalStateException.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class BrandsAdapter$PremiumViewHolder$$ViewBinder<T extends BrandsAdapter.PremiumViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BrandsAdapter.PremiumViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.linearPremium = finder.findRequiredViewAsType(source, R.id.container_premium_brands, "field 'linearPremium'", LinearLayout.class);
      // Each column id maps to one field, and BrandsAdapter picks among first, second and third by
      // a brand's index modulo 3, so all three must exist in item_premium.
      target.firstBrandView = finder.findRequiredViewAsType(source, R.id.first_brand, "field 'firstBrandView'", PremiumBrandView.class);
      target.secondBrandView = finder.findRequiredViewAsType(source, R.id.second_brand, "field 'secondBrandView'", PremiumBrandView.class);
      target.thirdBrandView = finder.findRequiredViewAsType(source, R.id.third_brand, "field 'thirdBrandView'", PremiumBrandView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.linearPremium = null;
      target.firstBrandView = null;
      target.secondBrandView = null;
      target.thirdBrandView = null;

      this.target = null;
    }
  }
}
