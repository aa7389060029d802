/*
 * Full-screen form where the user edits name, gender, phone and email, acting as the view of the
 * edit-user-data presenter. onCreate stretches the window, fills the gender spinner with a hint at
 * position 0, and wires the save and close buttons. The presenter fills the form through showUser,
 * marks invalid fields through the error-state methods, and ends the screen with closeView, which
 * returns RESULT_OK. On save, only the name, gender, phone and email values are passed to the
 * presenter. The close button finishes without a result.
 */
package pl.cysator.answer.checkout.userdata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataMvp;
import pl.cysator.answer.firstLaunch.shop.view.SpinnerAdapter;

public class UserDataActivity extends MvpActivity implements EditUserDataMvp.EditUserDataView {
    public static final String TAG = "UserDataActivity";

    @Inject
    AnalyticsUtils analyticsUtils;

    @Inject
    EditUserDataMvp.EditUserDataPresenter presenter;

    @BindView(R.id.view_container)
    ViewGroup viewContainer;

    @BindView(R.id.edit_first_name)
    AnswearEditText editFirstName;

    @BindView(R.id.edit_last_name)
    AnswearEditText editLastName;

    @BindView(R.id.spinner_gender)
    Spinner spinnerGender;

    @BindView(R.id.edit_day)
    EditText editDay;

    @BindView(R.id.edit_month)
    EditText editMonth;

    @BindView(R.id.edit_year)
    EditText editYear;

    @BindView(R.id.date_container)
    LinearLayout dateContainer;

    @BindView(R.id.edit_user_phone)
    AnswearEditText editUserPhone;

    @BindView(R.id.edit_user_email)
    AnswearEditText editUserEmail;

    @BindView(R.id.button_edit_user_save)
    Button buttonEditUserSave;

    @BindView(R.id.user_data_close)
    View closeBtn;

    /**
     * Spinner position p from 1 upward stands for Gender.values()[p - 1], both in
     * getSelectedGender and in showUser. The entries after position 0 must therefore follow the
     * order of Gender's constants.
     */
    private ArrayList<String> genders;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, UserDataActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowParams();
        setupSpinner();
        initListeners();
    }

    private void setupWindowParams() {

        // Starts from a copy of the current window attributes and overrides only width and height,
        // so all other window settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initInjections() {
        // Fills presenter and analyticsUtils from the app-wide component. createPresenter returns
        // the presenter field.
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    private void setupSpinner() {
        genders = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.genders_list)));
        SpinnerAdapter adapter = new SpinnerAdapter(genders);
        adapter.setFirstAsHint(getString(R.string.user_profile_gender));
        spinnerGender.setAdapter(adapter);
    }

    private void initListeners() {
        buttonEditUserSave.setOnClickListener(v -> {
            // Takes focus away from whichever field was being edited before the values are read.
            viewContainer.requestFocus();
            // The event is sent on every click, before the presenter has validated anything.
            analyticsUtils.sendEvent("User Data Save", AnalyticsEventActions.CLICK, getString(R.string.my_account_user_data_before_checkout));
            presenter.onUserSaveClick(
                    getText(editFirstName),
                    getText(editLastName),
                    getSelectedGender(),
                    getText(editUserPhone),
                    getText(editUserEmail));
        });
        // finish without setResult leaves the caller with RESULT_CANCELED.
        closeBtn.setOnClickListener(v -> finish());
    }

    private Gender getSelectedGender() {
        //position 0 is hint for spinner, available genders start at index 1
        int selected = spinnerGender.getSelectedItemPosition() - 1;
        if (selected < 0) {
            return null;
        }
        return Gender.values()[selected];
    }

    @NonNull
    private String getText(EditText editText) {
        return editText.getText()
                .toString();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showUser(User user) {
        editFirstName.setText(user.getFirstName());
        editLastName.setText(user.getLastName());
        editUserPhone.setText(user.getPhone());
        editUserEmail.setText(user.getEmail());

        // With no birth date, the whole date row is hidden, and the day, month and year inputs
        // keep whatever text they had. Numbers are not padded: day 5 shows as "5".
        if (user.getBirthDate() == null) {
            dateContainer.setVisibility(View.GONE);
        } else {
            editDay.setText(String.valueOf(user.getBirthDate().getDayOfMonth()));
            editMonth.setText(String.valueOf(user.getBirthDate().getMonthOfYear()));
            editYear.setText(String.valueOf(user.getBirthDate().getYear()));
        }

        if (user.getGender() != null) {
            // Adding 1 skips the hint and is the inverse of getSelectedGender. If gender is null,
            // the spinner is hidden but still read on save; at its default position 0 it yields
            // null.
            spinnerGender.setSelection(user.getGender().ordinal() + 1);
        } else {
            spinnerGender.setVisibility(View.GONE);
        }

    }

    @Override
    public void setFirstNameFieldErrorState() {
        // The presenter calls each of these error-state methods after validation; each changes
        // only the look of its own field.
        editFirstName.enableErrorState();
    }

    @Override
    public void setLastNameFieldErrorState() {
        editLastName.enableErrorState();
    }

    @Override
    public void setPhoneFieldErrorState() {
        editUserPhone.enableErrorState();
    }

    @Override
    public void setEmailFieldErrorState() {
        editUserEmail.enableErrorState();
    }

    @Override
    public void showError(String errorMessage) {
        // The presenter passes message text here, and it is shown briefly as a toast.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showUserUpdateSuccess() {
        Toast.makeText(this, R.string.user_edit_success, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void closeView() {
        // An empty Intent is sent as the result data, so the caller gets RESULT_OK with no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean shouldShowErrorAlertFirst() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_checkout_user_data;
    }

    /**
     * The form has no toolbar. With a title resource of 0 and no back button, the close view is
     * the only on-screen way out.
     */
    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }
}
