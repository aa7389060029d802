/*
 * Presenter contract for the payment web view: it handles back presses and detected payment
 * completion.
 */
package pl.cysator.answer.checkout.summary.webviewPayment;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;

public interface WebviewPaymentPresenter extends MvpPresenter<WebviewPaymentView> {
    void onBackPressed();
    void onPaymentFinished();
}
