/*
 * Drives the country-selection screen: it raises a loader on attach, then either fills the view
 * with the locales from the app version response, preselects the stored locale and hides the
 * loader, or hides the loader and shows an error. Next only writes the chosen code to the locale
 * manager.
 */
package pl.cysator.answer.firstLaunch.shop.mvp;

import javax.inject.Inject;

import pl.cysator.answer.common.api.model.responses.AppVersionResponse;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;

public class ShopCountryPresenter extends MvpPresenterImp<ShopCountryMvp.ShopCountryView> implements ShopCountryMvp.ShopCountryPresenter {

    public static final String TAG = ShopCountryMvp.ShopCountryPresenter.class.getSimpleName();
    private LocaleManager localeManager;

    @Inject
    public ShopCountryPresenter(LocaleManager localeManager){
        this.localeManager = localeManager;

    }

    @Override
    public void onViewAttached() {
        // The loader goes up before the base attach logic runs; only the two callbacks below hide
        // it again.
        view.showLoading();
        super.onViewAttached();
    }

    @Override
    protected void onSupportCredentialsLoaded(AppVersionResponse appVersionResponse) {
        // When no view is attached, the result is dropped and nothing is shown.
        if (isViewAttached()) {
            view.displayLocaleList(appVersionResponse);
            String selectedLocale = localeManager.getSelectedLocale();
            view.setSelectedLocale(selectedLocale);
            view.hideLoading();
        }
    }

    @Override
    protected void onSupportCredentialsLoadingError(String errorMessage) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showErrorMessage(errorMessage);
        }
    }

    @Override
    public void onNextClicked(String itemAtPosition) {
        // The argument is a locale code, which the view looks up from the spinner position.
        localeManager.setLocaleById(itemAtPosition);
    }
}
