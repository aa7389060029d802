/*
 * Binds the technical break screen's message text view into its field and clears it again. The
 * lookup happens in the InnerUnbinder constructor, so the field is set by the time bind returns.
 */
package pl.cysator.answer.update;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class TechnicalBreakActivity$$ViewBinder<T extends TechnicalBreakActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TechnicalBreakActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TechnicalBreakActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.messageTv = finder.findRequiredViewAsType(source, R.id.technical_break_tv, "field 'messageTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.messageTv = null;

      this.target = null;
    }
  }
}
