/*
 * Connects the days, hours and minutes text views of a TimerView to its fields. The constructor of
 * InnerUnbinder finds each view by id in source and stores it on the target. unbind clears the
 * three fields and the stored target, and throws IllegalStateException if it already ran.
 */
package pl.cysator.answer.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class TimerView$$ViewBinder<T extends TimerView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TimerView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is required, so a missing id or a wrong type makes binding fail and names the
      // field.
      target.daysTv = finder.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
      target.hoursTv = finder.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
      target.minutesTv = finder.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutesTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.daysTv = null;
      target.hoursTv = null;
      target.minutesTv = null;

      this.target = null;
    }
  }
}
