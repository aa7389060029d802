/*
 * Declares the contract between the dashboard screen and its presenter. The view reports lifecycle
 * events and clicks to the presenter, and in return the presenter drives the view's badges,
 * drawer, fragment reloads and alerts.
 */
package pl.cysator.answer.dashboard.board.mvp;

import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.board.navigation.ProfileListener;

public interface DashboardMvp {

    interface DashboardPresenter extends MvpPresenter<DashboardView> {
        /**
         * Called after attachment. When sessionEnded is true the presenter shows a logged-out
         * alert; otherwise it does nothing.
         */
        void onViewReady(boolean sessionEnded);

        void requestClosetItems();

        void requestBasketItems();

        void onClosetIconClick();

        void onBasketClick();

        void onSearchClick();

        void onLogoClicked();

        boolean isUserLoggedIn();

        String getUserId();
    }

    interface DashboardView extends MvpView {
        void openSearchView();

        void setProfileListener(ProfileListener profileListener);

        void setClosetNotification(String notification, boolean visible);

        void setBasketNotification(String notification, boolean visible);

        /**
         * Receives the messages already serialized to JSON, together with the messages path
         * configured for the selected locale.
         */
        void saveErrorMessages(String messages, String messagesPath);

        void reloadCurrentFragment(DashboardAction action);

        void popBasketIfShowsDetails();

        void popClosetIfShowsDetails();

        void showBasket();

        void showCloset();

        void closeRightDrawer();

        void showDashboardTiles();
    }
}
