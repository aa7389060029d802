/*
 * Looks up the twelve views of the user data form by resource id and stores them in a
 * UserDataActivity's fields. On unbind, it clears every one of them. bind returns an InnerUnbinder
 * whose constructor performs all lookups at once, so the layout must already be present in source.
 * unbind nulls the same fields and then its own target. A second unbind call therefore throws.
 */
package pl.cysator.answer.checkout.userdata;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;

public class UserDataActivity$$ViewBinder<T extends UserDataActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UserDataActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.viewContainer = finder.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", ViewGroup.class);
            // The lookup checks the view's class as well as the id. If the layout holds a view of
            // a different class under this id, binding fails, and the message names the quoted
            // field.
            target.editFirstName = finder.findRequiredViewAsType(source, R.id.edit_first_name, "field 'editFirstName'", AnswearEditText.class);
            target.editLastName = finder.findRequiredViewAsType(source, R.id.edit_last_name, "field 'editLastName'", AnswearEditText.class);
            target.spinnerGender = finder.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
            // The day, month and year inputs are plain EditText, unlike the AnswearEditText
            // fields, so they have no error state of their own.
            target.editDay = finder.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
            target.editMonth = finder.findRequiredViewAsType(source, R.id.edit_month, "field 'editMonth'", EditText.class);
            target.editYear = finder.findRequiredViewAsType(source, R.id.edit_year, "field 'editYear'", EditText.class);
            target.dateContainer = finder.findRequiredViewAsType(source, R.id.date_container, "field 'dateContainer'", LinearLayout.class);
            target.editUserPhone = finder.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", AnswearEditText.class);
            target.editUserEmail = finder.findRequiredViewAsType(source, R.id.edit_user_email, "field 'editUserEmail'", AnswearEditText.class);
            target.buttonEditUserSave = finder.findRequiredViewAsType(source, R.id.button_edit_user_save, "field 'buttonEditUserSave'", Button.class);
            // This lookup has no type check because closeBtn is declared as a plain View, so any
            // view class under this id is accepted.
            target.closeBtn = finder.findRequiredView(source, R.id.user_data_close, "field 'closeBtn'");
        }

        public void unbind() {
            T target = this.target;
            // A null target means this unbinder was already used.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Every field assigned in the constructor must be cleared here too. Adding a
                // binding means adding a line in both places.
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
                target.closeBtn = null;
                // Dropping the target makes any later unbind throw instead of clearing the fields
                // again.
                this.target = null;
            }
        }
    }
}
