/*
 * Contract between the edit-user-data screen and its presenter. The view renders a user, marks
 * invalid fields, shows messages and closes itself. The presenter receives the form values when
 * save is pressed.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp;

import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface EditUserDataMvp {

    interface EditUserDataView extends MvpView {

        void showUser(User user);

        void setFirstNameFieldErrorState();

        void setLastNameFieldErrorState();

        void setPhoneFieldErrorState();

        void setEmailFieldErrorState();

        void showError(String error);

        void showUserUpdateSuccess();

        void closeView();

        /**
         * Read once the user has loaded. Returning true makes the presenter validate the stored
         * user and flag its missing fields before any save.
         */
        boolean shouldShowErrorAlertFirst();
    }

    interface EditUserDataPresenter extends MvpPresenter<EditUserDataView> {

        /**
         * A null gender is accepted here. The presenter replaces it with the loaded user's gender
         * before validating.
         */
        void onUserSaveClick(String name, String lastName, Gender gender, String phone,
                String mailAdres);
    }
}
