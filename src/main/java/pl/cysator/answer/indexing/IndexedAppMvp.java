/*
 * Contract for the link-handling screen: the presenter takes the incoming link either as a string
 * or as an extras bundle. It answers through the view by showing a product list, product details
 * or an info dialog, or by restarting the app.
 */
package pl.cysator.answer.indexing;

import android.os.Bundle;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;

public interface IndexedAppMvp {

    interface IndexedAppView extends MvpView {
        void showProductList(ProductQueryModel query);

        void showInfoDialog();
        void showProductDetails(int productId);
        void restartApp();
    }

    interface IndexedAppPresenter extends MvpPresenter<IndexedAppView> {
        void onIntentFetched(String string);

        void onIntentFetched(Bundle bundle);
    }
}
