/*
 * Contract between the country-selection screen and its presenter: the presenter pushes the
 * available locales and the current choice to the view, and the view reports the chosen locale on
 * Next.
 */
package pl.cysator.answer.firstLaunch.shop.mvp;

import pl.cysator.answer.common.api.model.responses.AppVersionResponse;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface ShopCountryMvp {

    interface ShopCountryView extends MvpView {
        void displayLocaleList(AppVersionResponse response);

        void setSelectedLocale(String selectedLocale);
    }

    interface ShopCountryPresenter extends MvpPresenter<ShopCountryView> {

        void onNextClicked(String itemAtPosition);
    }

}
