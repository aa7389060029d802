/*
 * Supplies the checkout activity's bindings. It keeps the CheckoutActivity given at construction
 * to build the navigator, creates the web-view payment presenter directly, and maps each other
 * presenter interface to a concrete class that Dagger constructs. Every binding is @PerActivity,
 * so one subcomponent instance hands out one shared object per interface.
 */
package pl.cysator.answer.checkout.di;

import dagger.Module;
import dagger.Provides;

import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryPresenter;
import pl.cysator.answer.checkout.mvp.AddressExtensionPresenter;
import pl.cysator.answer.checkout.mvp.CheckoutMvp;
import pl.cysator.answer.checkout.mvp.CheckoutPresenter;
import pl.cysator.answer.checkout.mvp.DeliveryExtensionMvp;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.checkout.navigation.CheckoutNavigatorImp;
import pl.cysator.answer.checkout.payment.mvp.CheckoutPaymentMvp;
import pl.cysator.answer.checkout.payment.mvp.PaymentCheckoutPresenter;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryMvp;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryPresenter;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentPresenter;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentPresenterImp;
import pl.cysator.answer.checkout.view.CheckoutActivity;
import pl.cysator.answer.common.di.annotations.PerActivity;

@Module
public class CheckoutActivityModule {

    public static final String TAG = "CheckoutActivityModule";

    /**
     * Captured once at construction; each navigator this module builds wraps this same activity,
     * so a module made for one activity should not be reused for another.
     */
    private CheckoutActivity checkoutActivity;

    public CheckoutActivityModule(CheckoutActivity checkoutActivity) {
        this.checkoutActivity = checkoutActivity;
    }

    @Provides
    @PerActivity
    CheckoutNavigator checkoutNavigator() {
        return new CheckoutNavigatorImp(checkoutActivity);
    }

    /**
     * Built with new rather than injected, so WebviewPaymentPresenterImp receives no constructor
     * dependencies from the graph.
     */
    @Provides
    @PerActivity
    WebviewPaymentPresenter provideWebviewPaymentPresenter() {
        return new WebviewPaymentPresenterImp();
    }

    /**
     * The parameter is the concrete presenter that Dagger constructs, and returning it unchanged
     * binds the interface to that class, so views injected with the interface receive it.
     */
    @Provides
    @PerActivity
    CheckoutMvp.CheckoutPresenter checkoutPresenter(CheckoutPresenter checkoutPresenter) {
        return checkoutPresenter;
    }

    @Provides
    @PerActivity
    DeliveryExtensionMvp.DeliveryExtensionPresenter deliveryExtensionPresenter(AddressExtensionPresenter addressPresenter) {
        return addressPresenter;
    }

    @Provides
    @PerActivity
    CheckoutPaymentMvp.PaymentCheckoutPresenter paymentCheckoutPresenter(PaymentCheckoutPresenter paymentCheckoutPresenter) {
        return paymentCheckoutPresenter;
    }

    @Provides
    @PerActivity
    CheckoutSummaryMvp.CheckoutSummaryPresenter summaryPresenter(CheckoutSummaryPresenter summaryPresenter) {
        return summaryPresenter;
    }

    @Provides
    @PerActivity
    CheckoutDeliveryMvp.CheckoutDeliveryPresenter checkoutDeliveryPresenter(CheckoutDeliveryPresenter checkoutDeliveryPresenter) {
        return checkoutDeliveryPresenter;
    }
}
