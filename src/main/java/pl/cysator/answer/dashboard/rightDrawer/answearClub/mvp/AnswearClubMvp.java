/*
 * Pairs the view and presenter contracts of the club screen. The presenter decides which of the
 * info, join or logged-in screens to show. It reads join data from the view and reports field
 * errors, alerts and login requests back through view callbacks. onNext advances from a step,
 * onLoggedIn reacts to a finished login, and onShowInfo loads article content.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp;

import pl.cysator.answer.common.mvp.model.AnswearClubState;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubJoinData;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubStep;

public interface AnswearClubMvp {
    interface AnswearClubView extends MvpView {

        void showInfoView();

        void showJoinView();

        void showLoggedInInfoView();

        /**
         * The presenter calls this for the joinView step, then validates the date and flag before
         * any request.
         */
        AnswearClubJoinData getAcJoinData();

        void setBirthDateFieldErrorState();

        void setACRegulationsFieldErrorState();

        void loginUser();

        void onAsnwearInfoLoaded(String  content);

        void sendEventJoinedAc();

        void showUserAcInfo(AnswearClubState acState);
    }

    interface AnswearClubPresenter extends MvpPresenter<AnswearClubView> {
        void onNext(AnswearClubStep step);
        void onLoggedIn();
        void onShowInfo();
    }

}
