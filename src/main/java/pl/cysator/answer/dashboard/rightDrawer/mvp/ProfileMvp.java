/*
 * Contract between the profile drawer's presenter and view: ProfileView lists the screens and
 * states the presenter can drive, and ProfilePresenter lists the user actions the view reports
 * back.
 */
package pl.cysator.answer.dashboard.rightDrawer.mvp;

import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.rightDrawer.ActionModel;

public interface ProfileMvp {

    interface ProfileView extends MvpView {
        void registerUser();

        void loginUser();

        void setupLoggedOutStateAnimated();

        void setupLoggedOutState();

        /**
         * Lets the presenter choose between setupLoggedOutStateAnimated and setupLoggedOutState.
         */
        boolean isProfileVisible();

        void setupLoggedInState();

        void clearLoggedInState();

        void showUser(User user);

        void openUserAccount();

        /**
         * ProfilePresenter passes false from its club action.
         */
        void openAnswearClubActivity(boolean openLoyaltyPoints);

        void openContactAnswearActivity();

        void openUsefulInfo();

        void showSettings();

        void hideUser();

        void showUserOrders();
    }

    interface ProfilePresenter extends MvpPresenter<ProfileView> {
        void onActionClicked(ActionModel actionModel);

        void onLoginClick();

        void onRegistrationClick();

        void onLogoutClick();
    }
}
