/*
 * ButterKnife binder for TitleContentView. It looks up the title and description text views in the
 * source, and its unbinder nulls both fields. It may be unbound only once.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class TitleContentView$$ViewBinder<T extends pl.cysator.answer.dashboard.products.details.view.TitleContentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.products.details.view.TitleContentView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the inflated layout lacks either id or has a non-TextView there.
      target.infoTitleTv = finder.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitleTv'", TextView.class);
      target.descriptionTv = finder.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind after the target reference was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.infoTitleTv = null;
      target.descriptionTv = null;

      this.target = null;
    }
  }
}
