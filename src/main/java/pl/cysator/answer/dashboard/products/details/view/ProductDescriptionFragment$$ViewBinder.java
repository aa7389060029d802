/*
 * Fills ProductDescriptionFragment's close image and description text fields by view id and clears
 * them on unbind. findRequiredViewAsType receives a field description used when a view is missing
 * or of the wrong type.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ProductDescriptionFragment$$ViewBinder<T extends ProductDescriptionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductDescriptionFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.closeIv = finder.findRequiredViewAsType(source, R.id.image_close, "field 'closeIv'", ImageView.class);
      target.descriptionContentTv = finder.findRequiredViewAsType(source, R.id.description_content_tv, "field 'descriptionContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind nulls target, so a second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.closeIv = null;
      target.descriptionContentTv = null;

      this.target = null;
    }
  }
}
