/*
 * Pairs the view and presenter contracts for choosing a shop. The presenter fills the view with
 * the list of shop models and, on save, asks the view for a confirmation dialog whose Runnable
 * action it passes in; after acceptance the view may be asked to restart the app.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface ChangeShopMvp {

    interface ChangeShopView extends MvpView {
        void showModelList(List<ShopCountryModel> models);
        void showConfirmationDialog(String title, String message, String okButtonTitle, String negativeButtonTitle, Runnable action);
        void restartApp();
    }

    interface ChangeShopPresenter extends MvpPresenter<ChangeShopView> {
        void onSaveClick();
        void onResetAccepted();
    }

}
