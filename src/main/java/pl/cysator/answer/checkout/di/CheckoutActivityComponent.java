/*
 * Declares the activity-scoped Dagger subcomponent for the checkout screens. It takes bindings
 * from CheckoutActivityModule and from the parent component that creates it. It exposes two
 * objects to callers and fills the @Inject fields of checkout activities, fragments and custom
 * views.
 */
package pl.cysator.answer.checkout.di;

import dagger.Subcomponent;

import pl.cysator.answer.checkout.comments.CommentsActivity;
import pl.cysator.answer.checkout.delivery.view.CheckoutDeliveryFragment;
import pl.cysator.answer.checkout.payment.CheckoutPaymentFragment;
import pl.cysator.answer.checkout.summary.view.CheckoutDeliveryTypeActivity;
import pl.cysator.answer.checkout.summary.view.CheckoutSummaryFragment;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentActivity;
import pl.cysator.answer.checkout.view.CheckoutActivity;
import pl.cysator.answer.checkout.view.CheckoutAddressActivity;
import pl.cysator.answer.checkout.view.DeliveryAddressExtensionView;
import pl.cysator.answer.checkout.view.DeliveryInvoiceInfoView;
import pl.cysator.answer.checkout.view.DeliveryPointExtensionView;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

@PerActivity
@Subcomponent(modules = {CheckoutActivityModule.class})
public interface CheckoutActivityComponent {
    AnswearPreferences preferences();
    AnalyticsUtils analyticsUtils();
    // Each inject overload fills the @Inject members of its argument, and the argument's static
    // type picks the overload, so a subclass passed as its parent type gets only the parent's
    // fields.
    void inject(CheckoutActivity checkoutActivity);
    void inject(DeliveryPointExtensionView deliveryPointExtensionView);
    void inject(DeliveryAddressExtensionView deliveryAddressExtensionView);
    void inject(DeliveryInvoiceInfoView deliveryInvoiceInfoView);
    void inject(CheckoutPaymentFragment checkoutPaymentFragment);
    void inject(CheckoutSummaryFragment checkoutSummaryFragment);
    void inject(CheckoutAddressActivity checkoutAddressActivity);
    void inject(CommentsActivity commentsActivity);
    void inject(CheckoutDeliveryFragment checkoutDeliveryFragment);
    void inject(CheckoutDeliveryTypeActivity checkoutDeliveryTypeActivity);
    void inject(WebviewPaymentActivity activity);
}
