/*
 * ButterKnife binder for SizeView.SizeViewHolder. It fills the holder's four view fields from the
 * source view and returns an Unbinder that nulls them again, and it may be unbound only once.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SizeView$SizeViewHolder$$ViewBinder<T extends pl.cysator.answer.dashboard.products.details.view.SizeView.SizeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.products.details.view.SizeView.SizeViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the item layout lacks that id or holds another view type.
      target.imageCheck = finder.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
      target.textLastItem = finder.findRequiredViewAsType(source, R.id.text_last_item, "field 'textLastItem'", TextView.class);
      target.textSizeType = finder.findRequiredViewAsType(source, R.id.text_size_type, "field 'textSizeType'", TextView.class);
      target.textItemUnavailable = finder.findRequiredViewAsType(source, R.id.text_item_unavailable, "field 'textItemUnavailable'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a repeated unbind, since the target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageCheck = null;
      target.textLastItem = null;
      target.textSizeType = null;
      target.textItemUnavailable = null;

      this.target = null;
    }
  }
}
