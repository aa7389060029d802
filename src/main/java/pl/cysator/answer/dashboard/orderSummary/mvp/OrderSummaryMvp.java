/*
 * Contracts for the order summary screen: the view reports back-to-shop and onJoinAc clicks to the
 * presenter, which calls back closeView or showAnswearClubView.
 */
package pl.cysator.answer.dashboard.orderSummary.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface OrderSummaryMvp {

    interface OrderSummaryPresenter extends MvpPresenter<OrderSummaryView> {
        void onBackToShopClick();

        void onJoinAc();

        boolean isUserLoggedIn();

        String getUserId();
    }

    interface OrderSummaryView extends MvpView {

        void closeView();

        void showAnswearClubView();

    }

}
