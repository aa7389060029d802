/*
 * Drives the login screen. It either validates the entered login and password, or takes a Facebook
 * access token and fetches the user's details, and then calls the authorization service. Both
 * login paths share one Rx chain that stores tokens in preferences, loads the user and reports
 * back on the main thread. After that the login is saved and a login statistic is sent. A separate
 * path validates an email and asks the service to send a password reminder, and callbacks that
 * touch the view check isViewAttached first because results can arrive after the view is gone.
 */
package pl.cysator.answer.authorization.login.mvp;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.responses.AuthorizationResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.facebook.FacebookAPIWrapper;
import pl.cysator.answer.common.facebook.FacebookRealAPIWrapper;
import pl.cysator.answer.common.facebook.model.FacebookUserDetails;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.rule.EmailRule;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginPresenter extends MvpPresenterImp<LoginMvp.LoginView>
        implements LoginMvp.LoginPresenter {

    public static final String TAG = "LoginPresenter";
    /**
     * API error code that onRemindPasswordFailure compares against, to send the email-not-exist
     * event in addition to the error message.
     */
    public static final int EMAIL_NOT_EXIST = 758;

    private ResourceProvider resourceProvider;
    private AnswearAuthorizationService authService;
    private AnswearPreferences preferences;
    private UserRepository userRepository;

    /**
     * Only onLoginClick assigns this, and saveLoginInPreferences reads it after a successful
     * login.
     */
    private String login;
    /**
     * Created per Facebook login in onLoginToFacebookSuccess, and requestFacebookUserInfo reads
     * it, so it must be set before that call.
     */
    private FacebookAPIWrapper facebookAPIWrapper;
    private AnswearMessagesProvider messagesProvider;
    private StatisticsRepository statisticsRepository;


    @Inject
    public LoginPresenter(ResourceProvider resourceProvider, AnswearAuthorizationService authService,
                          UserRepository userRepository, AnswearPreferences preferences, AnswearMessagesProvider messagesProvider,
                          StatisticsRepository statisticsRepository) {
        this.resourceProvider = resourceProvider;
        this.authService = authService;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.messagesProvider = messagesProvider;
        this.statisticsRepository = statisticsRepository;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // Prefills the login field with the value that saveLoginInPreferences stored after an
        // earlier successful login.
        view.setUserLogin(preferences.getSavedLogin());
    }



    @Override
    public void onLoginClick(String login, String password) {

        // TextUtils.isEmpty treats null and "" alike. The combined case is checked first, so an
        // empty login and an empty password give one missing-fields message and mark both fields,
        // rather than only the login error.
        if (TextUtils.isEmpty(login) && TextUtils.isEmpty(password)) {

            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);
            view.setLoginFieldErrorState();
            view.setPasswordFieldErrorState();

        } else if (TextUtils.isEmpty(login)) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_LOGIN_MESSAGE"), false);
            view.setLoginFieldErrorState();

        } else if (TextUtils.isEmpty(password)) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_PASSWORD_MESSAGE"), false);
            view.setPasswordFieldErrorState();

        } else {
            // The request starts only when both fields are filled. Loading is shown before
            // subscribing so that hideLoading in loginSuccess or loginFailure can close it.
            view.showLoading();
            Observable<AuthorizationResponse> observable = authService.loginUser(login, password);
            subscribeAuthorizationObservable(observable);
            this.login = login;
        }
    }

    @Override
    public void onLoginToFacebookSuccess(AccessToken accessToken) {
        // Wraps the new token so that the details callback can read the user id and token from the
        // same wrapper that fetched the details.
        facebookAPIWrapper = new FacebookRealAPIWrapper(accessToken);
        requestFacebookUserInfo();
    }

    @Override
    public void onPermissionsNotGrantedToLoginWithFacebook() {
        view.showAlertView(messagesProvider.getActionMessage("FACEBOOK_LOGIN_MISSING_EMAIL_MESSAGE"), false);
    }

    private void requestFacebookUserInfo() {
        view.showLoading();
        facebookAPIWrapper.getUserDetails(facebookUserDetails ->
                        loginWithFacebook(facebookAPIWrapper.getAccessToken().getUserId(),
                                facebookAPIWrapper.getAccessToken().getToken(), facebookUserDetails),
                throwable -> {
                    // When the details request fails, loading is hidden without a message. The
                    // Facebook SDK session is logged out if a current token exists, so the next
                    // attempt starts with a new login.
                    if (isViewAttached())
                        view.hideLoading();

                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager
                                .getInstance()
                                .logOut();
                    }
                });
    }

    private void loginWithFacebook(String userId, String facebookToken, FacebookUserDetails facebookUserDetails) {
        // Facebook login needs an email. A null email stops here with the same alert as missing
        // permissions, and no request is sent.
        if (facebookUserDetails.getEmail() == null) {
            if (isViewAttached()) {
                view.hideLoading();
                view.showAlertView(messagesProvider.getActionMessage("FACEBOOK_LOGIN_MISSING_EMAIL_MESSAGE"), false);
            }
        } else {
            // Name and gender are passed as Facebook returned them, and the last argument is null.
            Observable<AuthorizationResponse> observable =
                    authService.loginWithFacebook(userId,
                            facebookToken,
                            facebookUserDetails.getEmail(),
                            facebookUserDetails.getFirstName(),
                            facebookUserDetails.getLastName(),
                            facebookUserDetails.getGender(),
                            null);

            subscribeAuthorizationObservable(observable);
        }
    }

    private void subscribeAuthorizationObservable(Observable<AuthorizationResponse> observable) {
        // Work starts on the io scheduler. doOnNext stores the tokens before flatMap subscribes to
        // loadUser, so the user load runs only after the response is saved. An error in the login
        // call, in the saving or in the user load goes to loginFailure, and observeOn runs both
        // callbacks on the main thread where the view is touched.
        observable
                .subscribeOn(Schedulers.io())
                .doOnNext(this::saveLoginInfo)
                .flatMap(authorizationResponse ->
                        userRepository.loadUser())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loginSuccess,
                        this::loginFailure);
    }

    @Override
    public void onRemindPassword(String email) {
        // Checks run in order: empty email first, then format through EmailRule, and only after
        // both pass is a request made. A format failure also sends an event carrying the
        // invalid-email message.
        if (TextUtils.isEmpty(email)) {
            view.showErrorMessage(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE"));
            view.setRemindPasswordEmailFieldErrorState();
        } else {
            if (providedWrongEmail(email)) {
                view.showErrorMessage(messagesProvider.getActionMessage("INVALID_EMAIL_MESSAGE"));
                view.setRemindPasswordEmailFieldErrorState();
                view.sendEventRemindPasswordWrongEmail(messagesProvider.getActionMessage("INVALID_EMAIL_MESSAGE"));
            } else {
                view.showLoading();
                authService.postRemindPassword(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPasswordRemindSuccess, this::onRemindPasswordFailure);
            }
        }
    }

    private boolean providedWrongEmail(String email) {
        // EmailRule.validate returns true for a well-formed address, so the result is negated. The
        // message passed in is the rule's error text.
        return !new EmailRule(messagesProvider.getActionMessage("INVALID_EMAIL_MESSAGE")).validate(email);
    }

    private void onPasswordRemindSuccess(GeneralResponse<List<Void>> response) {
        if (isViewAttached()) {
            // A response can arrive without an exception and still report failure. In that case
            // the code of the first entry in its error list selects the shown message, and
            // hideLoading runs in both branches.
            if (response.isActionSuccess()) {
                view.hideRemindPasswordView();
                view.sendEventRemindPasswordSuccess();
                view.showAlertView(messagesProvider.getActionMessage("PASSWORD_REMINDER_EMAIL_SENT_MESSAGE"), true);
            } else {
                view.showErrorMessage(messagesProvider.getErrorMessage(response.getErrorResponse().get(0).getCode()));
            }
            view.hideLoading();
        }
    }

    private void onRemindPasswordFailure(Throwable throwable) {
        if (isViewAttached()) {
            view.hideLoading();
            // Only API exceptions show a message. Any other throwable only hides loading.
            if (throwable instanceof AnswearApiException) {
                view.showErrorMessage(messagesProvider.getErrorMessage(((AnswearApiException) throwable).getCode()));

                if (((AnswearApiException) throwable).getCode() == EMAIL_NOT_EXIST) {
                    view.sendEventRemindPasswordEmailNotExist(messagesProvider.getErrorMessage(((AnswearApiException) throwable).getCode()));
                }
            }
        }
    }

    /**
     * Runs on the io thread inside the login chain, before the user is loaded, and stores the
     * access token, the user id and the refresh token.
     */
    private void saveLoginInfo(AuthorizationResponse loginResponse) {
        preferences.setUserToken(loginResponse.getAccessToken());
        preferences.setUserId(loginResponse.getUser().getId());
        preferences.setRefreshToken(loginResponse.getRefreshToken());
    }

    private void loginFailure(Throwable throwable) {
        // The error is logged even when the view is detached. Only an AnswearApiException produces
        // field errors, an alert and a failure event, all using the message mapped from its code;
        // any other throwable only stops loading.
        Timber.e(throwable.getMessage());
        if (isViewAttached()) {
            view.hideLoading();


            if (throwable instanceof AnswearApiException) {
                view.setLoginFieldErrorState();
                view.setPasswordFieldErrorState();
                view.showAlertView(messagesProvider.getErrorMessage(((AnswearApiException) throwable).getCode()), false);
                view.sendEventLoginFailure(messagesProvider.getErrorMessage(((AnswearApiException) throwable).getCode()));
            }
        }
    }

    private void loginSuccess(User user) {
        // View updates need an attached view, but the login is saved and the statistic is sent
        // even when the screen is gone.
        if (isViewAttached()) {
            view.hideLoading();
            view.setLoginSuccessAndClose();
        }

        saveLoginInPreferences();
        sendStatsInfo();
    }

    private void saveLoginInPreferences() {
        preferences.setUserLogin(login);
    }

    private void sendStatsInfo() {
        // Both callbacks are empty, so the response is ignored and an error is consumed here
        // instead of reaching RxJava's default error handling.
        statisticsRepository.sendStatsLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                }, throwable -> {
                });
    }
}
