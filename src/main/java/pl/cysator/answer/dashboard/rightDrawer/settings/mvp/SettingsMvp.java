/*
 * Pairs the settings view and presenter contracts. The presenter gives the view the option labels,
 * and each label the view reports back through onOptionChosen leads to the shop chooser, the
 * notification settings screen or a confirmation dialog whose Runnable the presenter supplies.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface SettingsMvp {

    interface SettingsView extends MvpView {
        void setupOptions(List<String> options);
        void showChooseShopView();
        void showConfirmClearSearchHistoryDialog(Runnable confirmAction);
        void showNotificationSettingsScreen();
    }

    interface SettingsPresenter extends MvpPresenter<SettingsView> {
        void onOptionChosen(String option);
    }

}
