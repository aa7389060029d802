/*
 * Wires the four subviews of a product list row into a ProductListAdapter.ViewHolder and clears
 * them again on unbind. bind creates an InnerUnbinder whose constructor looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. unbind nulls those
 * fields and drops the target, so a second unbind throws.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.PriceView;

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends ProductListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from the inflated layout or the view has
      // another type; the quoted string names the field in that error.
      target.imagePlaceholder = finder.findRequiredViewAsType(source, R.id.image_placeholder, "field 'imagePlaceholder'", LoadingImageView.class);
      target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTv'", TextView.class);
      target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
      target.favouriteSymbol = finder.findRequiredViewAsType(source, R.id.favourite_symbol, "field 'favouriteSymbol'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so this stops a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imagePlaceholder = null;
      target.productNameTv = null;
      target.priceView = null;
      target.favouriteSymbol = null;

      this.target = null;
    }
  }
}
