/*
 * Contract the payment presenter uses to end the screen successfully.
 */
package pl.cysator.answer.checkout.summary.webviewPayment;

import pl.cysator.answer.common.mvp.view.MvpView;

public interface WebviewPaymentView extends MvpView{
    void closeViewWithSuccess();
}
