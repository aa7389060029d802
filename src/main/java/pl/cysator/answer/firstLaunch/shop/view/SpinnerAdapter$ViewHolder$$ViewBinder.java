/*
 * Binds the three views of one spinner row (label, triangle icon, separator line) into a
 * ViewHolder and releases them on unbind.
 */
package pl.cysator.answer.firstLaunch.shop.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SpinnerAdapter$ViewHolder$$ViewBinder<T extends SpinnerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpinnerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // All three lookups are required, and a missing id fails the bind. The first two must also
      // match their view type, while the separator is kept as a plain View, so any view type works
      // for it.
      target.optionName = finder.findRequiredViewAsType(source, R.id.tv_tinted_spinner, "field 'optionName'", TextView.class);
      target.triangleIcon = finder.findRequiredViewAsType(source, R.id.triangle_icon, "field 'triangleIcon'", ImageView.class);
      target.separatorView = finder.findRequiredView(source, R.id.separator_line_view, "field 'separatorView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing is one-shot: a second unbind throws because the target reference is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.optionName = null;
      target.triangleIcon = null;
      target.separatorView = null;

      this.target = null;
    }
  }
}
