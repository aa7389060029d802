/*
 * Binds the section title TextView and the action, remove and selection ImageViews of a
 * UserProfileSectionView by id, and nulls them on unbind. The checkbox id is bound as an
 * ImageView, so the layout must hold an ImageView there.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class UserProfileSectionView$$ViewBinder<T extends UserProfileSectionView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserProfileSectionView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.textSectionTitle = finder.findRequiredViewAsType(source, R.id.text_section_title, "field 'textSectionTitle'", TextView.class);
      // The imageSectionIcon field is bound to the image_section_icon_action id; each lookup fails
      // if the id is missing or the view has another type.
      target.imageSectionIcon = finder.findRequiredViewAsType(source, R.id.image_section_icon_action, "field 'imageSectionIcon'", ImageView.class);
      target.imageSectionIconRemove = finder.findRequiredViewAsType(source, R.id.image_section_icon_remove, "field 'imageSectionIconRemove'", ImageView.class);
      target.checkboxSelection = finder.findRequiredViewAsType(source, R.id.checkbox_selection, "field 'checkboxSelection'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textSectionTitle = null;
      target.imageSectionIcon = null;
      target.imageSectionIconRemove = null;
      target.checkboxSelection = null;

      this.target = null;
    }
  }
}
