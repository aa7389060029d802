/*
 * Binds the update screen's button and message view, both typed as TextView, into their fields and
 * clears them in unbind. The lookups run in the InnerUnbinder constructor, so both fields are set
 * when bind returns, and a missing or mistyped view fails there with the quoted field name.
 */
package pl.cysator.answer.update;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class UpdateRequiredActivity$$ViewBinder<T extends UpdateRequiredActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new UpdateRequiredActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateRequiredActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.updateBtn = finder.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", TextView.class);
      target.updateMessageTv = finder.findRequiredViewAsType(source, R.id.update_tv, "field 'updateMessageTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.updateBtn = null;
      target.updateMessageTv = null;

      this.target = null;
    }
  }
}
