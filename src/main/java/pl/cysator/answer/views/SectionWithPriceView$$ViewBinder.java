/*
 * Connects the five child views of a SectionWithPriceView to its fields and later releases them.
 * bind creates an InnerUnbinder, whose constructor looks up each view by id inside source and
 * stores it on the target. unbind then nulls those fields and the holder's own reference, so it
 * can run only once.
 */
package pl.cysator.answer.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SectionWithPriceView$$ViewBinder<T extends SectionWithPriceView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SectionWithPriceView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type makes binding fail, and
      // the error names the quoted field.
      target.imageCheckbox = finder.findRequiredViewAsType(source, R.id.image_checkbox, "field 'imageCheckbox'", ImageView.class);
      target.textItemTitle = finder.findRequiredViewAsType(source, R.id.text_item_title, "field 'textItemTitle'", TextView.class);
      target.textItemDescription = finder.findRequiredViewAsType(source, R.id.text_item_description, "field 'textItemDescription'", TextView.class);
      target.ivInfoDetails = finder.findRequiredViewAsType(source, R.id.info_details_iv, "field 'ivInfoDetails'", ImageView.class);
      target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageCheckbox = null;
      target.textItemTitle = null;
      target.textItemDescription = null;
      target.ivInfoDetails = null;
      target.priceView = null;

      this.target = null;
    }
  }
}
