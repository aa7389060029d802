/*
 * Connects the registration screen's widget fields to the views in its layout and later clears
 * them. bind builds an InnerUnbinder, whose constructor looks up each view by id in source and
 * stores it in the matching RegistrationActivity field. unbind sets every one of those fields back
 * to null and drops the target. The two calls are meant to be paired: bind once, then unbind at
 * most once, because a second unbind throws.
 */
package pl.cysator.answer.authorization.registration.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.views.CustomCheckbox;
import pl.cysator.answer.views.SelectDateView;

/**
 * The type bound T extends RegistrationActivity, so the package-private view fields of the
 * activity can be assigned directly from here.
 */
public class RegistrationActivity$$ViewBinder<T extends RegistrationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder owns the link to target; keep it so unbind can later release the
        // views.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind; a null target marks bindings that were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends RegistrationActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup fails with an error instead of leaving the field null when the
            // id is absent from source. The quoted description names the field in that error
            // message. Changing a view's type in the layout without changing the class passed here
            // makes the cast fail at bind time.
            target.imageClose = finder.findRequiredViewAsType(source, R.id.register_close, "field 'imageClose'", ImageView.class);
            target.editRegisterFirstName = finder.findRequiredViewAsType(source, R.id.edit_register_first_name, "field 'editRegisterFirstName'", AnswearEditText.class);
            target.editRegisterLastName = finder.findRequiredViewAsType(source, R.id.edit_register_last_name, "field 'editRegisterLastName'", AnswearEditText.class);
            target.spinnerGender = finder.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
            target.editRegisterPhone = finder.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", AnswearEditText.class);
            target.editRegisterEmail = finder.findRequiredViewAsType(source, R.id.edit_register_email, "field 'editRegisterEmail'", AnswearEditText.class);
            target.editRegisterPassword = finder.findRequiredViewAsType(source, R.id.edit_register_password, "field 'editRegisterPassword'", AnswearEditText.class);
            target.checkboxPromotions = finder.findRequiredViewAsType(source, R.id.checkbox_promotions, "field 'checkboxPromotions'", CustomCheckbox.class);
            target.checkboxAnswearClub = finder.findRequiredViewAsType(source, R.id.checkbox_answear_club, "field 'checkboxAnswearClub'", CustomCheckbox.class);
            target.checkboxInvitations = finder.findRequiredViewAsType(source, R.id.checkbox_invitations, "field 'checkboxInvitations'", CustomCheckbox.class);
            target.containerAnswear = finder.findRequiredViewAsType(source, R.id.container_answear, "field 'containerAnswear'", LinearLayout.class);
            target.checkboxTermsConditions = finder.findRequiredViewAsType(source, R.id.checkbox_terms_conditions, "field 'checkboxTermsConditions'", CustomCheckbox.class);
            target.rodoInfoTv = finder.findRequiredViewAsType(source, R.id.rodo_info_tv, "field 'rodoInfoTv'", TextView.class);
            target.contentRegistration = finder.findRequiredViewAsType(source, R.id.content_registration, "field 'contentRegistration'", RelativeLayout.class);
            target.scrollContainer = finder.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", LockableScrollView.class);
            target.selectDateView = finder.findRequiredViewAsType(source, R.id.select_date_view, "field 'selectDateView'", SelectDateView.class);
            target.buttonCreateAccount = finder.findRequiredViewAsType(source, R.id.button_create_account, "field 'buttonCreateAccount'", Button.class);
            // These three overlays are bound as plain View without a type check, because the
            // activity only toggles their visibility.
            target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
            target.viewBottom = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
            target.viewCoverTitle = finder.findRequiredView(source, R.id.view_top_title, "field 'viewCoverTitle'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind: the first call nulls this.target, so a second call
            // lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling every field releases the views so they are not held past the activity's view
            // lifecycle; any field added to the constructor must also be cleared here.
            target.imageClose = null;
            target.editRegisterFirstName = null;
            target.editRegisterLastName = null;
            target.spinnerGender = null;
            target.editRegisterPhone = null;
            target.editRegisterEmail = null;
            target.editRegisterPassword = null;
            target.checkboxPromotions = null;
            target.checkboxAnswearClub = null;
            target.checkboxInvitations = null;
            target.containerAnswear = null;
            target.checkboxTermsConditions = null;
            target.rodoInfoTv = null;
            target.contentRegistration = null;
            target.scrollContainer = null;
            target.selectDateView = null;
            target.buttonCreateAccount = null;
            target.viewTop = null;
            target.viewBottom = null;
            target.viewCoverTitle = null;

            this.target = null;
        }
    }
}
