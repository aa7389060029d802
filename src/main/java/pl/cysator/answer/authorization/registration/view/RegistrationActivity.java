/*
 * Shows the sign-up form: name, gender, phone, email, password, an optional date and consent
 * checkboxes. Input is gathered only when the create button is tapped and passed to the presenter.
 * The presenter calls back through the RegistrationView methods to show toasts, mark invalid
 * fields, send analytics or finish with RESULT_OK. Checking the club box expands the date picker
 * and shows three dimming overlays. The overlays stay visible until a date is picked, and
 * unchecking the box collapses the picker. Analytics labels come from the two intent extras
 * written by getStartingIntent.
 */
package pl.cysator.answer.authorization.registration.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.PasswordEditTextVisibilityHandler;
import pl.cysator.answer.authorization.registration.mvp.RegistrationMvp;
import pl.cysator.answer.common.animation.CollapseAnimation;
import pl.cysator.answer.common.animation.ExpandAnimation;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AppsFlyerUtils;
import pl.cysator.answer.common.helpers.TextUtils;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.firstLaunch.di.component.DaggerFirstLaunchComponent;
import pl.cysator.answer.firstLaunch.shop.view.SpinnerAdapter;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;
import pl.cysator.answer.views.CustomCheckbox;
import pl.cysator.answer.views.SelectDateView;

public class RegistrationActivity extends MvpActivity<RegistrationMvp.RegistrationView>
        implements RegistrationMvp.RegistrationView {

    public final static String TAG = "RegistrationActivity";
    public final static String ANALYTICS_SCREEN_NAME_KEY = "analyticsScreenNameKey";
    public final static String ANALYTICS_CATEGORY_NAME = "analyticsCategoryName";

    @BindView(R.id.register_close)
    ImageView imageClose;
    @BindView(R.id.edit_register_first_name)
    AnswearEditText editRegisterFirstName;
    @BindView(R.id.edit_register_last_name)
    AnswearEditText editRegisterLastName;
    @BindView(R.id.spinner_gender)
    Spinner spinnerGender;
    @BindView(R.id.edit_register_phone)
    AnswearEditText editRegisterPhone;
    @BindView(R.id.edit_register_email)
    AnswearEditText editRegisterEmail;
    @BindView(R.id.edit_register_password)
    AnswearEditText editRegisterPassword;
    @BindView(R.id.checkbox_promotions)
    CustomCheckbox checkboxPromotions;
    @BindView(R.id.checkbox_answear_club)
    CustomCheckbox checkboxAnswearClub;
    @BindView(R.id.checkbox_invitations)
    CustomCheckbox checkboxInvitations;
    @BindView(R.id.container_answear)
    LinearLayout containerAnswear;
    @BindView(R.id.checkbox_terms_conditions)
    CustomCheckbox checkboxTermsConditions;
    @BindView(R.id.rodo_info_tv)
    TextView rodoInfoTv;
    @BindView(R.id.content_registration)
    RelativeLayout contentRegistration;
    @BindView(R.id.scroll_container)
    LockableScrollView scrollContainer;
    @BindView(R.id.select_date_view)
    SelectDateView selectDateView;
    @BindView(R.id.button_create_account)
    Button buttonCreateAccount;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_top_title)
    View viewCoverTitle;
    ViewGroup contentView;


    private ArrayList<String> genders;

    /**
     * Length of the date picker's expand and collapse animations, in milliseconds.
     */
    private int ANIMATION_DURATION = 300;
    private SpinnerAdapter genderSpinnerAdapter;


    /**
     * The screen name is read in onResume and the category in every analytics event. A caller that
     * omits either value leaves those reads returning null.
     */
    public static Intent getStartingIntent(Context context, String analyticsScreenName, String categoryName) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra(ANALYTICS_SCREEN_NAME_KEY, analyticsScreenName);
        intent.putExtra(ANALYTICS_CATEGORY_NAME, categoryName);
        return intent;
    }

    @Inject
    RegistrationMvp.RegistrationPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes first so that only width and height change. Both
        // are forced to MATCH_PARENT, so the window fills the screen.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        contentView = (ViewGroup) contentRegistration.getParent();
        setupListeners();
        checkboxAnswearClub.setBiggerLineSpacing();
        selectDateView.withSupportFragmentManager(getSupportFragmentManager());
        setupSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getIntent().getStringExtra(ANALYTICS_SCREEN_NAME_KEY);
        // Runs on every resume, not once, so returning from another screen such as the articles
        // page reports the screen again.
        analyticsUtils.sendShownScreenInfo(this, screenName, false, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInjections() {
        // Fills the @Inject fields presenter and analyticsUtils from a component built on the
        // application component. createPresenter below depends on this having run.
        DaggerFirstLaunchComponent.builder()
                .applicationComponent(AnswearApp.get(this).getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected MvpPresenter<RegistrationMvp.RegistrationView> createPresenter() {
        // Returns the injected instance; it is null if the base class asks for it before
        // initInjections.
        return presenter;
    }

    private void setupSpinner() {
        // Copies the resource array into a list because selectGender later indexes into it to map
        // a spinner position back to a label.
        genders = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.genders_list)));
        genderSpinnerAdapter = new SpinnerAdapter(genders);
        // The adapter shows a hint at position 0, so resource item i sits at spinner position i +
        // 1.
        genderSpinnerAdapter.setFirstAsHint(getString(R.string.registration_gender_hint));
        spinnerGender.setAdapter(genderSpinnerAdapter);
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection, including the hint row, clears the red state set by
                // setGenderFieldErrorState.
                genderSpinnerAdapter.setErrorState(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupListeners() {
        // Picking a date and toggling the invitations box both re-evaluate the overlays. This has
        // no effect unless the club box is checked.
        selectDateView.setDateSelectionListener((date) -> this.handleDimVisibility());

        checkboxInvitations.setOnCheckedChangeListener((compoundButton, b) -> {
            this.handleDimVisibility();
        });

        checkboxInvitations.setOnTextChangeListener();
        checkboxPromotions.setOnTextChangeListener();
        checkboxAnswearClub.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            this.handleAnswearDetailsVisibility(isChecked);
        });

        // Promotions and invitations open the same article key. The club checkbox uses the
        // linked-phrase helper, while the other three use the rules helper.
        setupAnswearClubCheckbox("mapi-answear-club-regulations",
                R.string.checkbox_answear_club_1, R.string.checkbox_answear_club_2, checkboxAnswearClub);
        setupTermCheckbox("mapi-shop-regulations",
                R.string.checkbox_terms_and_conditions_1, R.string.checkbox_terms_and_conditions_2, checkboxTermsConditions);
        setupTermCheckbox("mapi-recall-approval",
                R.string.checkbox_promotions_1, R.string.checkbox_promotions_2, checkboxPromotions);
        setupTermCheckbox("mapi-recall-approval",
                R.string.checkbox_invitations_1, R.string.checkbox_invitations_2, checkboxInvitations);
        setupLinkedRodoTv();

        PasswordEditTextVisibilityHandler.forEditText(editRegisterPassword)
                .setListener(() -> analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME),
                        AnalyticsEventActions.CLICK,
                        getString(R.string.create_account_show_password)));

        buttonCreateAccount.setOnClickListener(view -> {
            // Moves focus off the text field being edited before the values are read.
            contentRegistration.requestFocus();
            Gender gender = selectGender();
            // Raw, unvalidated text is sent, gender may be null, and all four checkbox states are
            // passed. The presenter decides validity and reports back through the
            // set...FieldErrorState methods.
            presenter.registerUser(getText(editRegisterFirstName), getText(editRegisterLastName),
                    gender,
                    getText(editRegisterPhone), getText(editRegisterEmail),
                    getText(editRegisterPassword), selectDateView.getDateTime(),
                    checkboxPromotions.isChecked(), checkboxAnswearClub.isChecked(),
                    checkboxInvitations.isChecked(), checkboxTermsConditions.isChecked());
        });

        imageClose.setOnClickListener(view -> {
            // Closes without calling setResult, so the caller sees the default cancelled result,
            // unlike closeWithSuccess.
            finish();
        });
    }

    private void setupAnswearClubCheckbox(String url, int phriseResource, int phriseResource2, CustomCheckbox checkboxAnswear) {
        Intent intent = new Intent(RegistrationActivity.this, ArticlesActivity.class);
        // ArticlesActivity receives the given key under the extra "article key". The intent is
        // handed to the helper rather than started here.
        intent.putExtra("article key", url);

        TextUtils.setupCheckboxWithLinkedPhraseListeners(this,
                phriseResource,
                phriseResource2,
                checkboxAnswear,
                intent,
                null);
    }

    private void setupLinkedRodoTv() {
        TextUtils.setupTextViewWithLinkedSpannable(this,
                R.string.rodo_information_1,
                R.string.rodo_information_2,
                rodoInfoTv,
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rodo_url))));
    }

    private void setupTermCheckbox(String url, int phriseResource, int phriseResource2, CustomCheckbox checkboxTermsAndConditions) {
        Intent intent = new Intent(RegistrationActivity.this, ArticlesActivity.class);
        intent.putExtra("article key", url);

        TextUtils.setupCheckboxWithRulesListeners(this,
                phriseResource,
                phriseResource2,
                checkboxTermsAndConditions,
                intent,
                null);
    }

    @Nullable
    private Gender selectGender() {
        if (spinnerGender.getSelectedItemPosition() != 0) {
            String selectedGenderName = genders.get(spinnerGender.getSelectedItemPosition() - 1);
            if (selectedGenderName.equals(getString(R.string.woman))) {
                return Gender.WOMAN;
            } else if (selectedGenderName.equals(getString(R.string.man))) {
                return Gender.MAN;
            }
        }
        return null;
    }

    private String getText(EditText editText) {
        // Returns the current text unchanged, with no trimming, so surrounding spaces reach the
        // presenter.
        return editText.getText().toString();
    }

    private void handleDimVisibility() {
        // The overlays belong only to the expanded club section, so nothing happens while that box
        // is unchecked.
        if (!checkboxAnswearClub.isChecked()) {
            return;
        }
        // Once a date is chosen the overlays are removed; clearing the date brings them back.
        if (shouldHideDimmedViews()) {
            hideDimmedViews();
        } else {
            showDimmedViews();
        }
    }

    private boolean shouldHideDimmedViews() {
        return selectDateView.hasDateSelected();
    }

    private void handleAnswearDetailsVisibility(boolean isChecked) {
        if (isChecked) {
            // Overlays appear on checking only if no date is selected yet, so a date kept from an
            // earlier check keeps them hidden.
            if (!shouldHideDimmedViews()) {
                showDimmedViews();
            }
            showAnswearClubViews();
            sendEventRegisterAc();
        } else {
            // Collapsing does not clear the chosen date; it only hides the picker and the
            // overlays.
            CollapseAnimation animationCollapse = new CollapseAnimation(selectDateView);
            animationCollapse.setDuration(ANIMATION_DURATION);
            selectDateView.startAnimation(animationCollapse);
            hideDimmedViews();
        }
    }

    private void sendEventRegisterAc() {
        analyticsUtils.sendEvent("AC Registration", AnalyticsEventActions.CLICK, getString(R.string.first_boot_registration_ac_selected));
    }

    private void showDimmedViews() {
        viewBottom.setVisibility(View.VISIBLE);
        viewCoverTitle.setVisibility(View.VISIBLE);
        viewTop.setVisibility(View.VISIBLE);
    }

    private void hideDimmedViews() {
        viewTop.setVisibility(View.GONE);
        viewBottom.setVisibility(View.GONE);
        viewCoverTitle.setVisibility(View.GONE);
    }

    private void showAnswearClubViews() {
        ExpandAnimation animationExpand = new ExpandAnimation(selectDateView);
        animationExpand.setDuration(ANIMATION_DURATION);

        // Focus goes to the create button before the picker expands, away from any edited field.
        buttonCreateAccount.requestFocus();
        selectDateView.startAnimation(animationExpand);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginSuccess(String userName) {
        // Formats userName into the welcome string resource.
        Toast.makeText(this, getString(R.string.registration_welcome_user, userName), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeWithSuccess() {
        // RESULT_OK tells the launching screen that registration completed; the close icon path
        // leaves it unset.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendEventCreateAccountSuccess() {
        analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.SUCCESS,
                getString(R.string.create_account_success));
        // Besides the analytics event, a registration conversion is reported to AppsFlyer with the
        // two string resources as key and value.
        AppsFlyerUtils.trackEvent(this, R.string.appsflyer_registration_key, R.string.appsflyer_registration_value);
    }

    @Override
    public void sendEventCreateAccountFailure(String errorMessage) {
        analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.ERROR,
                getString(R.string.create_account_failed, errorMessage));
    }

    @Override
    public void setFirstNameFieldErrorState() {
        editRegisterFirstName.enableErrorState();
    }

    @Override
    public void setLastNameFieldErrorState() {
        editRegisterLastName.enableErrorState();
    }

    @Override
    public void setGenderFieldErrorState() {
        // Marked on the adapter rather than the spinner. It is cleared by the next onItemSelected.
        genderSpinnerAdapter.setErrorState(true);
    }

    @Override
    public void setPhoneFieldErrorState() {
        editRegisterPhone.enableErrorState();
    }

    @Override
    public void setEmailFieldErrorState() {
        editRegisterEmail.enableErrorState();
    }

    @Override
    public void setPasswordFieldErrorState() {
        editRegisterPassword.enableErrorState();
    }

    @Override
    public void setTermsAndConditionsFieldErrorState() {
        // Only the terms checkbox has an error setter; the other consent boxes are optional here.
        checkboxTermsConditions.setErrorStateEnabled(true);
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        // With no toolbar, no back button and title resource 0, the base class has no action bar
        // to set up; closing is done through imageClose.
        return false;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }
}
