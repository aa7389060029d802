/*
 * Binds the size, count and color spinners and the size/count container of
 * ProductVariantsSelectionView to its fields by resource id, and clears them on unbind. bind
 * returns an InnerUnbinder whose constructor does all the lookups, so the fields are set as soon
 * as bind returns.
 */
package pl.cysator.answer.dashboard.storage.view;

import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ProductVariantsSelectionView$$ViewBinder<T extends pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name goes into the error ButterKnife raises when a required view with
      // this id is missing or has another type.
      target.sizeSpinner = finder.findRequiredViewAsType(source, R.id.size_spinner, "field 'sizeSpinner'", Spinner.class);
      target.countSpinner = finder.findRequiredViewAsType(source, R.id.count_spinner, "field 'countSpinner'", Spinner.class);
      target.sizeCountContainer = finder.findRequiredViewAsType(source, R.id.size_count_container, "field 'sizeCountContainer'", LinearLayout.class);
      target.colorSpinner = finder.findRequiredViewAsType(source, R.id.color_spinner, "field 'colorSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sizeSpinner = null;
      target.countSpinner = null;
      target.sizeCountContainer = null;
      target.colorSpinner = null;

      this.target = null;
    }
  }
}
