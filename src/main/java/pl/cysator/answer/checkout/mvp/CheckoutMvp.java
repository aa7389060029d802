/*
 * Contract between the checkout screen and its presenter. The presenter gets next clicks tagged by
 * page and back events from fragments, and the view gets progress, fragment and title updates by
 * position.
 */
package pl.cysator.answer.checkout.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface CheckoutMvp {

    interface CheckoutPresenter extends MvpPresenter<CheckoutView> {
        void onNextClick(String pageTag);
        void onBackFromFragment(int itemId);
    }

    interface CheckoutView extends MvpView {
        void changeProgressPosition(int position);
        void setupFragment(int screenPosition);
        void setupTitleChange(int position);
    }
}
