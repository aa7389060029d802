/*
 * Looks up the five views of one dropdown row by resource id and stores them in a
 * ColorSpinnerAdapter.ViewHolder. It returns an Unbinder that later clears them. The lookups run
 * in the InnerUnbinder constructor, so binding is complete once bind returns, and unbind is the
 * only later step.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ColorSpinnerAdapter$ViewHolder$$ViewBinder<T extends ColorSpinnerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ColorSpinnerAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only until unbind runs; a null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ColorSpinnerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws, naming the field, if the id is missing from source, so the
      // row layout must contain all five ids.
      target.frameColorBackground = finder.findRequiredViewAsType(source, R.id.frame_color_background, "field 'frameColorBackground'", FrameLayout.class);
      target.viewColor = finder.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", ImageView.class);
      target.optionName = finder.findRequiredViewAsType(source, R.id.option_name, "field 'optionName'", TextView.class);
      target.triangleIcon = finder.findRequiredViewAsType(source, R.id.triangle_icon, "field 'triangleIcon'", ImageView.class);
      target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frameColorBackground = null;
      target.viewColor = null;
      target.optionName = null;
      target.triangleIcon = null;
      target.separator = null;

      this.target = null;
    }
  }
}
