/*
 * Wires CommentsActivity's toolbar, comment field and save button to their views. bind() builds an
 * InnerUnbinder, whose constructor looks up each view in source by id and expected type, and
 * unbind() later clears those fields. The lookups are required, so binding fails if a view is
 * missing or is of another type.
 */
package pl.cysator.answer.checkout.comments;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rengwuxian.materialedittext.MaterialEditText;

import pl.cysator.answer.R;

public class CommentsActivity$$ViewBinder<T extends CommentsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only until unbind(). A null target means the bindings were already cleared,
   * so a second unbind() throws.
   */
  protected static class InnerUnbinder<T extends CommentsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.editComment = finder.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", MaterialEditText.class);
      target.buttonSave = finder.findRequiredViewAsType(source, R.id.button_comments_save, "field 'buttonSave'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.editComment = null;
      target.buttonSave = null;

      this.target = null;
    }
  }
}
