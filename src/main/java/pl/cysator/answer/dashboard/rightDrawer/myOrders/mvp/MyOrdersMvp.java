/*
 * Defines the contract for the orders list screen: the presenter loads orders and handles clicks,
 * and the view shows the list, an empty notice or opens one order.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;

public interface MyOrdersMvp {

    interface MyOrdersView extends MvpView {

        void showOrders(List<Order> orders);
        void showNoOrdersInfo();
        void navigateToOrder(Order order);
    }

    interface MyOrdersPresenter extends MvpPresenter<MyOrdersView> {

        void loadUserOrders();
        void onOrderClicked(Order order);
    }
}
