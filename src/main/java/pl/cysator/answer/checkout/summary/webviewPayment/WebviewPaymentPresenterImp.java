/*
 * Treats the back press and payment completion the same way. Each asks the view to close with
 * success.
 */
package pl.cysator.answer.checkout.summary.webviewPayment;

import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;

public class WebviewPaymentPresenterImp extends MvpPresenterImp<WebviewPaymentView> implements WebviewPaymentPresenter {
    @Override
    public void onBackPressed() {
        closeWithSuccess();
    }

    @Override
    public void onPaymentFinished() {
        closeWithSuccess();
    }

    private void closeWithSuccess() {
        // Calls that arrive while no view is attached are dropped.
        if (isViewAttached()) {
            view.closeViewWithSuccess();
        }
    }
}
