/*
 * Finds the logo LoadingImageView and the name TextView inside the premium brand view and stores
 * them on it; unbind nulls both. InnerUnbinder keeps the view from bind and drops it in unbind, so
 * a second unbind throws IllegalStateException.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;

public class PremiumBrandView$$ViewBinder<T extends PremiumBrandView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PremiumBrandView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another type makes findRequiredViewAsType fail with the quoted
      // field name.
      target.imageBrandLogo = finder.findRequiredViewAsType(source, R.id.image_brand_logo, "field 'imageBrandLogo'", LoadingImageView.class);
      target.textBrandName = finder.findRequiredViewAsType(source, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageBrandLogo = null;
      target.textBrandName = null;

      this.target = null;
    }
  }
}
