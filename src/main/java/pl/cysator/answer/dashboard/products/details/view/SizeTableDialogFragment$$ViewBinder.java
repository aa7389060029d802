/*
 * ButterKnife binder for SizeTableDialogFragment. It assigns each of the fragment's view fields
 * from the given source and returns an Unbinder that later nulls them. Binding and unbinding work
 * as a pair: unbind clears the same nine fields, and it can run once per bind.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

/**
 * Entry point used by ButterKnife.bind. It creates a fresh InnerUnbinder for each call, so every
 * bind gets its own unbinder.
 */
public class SizeTableDialogFragment$$ViewBinder<T extends pl.cysator.answer.dashboard.products.details.view.SizeTableDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.products.details.view.SizeTableDialogFragment> implements Unbinder {
    protected T target;

    /**
     * All lookups run eagerly in the constructor. A missing view, or one of the wrong type, makes
     * findRequiredViewAsType throw, and the quoted field name appears in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.closeIv = finder.findRequiredViewAsType(source, R.id.image_close, "field 'closeIv'", ImageView.class);
      target.sizeTableBtn = finder.findRequiredViewAsType(source, R.id.size_table_button, "field 'sizeTableBtn'", Button.class);
      target.howToFitBtn = finder.findRequiredViewAsType(source, R.id.how_to_fit_button, "field 'howToFitBtn'", Button.class);
      target.tableIv = finder.findRequiredViewAsType(source, R.id.table_image_view, "field 'tableIv'", ImageView.class);
      target.howToFitInfoContainer = finder.findRequiredViewAsType(source, R.id.how_to_fit_info_container, "field 'howToFitInfoContainer'", LinearLayout.class);
      target.genderClothesTv = finder.findRequiredViewAsType(source, R.id.gender_clothes_tv, "field 'genderClothesTv'", TextView.class);
      target.specifiedGenderClothesIv = finder.findRequiredViewAsType(source, R.id.specific_gender_clothes_iv, "field 'specifiedGenderClothesIv'", ImageView.class);
      target.howToFitWomanContainer = finder.findRequiredViewAsType(source, R.id.how_to_fit_woman_description_container, "field 'howToFitWomanContainer'", LinearLayout.class);
      target.howToFitManContainer = finder.findRequiredViewAsType(source, R.id.how_to_fit_man_description_container, "field 'howToFitManContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.closeIv = null;
      target.sizeTableBtn = null;
      target.howToFitBtn = null;
      target.tableIv = null;
      target.howToFitInfoContainer = null;
      target.genderClothesTv = null;
      target.specifiedGenderClothesIv = null;
      target.howToFitWomanContainer = null;
      target.howToFitManContainer = null;

      // Dropping the reference releases the fragment and marks this unbinder as used.
      this.target = null;
    }
  }
}
