/*
 * Butterknife binder for EditUserDataActivity. bind looks up each annotated view by its id in the
 * given source and assigns it to the matching activity field. The returned unbinder later sets
 * those same fields back to null. Binding must happen before the activity touches any of these
 * fields, and unbind may be called only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;

public class EditUserDataActivity$$ViewBinder<T extends EditUserDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run in the InnerUnbinder constructor. The returned object is therefore both the
    // result of binding and the handle that undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditUserDataActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the given class. The quoted
      // text names the field in the error raised when the view is missing or of another type.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.viewContainer = finder.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", ViewGroup.class);
      target.editFirstName = finder.findRequiredViewAsType(source, R.id.edit_first_name, "field 'editFirstName'", AnswearEditText.class);
      target.editLastName = finder.findRequiredViewAsType(source, R.id.edit_last_name, "field 'editLastName'", AnswearEditText.class);
      target.spinnerGender = finder.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
      target.editDay = finder.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
      target.editMonth = finder.findRequiredViewAsType(source, R.id.edit_month, "field 'editMonth'", EditText.class);
      target.editYear = finder.findRequiredViewAsType(source, R.id.edit_year, "field 'editYear'", EditText.class);
      target.dateContainer = finder.findRequiredViewAsType(source, R.id.date_container, "field 'dateContainer'", LinearLayout.class);
      target.editUserPhone = finder.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", AnswearEditText.class);
      target.editUserEmail = finder.findRequiredViewAsType(source, R.id.edit_user_email, "field 'editUserEmail'", AnswearEditText.class);
      target.buttonEditUserSave = finder.findRequiredViewAsType(source, R.id.button_edit_user_save, "field 'buttonEditUserSave'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.viewContainer = null;
      target.editFirstName = null;
      target.editLastName = null;
      target.spinnerGender = null;
      target.editDay = null;
      target.editMonth = null;
      target.editYear = null;
      target.dateContainer = null;
      target.editUserPhone = null;
      target.editUserEmail = null;
      target.buttonEditUserSave = null;

      // Dropping the reference releases the activity and marks this unbinder as spent.
      this.target = null;
    }
  }
}
