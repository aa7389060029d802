/*
 * Screen where the user types the old and the new password and presses a button to change them. On
 * a press it moves focus to the field container, sends an analytics event and passes both texts,
 * the old one first, to the injected presenter. The presenter answers through the
 * ChangePasswordView methods: a success toast, error states on either input, an error toast, or
 * closing the screen. The MvpActivity base gets the layout, toolbar, title and back button from
 * the overrides here, and obtains the presenter from createPresenter. initInjections fills
 * presenter and analyticsUtils from the app component.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.PasswordEditTextVisibilityHandler;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp.ChangePasswordMvp;

public class ChangePasswordActivity extends MvpActivity<ChangePasswordMvp.ChangePasswordView> implements ChangePasswordMvp.ChangePasswordView {

    public static final String TAG = "ChangePasswordActivity";

    @Inject
    ChangePasswordMvp.ChangePasswordPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.password_fields_container)
    ViewGroup passwordFieldsContainer;

    @BindView(R.id.edit_old_password)
    AnswearEditText editOldPassword;

    @BindView(R.id.edit_new_password)
    AnswearEditText editNewPassword;

    @Inject
    AnalyticsUtils analyticsUtils;

    @BindView(R.id.button_change_password)
    Button buttonChangePassword;

    /**
     * The intent carries no extras, so the screen always starts with both fields empty.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These calls and the listener below use view fields, so they must come after
        // super.onCreate, when those fields are expected to be set.
        PasswordEditTextVisibilityHandler.forEditText(editNewPassword);
        PasswordEditTextVisibilityHandler.forEditText(editOldPassword);

        buttonChangePassword.setOnClickListener(v -> {

            // Focus leaves whichever password input was being edited before the texts are read.
            passwordFieldsContainer.requestFocus();

            analyticsUtils.sendEvent("Password Edit Save",
                    AnalyticsEventActions.CLICK, getString(R.string.my_account_password_edit_saved));

            // Texts are read at click time; an empty input gives an empty string, not null, so
            // validation is left entirely to the presenter.
            presenter.onChangePasswordClick(getText(editOldPassword), getText(editNewPassword));

        });
    }

    private String getText(EditText text){
        return text.getText().toString();
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<ChangePasswordMvp.ChangePasswordView> createPresenter() {
        // Returns the injected field, which is still null if initInjections has not run yet.
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.change_password_activity;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.change_password_title;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void showChangePasswordSuccess() {
        Toast.makeText(this, R.string.password_change_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPasswordFieldErrorState() {
        // Marks the old-password input; the presenter calls this for errors on that field.
        editOldPassword.enableErrorState();
    }

    @Override
    public void setNewPasswordFieldErrorState() {
        editNewPassword.enableErrorState();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        // Finishing the activity is how the presenter leaves the screen after a successful change.
        finish();
    }

}
