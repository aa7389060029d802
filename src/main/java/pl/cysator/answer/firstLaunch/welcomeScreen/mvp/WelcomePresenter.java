/*
 * Runs the first-launch welcome screen. A category picked on the view, or a finished login or
 * registration, ends the same way: first launch is marked done, one MainCategories value is saved
 * as both the products and the tile category, and the view is asked to show the dashboard. After
 * login or registration the category is not picked by the user but derived from the loaded user's
 * gender. That user is fetched on an IO thread and delivered on the main thread, so the result may
 * arrive after the view has gone.
 */
package pl.cysator.answer.firstLaunch.welcomeScreen.mvp;

import javax.inject.Inject;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomePresenter extends MvpPresenterImp<WelcomeScreenMvp.WelcomeView>
        implements WelcomeScreenMvp.WelcomePresenter {

    public static final String TAG = "WelcomePresenter";
    private static final int SHOP_SELECTED_ALERT_DELAY = 300;

    private AnswearPreferences preferences;
    private UserRepository userRepository;
    private AnswearMessagesProvider messagesProvider;

    @Inject
    public WelcomePresenter(AnswearPreferences preferences, UserRepository userRepository,
                            AnswearMessagesProvider messagesProvider) {
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.messagesProvider = messagesProvider;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

    }

    @Override
    public void onCategorySelected(MainCategories mainCategories) {
        // The view is told first and the preferences are written afterwards. The three values
        // stored are the same as in success.
        view.showDashboard();
        preferences.setFirstLaunchDone();
        preferences.saveProductsCategory(mainCategories);
        preferences.saveTileCategory(mainCategories);
    }

    @Override
    public void onLoginSuccess() {
        loadUser();
    }

    private void loadUser() {
        // Loading runs on the IO scheduler and results are observed on the Android main thread, so
        // success and failure can touch the view. The returned subscription is not stored here,
        // which is why success checks attachment itself.
        userRepository.loadUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::success,
                this::failure
        );
    }

    private void failure(Throwable e) {
        // The error is handed to the base presenter's onError.
        onError(e);
    }

    private void success(User user) {
        // If the view detached before the user arrived, nothing is stored and first launch stays
        // pending.
        if (isViewAttached()) {
            // Only Gender.MAN maps to him. Any other value, including a null gender, maps to her.
            MainCategories mainCategories = user.getGender() == Gender.MAN ? MainCategories.him : MainCategories.her;
            preferences.setFirstLaunchDone();
            preferences.saveProductsCategory(mainCategories);
            preferences.saveTileCategory(mainCategories);
            view.showDashboard();
        }
    }

    @Override
    public void onRegisterSuccess() {
        loadUser();
    }
}
