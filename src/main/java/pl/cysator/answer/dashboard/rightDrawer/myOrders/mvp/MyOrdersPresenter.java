/*
 * Loads the user's orders when a view attaches and shows them to that view either as a list or as
 * a no-orders notice. The repository call runs on the io scheduler and its result comes back on
 * the main thread. There, onOrdersLoaded saves the list and updates the view only if the view is
 * still attached. Order clicks go straight to the view's navigation.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class MyOrdersPresenter extends MvpPresenterImp<MyOrdersMvp.MyOrdersView>
        implements MyOrdersMvp.MyOrdersPresenter {

    public static final String TAG = "MyOrdersPresenter";

    private OrdersRepository ordersRepository;

    private List<Order> orders;

    @Inject
    public MyOrdersPresenter(OrdersRepository ordersRepository) {
        this.ordersRepository = ordersRepository;
    }

    /**
     * Passes failures from the repository stream to the base class handler unchanged.
     */
    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    public void onViewAttached() {
        loadUserOrders();
    }

    @Override
    public void loadUserOrders() {

        view.showLoading();

        ordersRepository.getUserOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onOrdersLoaded,
                        this::onError
                );
    }

    private void onOrdersLoaded(List<Order> orders) {

        this.orders = orders;

        if (isViewAttached()) {
            view.hideLoading();

            // A list with zero orders shows the no-orders info instead of an empty list.
            if (orders.size() > 0) {
                view.showOrders(orders);
            } else {
                view.showNoOrdersInfo();
            }
        }
    }

    @Override
    public void onOrderClicked(Order order) {
        view.navigateToOrder(order);
    }
}
