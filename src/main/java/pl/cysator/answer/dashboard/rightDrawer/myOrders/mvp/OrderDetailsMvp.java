/*
 * Defines the contract for one order's detail screen. The presenter receives the chosen order and
 * click events. The view fills in the order data and its product rows, opens the return form url,
 * or starts the payment-finishing intent.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrderDetails;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.ProductOverviewModel;

public interface OrderDetailsMvp {

    interface OrderDetailsView extends MvpView {

        void populateOrder(OrderDetails orderDetails);
        void populateProducts(List<ProductOverviewModel> products);

        /**
         * The url arguments for this method and the next come from the loaded order details.
         */
        void openReturnForm(String returnFormUrl);
        void startFinishPaymentIntent(String finishPaymentUrl);
    }

    interface OrderDetailsPresenter extends MvpPresenter<OrderDetailsView> {

        void withOrder(Order order);

        void onReturnFormClick();
        void onFinishPaymentClick();
        void applicationWithTypeNotFound(String typeName);
    }
}
