/*
 * Links LoginActivity's view fields to the views in its layout and clears those links again. bind
 * returns an unbinder whose constructor looks up each view by id, checks its type and assigns it
 * to the matching field on the target. unbind then sets every one of those fields to null. Each
 * lookup is required, so a missing or wrongly typed view makes the bind fail, and the layout must
 * already be in place when bind runs.
 */
package pl.cysator.answer.authorization.login;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;

/**
 * The type bound is LoginActivity, so the same binder also serves subclasses of it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * Kept until unbind runs; null marks the bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the error raised when the view with this id is missing
      // or has another type.
      target.viewContainer = finder.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", ViewGroup.class);
      target.loginFacebookButton = finder.findRequiredViewAsType(source, R.id.login_facebook_button, "field 'loginFacebookButton'", Button.class);
      target.editLogin = finder.findRequiredViewAsType(source, R.id.edit_login, "field 'editLogin'", AnswearEditText.class);
      target.editPassword = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", AnswearEditText.class);
      target.buttonLogin = finder.findRequiredViewAsType(source, R.id.button_login, "field 'buttonLogin'", Button.class);
      target.textRemindPassword = finder.findRequiredViewAsType(source, R.id.text_remind_password, "field 'textRemindPassword'", TextView.class);
      target.textRegister = finder.findRequiredViewAsType(source, R.id.text_register, "field 'textRegister'", TextView.class);
      target.imageClose = finder.findRequiredViewAsType(source, R.id.login_close, "field 'imageClose'", ImageView.class);
      target.scrollContent = finder.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
      // The view bound to linearContent is looked up as a RelativeLayout, so the activity field
      // must keep that type.
      target.linearContent = finder.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of doing nothing, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewContainer = null;
      target.loginFacebookButton = null;
      target.editLogin = null;
      target.editPassword = null;
      target.buttonLogin = null;
      target.textRemindPassword = null;
      target.textRegister = null;
      target.imageClose = null;
      target.scrollContent = null;
      target.linearContent = null;

      // Dropping the reference frees the activity and makes the check above catch repeated calls.
      this.target = null;
    }
  }
}
