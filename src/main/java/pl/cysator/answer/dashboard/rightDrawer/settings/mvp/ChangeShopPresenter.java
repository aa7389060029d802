/*
 * Drives the shop-change screen. After attaching, it waits for the supported-country data, builds
 * one ShopCountryModel per country and checks the one matching the current locale. A save click
 * asks the view to confirm, using texts from the messages provider. Acceptance reads the checked
 * model; if it picks another locale, stored user, closet, basket and category data are cleared,
 * the locale is switched and the app restarts. locales and shopCountryModelList are filled
 * together and share indexes, so onResetAccepted needs the data load to have finished first.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.responses.AppVersionResponse;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class ChangeShopPresenter extends MvpPresenterImp<ChangeShopMvp.ChangeShopView> implements ChangeShopMvp.ChangeShopPresenter {

    public static final String TAG = ChangeShopPresenter.class.getSimpleName();

    /**
     * Country codes in the same order as shopCountryModelList; index i of one matches index i of
     * the other.
     */
    private List<String> locales;
    private List<ShopCountryModel> shopCountryModelList;

    private AnswearPreferences preferences;
    private ResourceProvider resourceProvider;
    private AnswearMessagesProvider messagesProvider;
    private LocaleManager localeManager;
    private CategoriesRepository categoriesRepository;
    private ClosetRepository closetRepository;
    private BasketRepository basketRepository;

    @Inject
    public ChangeShopPresenter(AnswearPreferences preferences, ResourceProvider resourceProvider, AnswearMessagesProvider messagesProvider, LocaleManager localeManager, CategoriesRepository categoriesRepository, ClosetRepository closetRepository, BasketRepository basketRepository) {
        this.preferences = preferences;
        this.resourceProvider = resourceProvider;
        this.messagesProvider = messagesProvider;
        this.localeManager = localeManager;
        this.categoriesRepository = categoriesRepository;
        this.closetRepository = closetRepository;
        this.basketRepository = basketRepository;
    }

    @Override
    public void onViewAttached() {
        view.showLoading();
        super.onViewAttached();

    }

    @Override
    protected void onSupportCredentialsLoaded(AppVersionResponse appVersionResponse) {
        List<String> supportCountryUrls = LocaleUtils.getSupportCountryUrls(resourceProvider, appVersionResponse);
        List<String> supportCountryNames = LocaleUtils.getSupportCountryNames(resourceProvider, appVersionResponse);
        shopCountryModelList = new ArrayList<>();

        // Names drive the loop and the url at the same index is paired with each name, so the url
        // list needs at least as many entries as the names list.
        for (int i = 0; i < supportCountryNames.size(); i++) {
            shopCountryModelList.add(new ShopCountryModel(supportCountryNames.get(i), supportCountryUrls.get(i)));
        }

        String selectedLocale = localeManager.getSelectedLocale();
        locales = LocaleUtils.getSupportCountryCodes(appVersionResponse);
        // If the current locale is one of the supported codes, its index picks which model
        // starts checked.
        int selectedLocaleIndex = locales.indexOf(selectedLocale);
        if (selectedLocaleIndex >= 0) {
            shopCountryModelList.get(selectedLocaleIndex).setChecked(true);
        }

        // The data may arrive after the view has detached, so the view is touched only while
        // attached; the list is still kept for onResetAccepted.
        if (isViewAttached()) {
            view.showModelList(shopCountryModelList);
            view.hideLoading();
        }
    }

    @Override
    protected void onSupportCredentialsLoadingError(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showErrorMessage(message);
        }
    }

    @Override
    public void onSaveClick() {
        view.showConfirmationDialog(resourceProvider.getString(R.string.change_shop_dialog_title),
                messagesProvider.getActionMessage("CONFIRM_STORE_CHANGE_MESSAGE"),
                messagesProvider.getActionTitle("CONFIRM_STORE_CHANGE_MESSAGE"),
                messagesProvider.getActionNegativeTitle("CONFIRM_STORE_CHANGE_MESSAGE"),
                this::onResetAccepted);
    }

    @Override
    public void onResetAccepted() {
        String selectedLocaleId = findSelectedLocale();
        // Example: with current locale "pl" and the "pl" model still checked, the ids match, so
        // only the same-shop alert shows and nothing is cleared.
        if (selectedLocaleId != null && !selectedLocaleId.equals(localeManager.getSelectedLocale())) {
            preferences.clearUserData();
            localeManager.setLocaleById(selectedLocaleId);
            closetRepository.removeLocallyStoredProducts();
            basketRepository.clearLocalBasket();
            // Category clearing runs on the io scheduler and is not awaited: restartApp below is
            // called right after subscribing.
            categoriesRepository.clearSavedCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, throwable -> {});

            view.restartApp();
        } else {
            view.showAlertView(resourceProvider.getString(R.string.change_shop_same_shop_info), false);
        }
    }

    /**
     * Returns the code of the first checked model. If none is checked, it falls back to the
     * current locale, which onResetAccepted then treats as no change.
     */
    private String findSelectedLocale() {
        for (int i = 0; i < shopCountryModelList.size(); i++) {
            if (shopCountryModelList.get(i).isChecked()) {
                return locales.get(i);
            }
        }

        return localeManager.getSelectedLocale();
    }
}
