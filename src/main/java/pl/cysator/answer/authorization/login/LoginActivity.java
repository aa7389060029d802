/*
 * Runs the login screen: login by email and password, login with Facebook, a link to registration
 * and a password-reminder dialog, with clicks and results reported to analytics. onCreate
 * stretches the window to fill the screen, registers this activity as the Facebook callback, wires
 * the click listeners and schedules a one-time layout pass that sizes the content to the scroll
 * area. Credentials and reminder e-mails go to the presenter, which answers through the LoginView
 * methods, such as setLoginSuccessAndClose or the error-state setters. Results from registration
 * and from Facebook both arrive in onActivityResult, and a successful login or registration closes
 * the activity with RESULT_OK.
 */
package pl.cysator.answer.authorization.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.PasswordEditTextVisibilityHandler;
import pl.cysator.answer.authorization.login.mvp.LoginMvp;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.facebook.AnswearFacebookPermissions;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AppsFlyerUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.firstLaunch.di.component.DaggerFirstLaunchComponent;

import timber.log.Timber;

public class LoginActivity extends MvpActivity<LoginMvp.LoginView> implements FacebookCallback<LoginResult>,
        LoginMvp.LoginView {

    public static final String ANALYTICS_CATEGORY_NAME = "analyticsCategoryName";
    /**
     * Request code for registration; onActivityResult uses it to tell that result apart from
     * Facebook's.
     */
    public static final int CODE_REGISTER_USER = 1234;
    public static final String ANALYTICS_SCREEN_NAME_KEY = "analyticsScreenNameKey";
    public static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.view_container)
    ViewGroup viewContainer;
    @BindView(R.id.login_facebook_button)
    Button loginFacebookButton;
    @BindView(R.id.edit_login)
    AnswearEditText editLogin;
    @BindView(R.id.edit_password)
    AnswearEditText editPassword;
    @BindView(R.id.button_login)
    Button buttonLogin;
    @BindView(R.id.text_remind_password)
    TextView textRemindPassword;
    @BindView(R.id.text_register)
    TextView textRegister;
    @BindView(R.id.login_close)
    ImageView imageClose;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.linear_content)
    RelativeLayout linearContent;

    @Inject
    LoginMvp.LoginPresenter presenter;
    @Inject
    AnswearAuthorizationService service;
    @Inject
    AnalyticsUtils analyticsUtils;

    private LoginManager facebookLoginManager;
    private CallbackManager callbackManager;
    private AlertDialog remindPasswordDialog;
    private AnswearEditText remindPasswordEmailEt;

    /**
     * Both extras are used throughout: the screen name in onResume, and the category name as the
     * analytics category of each click event.
     */
    public static Intent getStartingIntent(Context context, String analyticsScreenName, String analyticsCategoryName) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ANALYTICS_SCREEN_NAME_KEY, analyticsScreenName);
        intent.putExtra(ANALYTICS_CATEGORY_NAME, analyticsCategoryName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindowParams();

        initFacebook();

        setupListeners();

        setupContentHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getIntent().getStringExtra(ANALYTICS_SCREEN_NAME_KEY);
        // The basket-checkout screen name is skipped, so this activity sends no shown-screen event
        // for that case.
        if (!screenName.equals(getString(R.string.login_basket_checkout_screen_name))) {
            analyticsUtils.sendShownScreenInfo(this, screenName, false, null);
        }
    }

    @Override
    public void setUserLogin(String userLogin) {
        editLogin.setText(userLogin);
    }

    private void setupWindowParams() {
        WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting, so only width and
        // height change to match the parent.
        windowManagerParams.copyFrom(getWindow().getAttributes());
        windowManagerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowManagerParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowManagerParams);
    }

    private void initFacebook() {
        // The registered callback fires only if this manager is given the activity results, which
        // onActivityResult does.
        callbackManager = CallbackManager.Factory.create();
        facebookLoginManager =
                LoginManager.getInstance();
        facebookLoginManager.registerCallback(callbackManager, this);
    }

    private void setupContentHeight() {
        scrollContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout so the margin below is added
                // once, not on every layout pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    scrollContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    scrollContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final View button = findViewById(R.id.login_facebook_button);
                ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                int normalMargin = buttonParams.topMargin;
                // Half the spare height of the scroll view is added to the button's top margin;
                // for example, a scroll height of 1800, content of 1200 and a margin of 40 give 40
                // + 300 = 340.
                buttonParams.topMargin = normalMargin + (scrollContent.getHeight() - linearContent.getHeight()) / 2;
                loginFacebookButton.setLayoutParams(buttonParams);

                ViewGroup.LayoutParams contentParams = linearContent.getLayoutParams();
                // The content then takes the full scroll height. The spare height above has to be
                // measured before this resize, or it would come out as zero.
                contentParams.height = scrollContent.getHeight();
                linearContent.setLayoutParams(contentParams);
            }
        });
    }

    @Override
    protected void initInjections() {
        // Builds the component on top of the application component and fills the @Inject fields,
        // including the presenter that createPresenter returns.
        DaggerFirstLaunchComponent.builder()
                .applicationComponent(AnswearApp.get(this).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected MvpPresenter<LoginMvp.LoginView> createPresenter() {
        return presenter;
    }

    private void setupListeners() {
        loginFacebookButton.setOnClickListener(v -> {
            analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.CLICK, getString(R.string.log_in_fb));
            facebookLoginManager.logInWithReadPermissions(this, AnswearFacebookPermissions.FB_PERMISSIONS);
        });

        buttonLogin.setOnClickListener(v -> {
            // Moves focus off the text fields before their current text is read and sent to the
            // presenter.
            viewContainer.requestFocus();
            analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.CLICK, getString(R.string.log_in_button));
            presenter.onLoginClick(editLogin.getText().toString(), editPassword.getText().toString());
            hideKeyboard();
        });

        textRegister.setOnClickListener(v -> {
            analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.CLICK, getString(R.string.create_account));
            // Started for a result with CODE_REGISTER_USER so that a finished registration closes
            // this screen too.
            startActivityForResult(RegistrationActivity.getStartingIntent(this, getString(R.string.registration_log_in_screen_name), "Registration (Log in)"), CODE_REGISTER_USER);
        });

        textRemindPassword.setOnClickListener(v -> {
            showRemindPasswordDialog();
            analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.CLICK, getString(R.string.password_reminder));
        });

        imageClose.setOnClickListener(v -> finish());

        // The handler is not stored in a field; the touch listener it installs on the password
        // field keeps it alive. Its listener reports only the clicks that show the password.
        PasswordEditTextVisibilityHandler.forEditText(editPassword).setListener(() -> analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.CLICK, getString(R.string.show_password)));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
        imm.hideSoftInputFromWindow(editLogin.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showRemindPasswordDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind_password, null);
        // Each click builds a new dialog and e-mail field and replaces the previous references,
        // which the presenter callbacks below then use.
        remindPasswordDialog = new AlertDialog.Builder(this).setView(view).create();
        View sendButton = view.findViewById(R.id.button_send);
        remindPasswordEmailEt = (AnswearEditText) view.findViewById(R.id.edit_remind_email);
        sendButton.setOnClickListener(v -> {
            if (remindPasswordEmailEt != null) {
                presenter.onRemindPassword(remindPasswordEmailEt.getText().toString());
            }
        });
        view.findViewById(R.id.image_close).setOnClickListener(v -> remindPasswordDialog.dismiss());
        remindPasswordDialog.show();

        analyticsUtils.sendShownScreenInfo(this, getString(R.string.password_reminder_screen_name), false, null);
    }

    @Override
    public void sendEventRemindPasswordSuccess() {
        // Reminder events use the fixed category "Log in" instead of the category passed in the
        // intent.
        analyticsUtils.sendEvent("Log in", AnalyticsEventActions.SUCCESS, getString(R.string.password_reminder_success));
    }

    @Override
    public void sendEventRemindPasswordEmailNotExist(String email) {
        analyticsUtils.sendEvent("Log in", AnalyticsEventActions.ERROR, getString(R.string.password_reminder_email_not_exist), email);
    }

    @Override
    public void sendEventRemindPasswordWrongEmail(String email) {
        analyticsUtils.sendEvent("Log in", AnalyticsEventActions.ERROR, getString(R.string.password_reminder_wrong_email), email);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful registration is handled here; every other result, including a
        // cancelled registration, goes to the Facebook callback manager.
        if (requestCode == CODE_REGISTER_USER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The token goes to the presenter only if allPermissionsGranted accepts the permissions
        // granted in this login; otherwise the presenter is told the permissions were refused.
        if (AnswearFacebookPermissions.allPermissionsGranted(loginResult.getRecentlyGrantedPermissions())) {
            presenter.onLoginToFacebookSuccess(loginResult.getAccessToken());
        } else {
            presenter.onPermissionsNotGrantedToLoginWithFacebook();
        }
    }

    @Override
    public void onCancel() {
        // Cancel and error are only logged; the screen stays open and shows no message.
        Timber.i("onCancel() ");
    }

    @Override
    public void onError(FacebookException e) {
        Timber.i("onError() " + e.getMessage());
    }

    @Override
    public void setLoginSuccessAndClose() {
        AppsFlyerUtils.trackEvent(this, R.string.appsflyer_login_key, R.string.appsflyer_login_value);
        analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.SUCCESS, getString(R.string.log_in));
        // This is the same result a finished registration returns in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setLoginFieldErrorState() {
        editLogin.enableErrorState();
    }

    @Override
    public void setPasswordFieldErrorState() {
        editPassword.enableErrorState();
    }

    @Override
    public void setRemindPasswordEmailFieldErrorState() {
        // Does nothing if the reminder dialog has never been opened.
        if (remindPasswordEmailEt != null) remindPasswordEmailEt.enableErrorState();
    }

    @Override
    public void hideRemindPasswordView() {
        if (remindPasswordDialog != null && remindPasswordDialog.isShowing()) {
            remindPasswordDialog.dismiss();
            // Cleared so that only a dialog that is still showing is ever dismissed here.
            remindPasswordDialog = null;
        }
    }

    @Override
    public void sendEventLoginFailure(String errorMsg) {
        // The error message is filled into the log_in_failed string resource.
        analyticsUtils.sendEvent(getIntent().getStringExtra(ANALYTICS_CATEGORY_NAME), AnalyticsEventActions.ERROR, getString(R.string.log_in_failed, errorMsg));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }

    @Override
    protected Toolbar getToolbar() {
        // No toolbar, no title (0) and no back button; the screen is closed through imageClose.
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }
}
