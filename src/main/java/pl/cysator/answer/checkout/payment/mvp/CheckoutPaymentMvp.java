/*
 * Defines the two sides of the checkout payment step: the presenter takes lifecycle and save-click
 * events from the screen, and the view receives payment sections to display, basket products for
 * the checkout-step action, and visibility and refresh calls.
 */
package pl.cysator.answer.checkout.payment.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public interface CheckoutPaymentMvp {

    interface PaymentCheckoutPresenter extends MvpPresenter<PaymentCheckoutView> {

        void onSaveClick();

        void onResumed();

        String getUserId();
    }

    interface PaymentCheckoutView extends MvpView {
        void sendActionCheckoutPaymentStepWithBasket(List<BasketProduct> basketProducts);

        void showPayments(List<SectionModel> paymentList, boolean chooseByModal);
        boolean isFragmentVisible();

        void refreshState();
    }

}
