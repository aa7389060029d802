/*
 * Assigns MainCategorySwitchView's three buttons from ids tv_but1, tv_but2 and tv_but3, and clears
 * them on unbind. That order matches positions 0, 1 and 2 in the view's selection logic. The
 * InnerUnbinder keeps the target only until unbind; after that, another unbind throws
 * IllegalStateException.
 */
package pl.cysator.answer.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class MainCategorySwitchView$$ViewBinder<T extends MainCategorySwitchView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainCategorySwitchView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.herBtn = finder.findRequiredViewAsType(source, R.id.tv_but1, "field 'herBtn'", TextView.class);
      target.himBtn = finder.findRequiredViewAsType(source, R.id.tv_but2, "field 'himBtn'", TextView.class);
      target.childBtn = finder.findRequiredViewAsType(source, R.id.tv_but3, "field 'childBtn'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.herBtn = null;
      target.himBtn = null;
      target.childBtn = null;

      this.target = null;
    }
  }
}
