/*
 * Fetches the full details of a selected order and turns them into view content. withOrder asks
 * the repository for the order by its id on the io scheduler. The result arrives on the main
 * thread in onNewOrderDetails, which stores it, passes it to the view and maps each OrderProduct
 * to a ProductOverviewModel row. The stored details later supply the urls for the return form and
 * payment clicks, so those clicks do nothing until a result has arrived while a view was attached.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrderDetails;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrderProduct;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.ProductOverviewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class OrderDetailsPresenter extends MvpPresenterImp<OrderDetailsMvp.OrderDetailsView>
                                        implements OrderDetailsMvp.OrderDetailsPresenter {

    public static final String TAG = "OrderDetailsPresenter";

    private OrdersRepository ordersRepository;

    /**
     * Stays null until a result arrives while a view is attached; both click handlers check it
     * before they read any url.
     */
    private OrderDetails orderDetails;

    @Inject
    public OrderDetailsPresenter(OrdersRepository ordersRepository) {
        this.ordersRepository = ordersRepository;
    }

    @Override
    public void withOrder(Order order) {

        // Fetched on the io scheduler, delivered on the main thread. Failures go to onError.
        ordersRepository.getOrderForId(order.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onNewOrderDetails,
                        this::onError
                );
    }

    @Override
    public void onReturnFormClick() {
        if (isViewAttached() && orderDetails != null) {
            view.openReturnForm(orderDetails.getReturnFormUrl());
        }
    }

    @Override
    public void onFinishPaymentClick() {
        if (isViewAttached() && orderDetails != null) {
            view.startFinishPaymentIntent(orderDetails.getFinishPaymentUrl());
        }
    }

    @Override
    public void applicationWithTypeNotFound(String typeName) {
        if (isViewAttached()) {
            // The type name itself is passed as the error text.
            view.showErrorMessage(typeName);
        }
    }

    private void onNewOrderDetails(OrderDetails orderDetails) {
        // If the view detached during the fetch, the result is dropped and orderDetails keeps its
        // previous value.
        if (isViewAttached()) {

            this.orderDetails = orderDetails;

            view.populateOrder(orderDetails);
            List<OrderProduct> orderProducts = orderDetails.getOrderProducts();

            List<ProductOverviewModel> products = new ArrayList<>();

            for (OrderProduct product : orderProducts ) {

                // Fields carry across one to one, and every product gets null as the fourth
                // argument and false as the last.
                products.add(new ProductOverviewModel(
                        product.getUrl(),
                        product.getProductsCount(),
                        product.getPrice(),
                        null,
                        product.getSizeName(),
                        product.getColorName(),
                        product.getName(),
                        false
                ));
            }

            view.populateProducts(products);
        }

    }
}
