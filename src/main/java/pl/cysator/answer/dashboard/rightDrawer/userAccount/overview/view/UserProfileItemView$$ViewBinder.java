/*
 * Binds the title and content TextViews of a UserProfileItemView by id and clears them again: bind
 * returns an InnerUnbinder whose constructor does the lookups and whose unbind nulls the fields.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class UserProfileItemView$$ViewBinder<T extends UserProfileItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserProfileItemView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from source or the view is not a
      // TextView, so binding stops at the first missing view.
      target.textItemTitle = finder.findRequiredViewAsType(source, R.id.text_item_title, "field 'textItemTitle'", TextView.class);
      target.textItemContent = finder.findRequiredViewAsType(source, R.id.text_item_content, "field 'textItemContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textItemTitle = null;
      target.textItemContent = null;

      this.target = null;
    }
  }
}
