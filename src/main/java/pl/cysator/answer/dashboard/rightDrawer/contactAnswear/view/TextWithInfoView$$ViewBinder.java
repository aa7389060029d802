/*
 * Connects a TextWithInfoView to its child views: bind passes the target and a view source to
 * InnerUnbinder, which fills the target's title and infoBtn fields, and unbind later clears them.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class TextWithInfoView$$ViewBinder<T extends TextWithInfoView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TextWithInfoView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if source has no view with the id, so the layout must
      // contain both title and info_btn.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.infoBtn = finder.findRequiredViewAsType(source, R.id.info_btn, "field 'infoBtn'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind may run only once, because target is set to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.infoBtn = null;

      this.target = null;
    }
  }
}
