/*
 * Presenter for the order summary view: it answers clicks by calling back into the attached view,
 * and passes login state and user id straight through from UserRepository. Simply constructing it
 * starts a basket fetch on the io scheduler, with results delivered on the Android main thread.
 */
package pl.cysator.answer.dashboard.orderSummary.mvp;

import javax.inject.Inject;

import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.storage.basket.model.Basket;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSummaryPresenter extends MvpPresenterImp<OrderSummaryMvp.OrderSummaryView> implements OrderSummaryMvp.OrderSummaryPresenter {

    public static final String TAG = "OrderSummaryPresenter";
    private UserRepository userRepository;

    @Inject
    public OrderSummaryPresenter(BasketRepository basketRepository, UserRepository userRepository) {
        this.userRepository = userRepository;

        // The fetch starts as soon as the presenter is built, before any view is attached. The
        // logged-in flag passed to getBasket is read once, at construction.
        basketRepository.getBasket(userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBasketLoaded, this::onError);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
    }

    @Override
    public void onBackToShopClick() {
        // Uses the view held by MvpPresenterImp, so a view must be attached when the click
        // arrives.
        view.closeView();
    }

    @Override
    public void onJoinAc() {
        view.showAnswearClubView();
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    private void onBasketLoaded(Basket basket) {

    }

}
