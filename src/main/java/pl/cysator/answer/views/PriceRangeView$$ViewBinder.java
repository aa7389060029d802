/*
 * Wires PriceRangeView's range slider, its two value labels and its two numeric inputs from layout
 * ids into the target's fields, and clears all five on unbind. bind returns an InnerUnbinder that
 * holds the target between these two calls. Once unbind has run, target is null and a repeat call
 * throws IllegalStateException.
 */
package pl.cysator.answer.views;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.slider.RangeSlider;

import pl.cysator.answer.R;

public class PriceRangeView$$ViewBinder<T extends PriceRangeView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PriceRangeView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup names its field, so a missing or mismatched view can be reported by name.
      target.rangeBar = finder.findRequiredViewAsType(source, R.id.range_bar, "field 'rangeBar'", RangeSlider.class);
      target.minRangeBarLabel = finder.findRequiredViewAsType(source, R.id.min_range_bar_label, "field 'minRangeBarLabel'", TextView.class);
      target.maxRangeBarLabel = finder.findRequiredViewAsType(source, R.id.max_range_bar_label, "field 'maxRangeBarLabel'", TextView.class);
      target.minRangeInput = finder.findRequiredViewAsType(source, R.id.min_range_input, "field 'minRangeInput'", EditText.class);
      target.maxRangeInput = finder.findRequiredViewAsType(source, R.id.max_range_input, "field 'maxRangeInput'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rangeBar = null;
      target.minRangeBarLabel = null;
      target.maxRangeBarLabel = null;
      target.minRangeInput = null;
      target.maxRangeInput = null;

      this.target = null;
    }
  }
}
