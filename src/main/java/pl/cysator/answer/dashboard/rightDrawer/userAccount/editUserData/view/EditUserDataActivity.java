/*
 * Screen for editing a user's personal data. The presenter supplies the loaded user through
 * showUser, and the activity fills its fields from it. The save button hands the current field
 * texts and the selected gender back to the presenter, which answers with per-field error states,
 * an alert, or a success toast followed by closeView. createPresenter returns the injected
 * presenter field, so it is null until initInjections has run. The gender spinner opens with a
 * hint entry, and its positions are Gender ordinals plus one in both directions.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public class EditUserDataActivity extends MvpActivity implements EditUserDataMvp.EditUserDataView {

    public static final String TAG = "EditUserDataActivity";

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, EditUserDataActivity.class);
    }

    /**
     * Package-private so that EditUserDataActivity_MembersInjector can assign it directly.
     */
    @Inject
    EditUserDataMvp.EditUserDataPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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

    private ArrayList<String> genders;

    @Inject
    AnalyticsUtils analyticsUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.edit_user_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both steps dereference bound views (spinnerGender, buttonEditUserSave), so they must run
        // only after the views are bound.
        setupSpinner();
        initListeners();
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    private void setupSpinner() {
        // Copies the string array into a growable list, because Arrays.asList alone gives a
        // fixed-size list.
        genders = new ArrayList<>(
                Arrays.asList(getResources().getStringArray(R.array.genders_list)));
        SpinnerAdapter adapter = new SpinnerAdapter(genders);
        // The hint text takes position 0. showUser and getSelectedGender both depend on that
        // position holding no Gender.
        adapter.setFirstAsHint(getString(R.string.user_profile_gender));
        spinnerGender.setAdapter(adapter);
    }

    private void initListeners() {
        buttonEditUserSave.setOnClickListener(view -> {
            // Moves focus onto the container, away from whichever field was being edited, before
            // the texts are read.
            viewContainer.requestFocus();
            analyticsUtils.sendEvent("User Data Save", AnalyticsEventActions.CLICK,
                    getString(R.string.my_account_user_data_saved));
            presenter.onUserSaveClick(
                    getText(editFirstName),
                    getText(editLastName),
                    getSelectedGender(),
                    getText(editUserPhone),
                    getText(editUserEmail));
        });
    }

    // The first spinner entry is a hint, so positions are shifted by one against Gender
    private Gender getSelectedGender() {
        int selectedGenderPosition = spinnerGender.getSelectedItemPosition();
        // Position 0, the hint, gives null, which the presenter replaces with the stored gender.
        // Position 2 gives Gender.values()[1].
        return selectedGenderPosition - 1 < 0 ? null :  Gender.values()[selectedGenderPosition - 1 ];
    }

    @NonNull
    private String getText(EditText editFirstName) {
        return editFirstName.getText().toString();
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean shouldShowErrorAlertFirst() {
        // Always false, so the presenter never validates the loaded user on this screen before a
        // save.
        return false;
    }

    @Override
    public void showUser(User user) {
        editFirstName.setText(user.getFirstName());
        editLastName.setText(user.getLastName());
        editUserPhone.setText(user.getPhone());
        editUserEmail.setText(user.getEmail());

        // Without a birth date the whole date row is hidden. The day, month and year fields are
        // display only, since the save click never reads them.
        if (user.getBirthDate() == null) {
            dateContainer.setVisibility(View.GONE);
        } else {
            editDay.setText(String.valueOf(user.getBirthDate().getDayOfMonth()));
            editMonth.setText(String.valueOf(user.getBirthDate().getMonthOfYear()));
            editYear.setText(String.valueOf(user.getBirthDate().getYear()));
        }

        if (user.getGender() != null) {
            // Ordinal plus one skips the hint: the first Gender constant selects position 1, the
            // second selects position 2.
            spinnerGender.setSelection(user.getGender().ordinal() + 1);
        }else {
            // The spinner is hidden but stays on the hint, so a save sends null and the presenter
            // falls back to the stored gender, which is also null here.
            spinnerGender.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFirstNameFieldErrorState() {
        // Each of these setters switches one custom field into its error state. The presenter
        // picks which ones to call from the validator's field ids.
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
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUserUpdateSuccess() {
        // Shown just before closeView finishes the activity. A toast stays on screen after the
        // activity is gone.
        Toast.makeText(this, R.string.user_edit_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeView() {
        finish();
    }
}
