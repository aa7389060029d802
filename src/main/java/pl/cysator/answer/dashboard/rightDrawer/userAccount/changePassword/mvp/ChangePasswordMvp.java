/*
 * Contract between the change-password screen and its presenter: the view exposes success,
 * per-field error, message and close callbacks, and the presenter receives both entered passwords
 * on a click.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface ChangePasswordMvp {

    interface ChangePasswordView extends MvpView {

        void showChangePasswordSuccess();

        void setPasswordFieldErrorState();

        void setNewPasswordFieldErrorState();

        void showError(String errorMessage);

        void close();
    }

    interface ChangePasswordPresenter extends MvpPresenter<ChangePasswordView> {

        /**
         * password is the current (old) password; the activity passes the old-password text first.
         */
        void onChangePasswordClick(String password, String newPassword);

    }

}
