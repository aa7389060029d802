/*
 * Binds the toolbar and the content container of AnswearClubActivity by id from the source into
 * the activity's fields. The container is where the activity swaps its fragments, and unbind nulls
 * both fields and the target.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class AnswearClubActivity$$ViewBinder<T extends AnswearClubActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AnswearClubActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.contentContainer = finder.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first call, target is null and this throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.toolbar = null;
      target.contentContainer = null;

      this.target = null;
    }
  }
}
