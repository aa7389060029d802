/*
 * Drives the profile drawer from the user's login state. On attach it loads the current user once,
 * then subscribes to later user changes; each result shows either the user in the logged-in state
 * or the logged-out state, and a loading error counts as logged out. Menu actions, login and
 * registration clicks go straight to view methods, while logout clears stored tokens, the cached
 * user, the stored orders and the Facebook session, then reports a logout statistic. Both user
 * subscriptions are cancelled on detach.
 */
package pl.cysator.answer.dashboard.rightDrawer.mvp;

import com.facebook.login.LoginManager;

import javax.inject.Inject;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.rightDrawer.ActionModel;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
@PerUser
public class ProfilePresenter extends MvpPresenterImp<ProfileMvp.ProfileView> implements ProfileMvp.ProfilePresenter {

    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = "ProfilePresenter";

    private AnswearPreferences preferences;
    private UserRepository userRepository;
    private StatisticsRepository statisticsRepository;
    /**
     * Both subscriptions are kept only so onViewDetached can cancel them; they are null before the
     * first attach and after a detach.
     */
    private Subscription userStateSubscription;
    private Subscription userLoadSubscription;
    private OrdersRepository ordersRepository;

    @Inject
    public ProfilePresenter(AnswearPreferences preferences, UserRepository userRepository, StatisticsRepository statisticsRepository, OrdersRepository ordersRepository) {
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.statisticsRepository = statisticsRepository;
        this.ordersRepository = ordersRepository;
    }

    @Override
    public void onActionClicked(ActionModel actionModel) {
        // Each action maps to exactly one view call; an ActionModel value with no case here does
        // nothing.
        switch (actionModel) {
            case answerClub:
                view.openAnswearClubActivity(false);
                break;
            case myAccount:
                view.openUserAccount();
                break;
            case usefulInfo:
                view.openUsefulInfo();
                break;
            case settings:
                view.showSettings();
                break;
            case writeToUs:
                view.openContactAnswearActivity();
                break;
            case myOrders:
                view.showUserOrders();
                break;
        }
    }

    @Override
    public void onLogoutClick() {
        // Only the view update depends on attachment; the stored login state is cleared even with
        // no view attached.
        if (isViewAttached()) {
            view.clearLoggedInState();
        }
        preferences.setRefreshToken(null);
        preferences.setUserToken(null);
        preferences.setUserId(null);
        userRepository.clearUser();
        ordersRepository.removeUserOrders();
        // Also ends the Facebook SDK login session.
        LoginManager.getInstance().logOut();
        sendNoLoginStatistics();
    }

    private void sendNoLoginStatistics() {
        // Runs on the io scheduler; both handlers are empty, so the response and any error are
        // ignored. The subscription is not stored, so detaching does not cancel it.
        statisticsRepository.sendStatsLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> {
                });
    }

    @Override
    public void onRegistrationClick() {
        // Unlike onLogoutClick, onRegistrationClick and onLoginClick call the view without
        // checking attachment, so they expect an attached view.
        view.registerUser();
    }

    @Override
    public void onLoginClick() {
        view.loginUser();
    }

    private void setupViewState(boolean isLoggedIn) {
        if (isLoggedIn) {
            view.setupLoggedInState();
        } else {
            showLoggedOutState();
        }
    }

    private void showLoggedOutState() {
        // The switch is animated only when the profile is on screen; otherwise the state is set
        // directly.
        if (view.isProfileVisible()) {
            view.setupLoggedOutStateAnimated();
        } else {
            view.setupLoggedOutState();
        }
    }

    private void onUserStateChanged(User user) {
        if (isViewAttached()) {
            // A null user means logged out: a null from loadUser leads to showLoggedOutState and
            // then hideUser.
            setupViewState(user != null);
            if (user != null) {
                view.showUser(user);
            } else {
                view.hideUser();
            }
        }
    }

    private void onUserLoadingError(Throwable throwable) {
        // Only the message is logged, at info level; with a view attached the failure is then
        // shown as the logged-out state.
        Timber.i("%s", throwable.getMessage());
        if (isViewAttached()) {
            setupViewState(false);
        }
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Each attach starts a fresh load, so attaching again after a detach refreshes the shown
        // state.
        checkUserLoggedIn();
    }

    private void registerUserState() {
        userStateSubscription = userRepository.registerUserState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserStateChanged, this::onUserLoadingError);
    }

    private void checkUserLoggedIn() {
        // The user is loaded once for the current state. The subscription to later changes starts
        // after that first load, whether it succeeds or fails.
        userLoadSubscription = userRepository.loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    onUserStateChanged(user);
                    registerUserState();
                }, error -> {
                    onUserLoadingError(error);
                    registerUserState();
                });
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Cancelling the load before it finishes also stops registerUserState from running,
        // because that call sits inside the load's handlers. Setting the fields to null leaves
        // them ready for the next attach.
        if (userLoadSubscription != null && !userLoadSubscription.isUnsubscribed()) {
            userLoadSubscription.unsubscribe();
            userLoadSubscription = null;
        }
        if (userStateSubscription != null && !userStateSubscription.isUnsubscribed()) {
            userStateSubscription.unsubscribe();
            userStateSubscription = null;
        }
    }


}
