/*
 * A first-launch screen offering a category switch, login and registration. Each click sends an
 * analytics event and then either passes the chosen category to the presenter or opens login or
 * registration for a result. A RESULT_OK from either is reported to the presenter, and the
 * presenter can call showDashboard. Injection goes through a FirstLaunchComponent built on the
 * application component, and createPresenter returns the injected presenter.
 */
package pl.cysator.answer.firstLaunch.welcomeScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AppsFlyerUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.firstLaunch.di.component.DaggerFirstLaunchComponent;
import pl.cysator.answer.firstLaunch.welcomeScreen.mvp.WelcomeScreenMvp;
import pl.cysator.answer.views.MainCategorySwitchView;

public class WelcomeActivity extends MvpActivity<WelcomeScreenMvp.WelcomeView>
        implements WelcomeScreenMvp.WelcomeView {

    public static final String TAG = "WelcomeActivity";
    /**
     * onActivityResult tells the two flows apart by these codes, so they must differ from each
     * other.
     */
    public static final int REQUEST_CODE_LOGIN = 1231;
    public static final int REQUEST_CODE_REGISTER = 3213;

    @Inject
    WelcomeScreenMvp.WelcomePresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;

    @BindView(R.id.button_login)
    Button loginButton;
    @BindView(R.id.button_registration)
    Button registrationButton;
    @BindView(R.id.category_switch_view)
    MainCategorySwitchView categorySwitchView;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listeners are attached directly, so the bound views must already be set by the time
        // super.onCreate returns.
        categorySwitchView.setSwitchListener(mainCategory -> {
            // The event label is the first_boot_gender string formatted with the category's
            // toString value.
            analyticsUtils.sendEvent("First boot", AnalyticsEventActions.CLICK, getString(R.string.first_boot_gender, mainCategory.toString()));
            presenter.onCategorySelected(mainCategory);
        });

        loginButton.setOnClickListener(view1 -> {
            analyticsUtils.sendEvent("First boot", AnalyticsEventActions.CLICK, getString(R.string.first_boot_log_in));
            // Started for a result under REQUEST_CODE_LOGIN, so a successful login reaches the
            // presenter through onActivityResult.
            startActivityForResult(
                    LoginActivity.getStartingIntent(
                            WelcomeActivity.this,
                            getString(R.string.login_first_boot_screen_name),
                            "Log in (First Boot)"
                    ),
                    REQUEST_CODE_LOGIN
            );
        });

        registrationButton.setOnClickListener(view2 -> {
            analyticsUtils.sendEvent("First boot", AnalyticsEventActions.CLICK, getString(R.string.first_boot_create_account));
            // Mirrors the login flow, using REQUEST_CODE_REGISTER so onActivityResult can call
            // onRegisterSuccess instead.
            startActivityForResult(
                    RegistrationActivity.getStartingIntent(
                            WelcomeActivity.this,
                            getString(R.string.registration_first_boot_screen_name),
                            "Registration (First Boot)"
                    ),
                    REQUEST_CODE_REGISTER
            );
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, so the screen is reported again each time the user returns from
        // login or registration.
        analyticsUtils.sendShownScreenInfo(this, getString(R.string.welcome_screen_name), false, null);
        AppsFlyerUtils.trackEvent(this, R.string.appsflyer_firstboot_key, R.string.appsflyer_firstboot_value);
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }

    @Override
    protected void initInjections() {
        DaggerFirstLaunchComponent
                .builder()
                .applicationComponent(AnswearApp.get(this).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected MvpPresenter<WelcomeScreenMvp.WelcomeView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts. A cancelled login or registration, or any other request code,
        // leaves the user on this screen and calls nothing on the presenter.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            presenter.onLoginSuccess();
        } else if (requestCode == REQUEST_CODE_REGISTER && resultCode == Activity.RESULT_OK) {
            presenter.onRegisterSuccess();
        }
    }

    @Override
    public void showDashboard() {
        startActivity(DashboardActivity.getStartingIntent(WelcomeActivity.this));
    }
}
