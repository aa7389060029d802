/*
 * Wires the four views of one color row to the fields of a FilterColorAdapter.ColorViewHolder and
 * later releases them. bind creates an InnerUnbinder whose constructor performs every lookup at
 * once, and that same object is the handle whose unbind clears the fields.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class FilterColorAdapter$ColorViewHolder$$ViewBinder<T extends FilterColorAdapter.ColorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FilterColorAdapter.ColorViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup searches source for the id; the quoted text names the field in the error raised
     * when a required view is absent.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.textColorName = finder.findRequiredViewAsType(source, R.id.text_color_name, "field 'textColorName'", TextView.class);
      target.viewColor = finder.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", ImageView.class);
      target.colorSelection = finder.findRequiredView(source, R.id.frame_color_background, "field 'colorSelection'");
      target.frameForWhiteBounds = finder.findRequiredView(source, R.id.frame_for_white_bounds, "field 'frameForWhiteBounds'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textColorName = null;
      target.viewColor = null;
      target.colorSelection = null;
      target.frameForWhiteBounds = null;

      this.target = null;
    }
  }
}
