/*
 * Binds the image, name, price and favourite views of a ProductTileView and clears them on unbind.
 * The source is the tile's own inflated children. Unlike the list row binder, the image is typed
 * as a plain ImageView, matching the field declared in ProductTileView.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.PriceView;

public class ProductTileView$$ViewBinder<T extends ProductTileView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductTileView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name if the layout lacks the id or the view is not
      // of the given class.
      target.imagePlaceholder = finder.findRequiredViewAsType(source, R.id.image_placeholder, "field 'imagePlaceholder'", ImageView.class);
      target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTv'", TextView.class);
      target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
      target.favouriteSymbol = finder.findRequiredViewAsType(source, R.id.favourite_symbol, "field 'favouriteSymbol'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imagePlaceholder = null;
      target.productNameTv = null;
      target.priceView = null;
      target.favouriteSymbol = null;

      this.target = null;
    }
  }
}
