/*
 * Contract for the welcome screen: the view reports a category choice or a finished login or
 * registration, and the presenter answers by asking it to show the dashboard.
 */
package pl.cysator.answer.firstLaunch.welcomeScreen.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

public interface WelcomeScreenMvp {

    interface WelcomePresenter extends MvpPresenter<WelcomeView> {
        void onCategorySelected(MainCategories mainCategories);
        void onLoginSuccess();
        void onRegisterSuccess();
    }

    interface WelcomeView extends MvpView {
        void showDashboard();
    }
}
