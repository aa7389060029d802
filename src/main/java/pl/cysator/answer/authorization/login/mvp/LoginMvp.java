/*
 * Defines the contract between the login screen and its presenter. The presenter receives form,
 * Facebook and password-reminder input, and it answers through view callbacks that fill fields,
 * mark errors, report events and close the screen.
 */
package pl.cysator.answer.authorization.login.mvp;

import com.facebook.AccessToken;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface LoginMvp {
    /**
     * The view calls these after a user action or a Facebook SDK result. The presenter is bound to
     * a LoginView through MvpPresenter.
     */
    interface LoginPresenter extends MvpPresenter<LoginView> {
        void onLoginClick(String login,String password);

        void onLoginToFacebookSuccess(AccessToken accessToken);

        void onPermissionsNotGrantedToLoginWithFacebook();

        void onRemindPassword(String remindPasswordEmail);
    }

    interface LoginView extends MvpView {
        void setUserLogin(String savedLogin);
        void setLoginSuccessAndClose();

        void sendEventLoginFailure(String errorMessage);
        void sendEventRemindPasswordSuccess();
        void hideRemindPasswordView();

        void sendEventRemindPasswordEmailNotExist(String message);

        void setLoginFieldErrorState();
        void setPasswordFieldErrorState();
        void setRemindPasswordEmailFieldErrorState();


        void sendEventRemindPasswordWrongEmail(String actionMessage);
    }
}
