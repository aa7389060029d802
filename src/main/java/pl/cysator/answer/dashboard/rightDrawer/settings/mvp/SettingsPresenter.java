/*
 * Presents the settings options and routes a chosen option by comparing its label with string
 * resources. On attach the view gets a list of two labels, choose shop and clear search history. A
 * chosen label leads to the shop chooser, the notification screen, or a confirmation dialog whose
 * accept action clears all stored search inputs.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.search.model.SearchInputStore;

@PerUser
public class SettingsPresenter extends MvpPresenterImp<SettingsMvp.SettingsView> implements SettingsMvp.SettingsPresenter {

    public static final String TAG = SettingsPresenter.class.getSimpleName();

    private ResourceProvider resourceProvider;
    private UserRepository userRepository;
    private SearchInputStore searchStore;

    @Inject
    public SettingsPresenter(ResourceProvider resourceProvider, UserRepository userRepository, SearchInputStore searchInputPersistenceStorage) {
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.searchStore = searchInputPersistenceStorage;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The options are pushed only if the view is still attached after the base attach has run.
        if (isViewAttached()) {
            view.setupOptions(createOptionsList());
        }

    }

    private List<String> createOptionsList() {
        List<String> optionList = new ArrayList<>();
        optionList.add(resourceProvider.getString(R.string.settings_choose_shop));
        optionList.add(resourceProvider.getString(R.string.settings_clear_search_history));
        return optionList;
    }

    @Override
    public void onOptionChosen(String option) {
        // Options are matched by display text, so the labels given to setupOptions and these
        // resource lookups must stay identical; a label that matches neither of the first two
        // falls through to the clear-history dialog.
        if (option.equals(resourceProvider.getString(R.string.settings_choose_shop))) {
            view.showChooseShopView();
        } else if (option.equals(resourceProvider.getString(R.string.settings_notifications))) {
            view.showNotificationSettingsScreen();
        } else {
            // The store is cleared only when the view runs the passed action, after the user
            // confirms.
            view.showConfirmClearSearchHistoryDialog(this::clearSearchHistory);
        }
    }

    private void clearSearchHistory() {
        searchStore.clearAllSearchInputs();
    }
}
