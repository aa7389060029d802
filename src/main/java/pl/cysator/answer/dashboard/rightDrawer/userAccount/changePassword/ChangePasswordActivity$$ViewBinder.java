/*
 * Connects the five ButterKnife-annotated views of a ChangePasswordActivity to the layout and
 * disconnects them again. bind creates an InnerUnbinder, and its constructor assigns the toolbar,
 * the field container, both password inputs and the save button, looking each one up in source by
 * id. unbind sets all five fields to null and drops the activity reference, so an unbinder can be
 * used only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup names the target field in its description string so that a missing or wrongly
      // typed view can be reported against that field.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.passwordFieldsContainer = finder.findRequiredViewAsType(source, R.id.password_fields_container, "field 'passwordFieldsContainer'", ViewGroup.class);
      target.editOldPassword = finder.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", AnswearEditText.class);
      target.editNewPassword = finder.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", AnswearEditText.class);
      target.buttonChangePassword = finder.findRequiredViewAsType(source, R.id.button_change_password, "field 'buttonChangePassword'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.passwordFieldsContainer = null;
      target.editOldPassword = null;
      target.editNewPassword = null;
      target.buttonChangePassword = null;

      // Clearing target stops the unbinder from still referring to the activity after unbinding.
      this.target = null;
    }
  }
}
