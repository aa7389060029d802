/*
 * Coordinates the dashboard screen. On attach it hands the view a drawer listener, subscribes to a
 * push topic, fetches API messages, sends a login or logout statistic, and subscribes to the user,
 * closet and basket change streams. Closet and basket emissions become badge counts, while a user
 * state change reloads both stores and the current fragment. Most repository calls are subscribed
 * on the io scheduler and observed on the Android main thread, and the result callbacks that touch
 * the view check isViewAttached first. The three stream subscriptions are kept in fields and
 * released in onViewDetached, so each attach should be paired with a detach.
 */
package pl.cysator.answer.dashboard.board.mvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationInfo;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.board.navigation.ProfileListener;
import pl.cysator.answer.dashboard.storage.basket.model.Basket;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashboardPresenter extends MvpPresenterImp<DashboardMvp.DashboardView> implements DashboardMvp.DashboardPresenter {

    private ClosetRepository closetRepository;
    private BasketRepository basketRepository;
    private AnswearPreferences preferences;
    private UserRepository userRepository;
    private ArticlesMessagesRepository messagesRepository;
    private StatisticsRepository statisticRepository;
    private AnswearMessagesProvider messagesProvider;
    private AnswearAPIConfigurationProvider configurationProvider;
    private LocaleManager localeManager;
    private FCMCommunicationService fcmCommunicationService;
    private ResourceProvider resourceProvider;
    /**
     * Handles for the three long-lived change streams. They stay null until the first
     * onViewAttached and are released in onViewDetached.
     */
    private Subscription closetRepositorySubscription;
    private Subscription basketRepositorySubscription;
    private Subscription userRepositorySubscription;
    /**
     * Serializes fetched API messages into the JSON string passed to view.saveErrorMessages.
     */
    private Gson gson;

    /**
     * Handed to the view on every attach. A logo click returns to the dashboard tiles and closes
     * the right drawer, and a back click only closes the drawer. Both do nothing while no view is
     * attached.
     */
    private ProfileListener profileListener = new ProfileListener() {

        @Override
        public void onLogoClick() {
            if (isViewAttached()) {
                view.showDashboardTiles();
                view.closeRightDrawer();
            }
        }

        @Override
        public void onBackClick() {
            if (isViewAttached()) {
                view.closeRightDrawer();
            }
        }
    };

    /**
     * Only stores the injected collaborators and builds the Gson instance; no request or
     * subscription starts until onViewAttached.
     */
    @Inject
    public DashboardPresenter(ClosetRepository closetRepository,
                              BasketRepository basketRepository,
                              AnswearPreferences preferences,
                              UserRepository userRepository,
                              StatisticsRepository statisticRepository,
                              AnswearMessagesProvider messagesProvider,
                              ArticlesMessagesRepository messagesRepository,
                              AnswearAPIConfigurationProvider configurationProvider,
                              LocaleManager localeManager,
                              FCMCommunicationService fcmCommunicationService,
                              ResourceProvider resourceProvider) {
        this.closetRepository = closetRepository;
        this.basketRepository = basketRepository;
        this.preferences = preferences;
        this.userRepository = userRepository;
        this.statisticRepository = statisticRepository;
        this.messagesRepository = messagesRepository;
        this.messagesProvider = messagesProvider;
        this.configurationProvider = configurationProvider;
        this.localeManager = localeManager;
        this.fcmCommunicationService = fcmCommunicationService;
        this.resourceProvider = resourceProvider;
        gson = new GsonBuilder().create();
    }

    @Override
    public void onViewAttached() {
        // Runs before every step below, because they all read view or the attached state held by
        // the base class.
        super.onViewAttached();
        view.setProfileListener(profileListener);

        subscribeFCMToCorrectTopic();
        requestAPIMessages();
        subscribeToUserRepository();
        subscribeToClosetRepository();
        subscribeToBasketRepository();

        // Chooses the statistic from the stored user token at attach time, independently of the
        // user stream.
        sendStatsInfo();
    }

    @Override
    public void onViewReady(boolean sessionEnded) {
        // Only a true sessionEnded produces the alert, and the message text is looked up by key
        // from the messages provider.
        if (sessionEnded)
            view.showAlertView(messagesProvider.getActionMessage("SESSION_ENDED_LOGGED_OUT_MESSAGE"), false);
    }

    private void subscribeFCMToCorrectTopic() {
        // The topic name is read from a string resource rather than fixed in code.
        fcmCommunicationService.subscribeToTopic(resourceProvider.getString(R.string.push_notifications_channel_name));
    }

    private void requestAPIMessages() {
        // One-shot fetch on the io scheduler, delivered on the main thread. The subscription is
        // not stored, so detach does not cancel it, and the success callback checks attachment
        // itself. Any error is ignored and nothing is saved.
        messagesRepository.fetchMessagesFromAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        messages -> {
                            if (isViewAttached()) {
                                // The configuration for the currently selected locale supplies the
                                // path under which the view saves the messages.
                                AnswearAPIConfigurationInfo configuration = configurationProvider.getConfiguration(localeManager.getSelectedLocale(), true);
                                view.saveErrorMessages(gson.toJson(messages), configuration.getMessagesPath());
                            }
                        },
                        e -> {/* ignore */});
    }

    private void sendStatsInfo() {
        // A non-null user token sends the login statistic and a null one sends the logout
        // statistic. In both cases the response and any error are discarded.
        if (preferences.getUserToken() != null) {
            statisticRepository.sendStatsLogin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, e -> {
                    });
        } else {
            statisticRepository.sendStatsLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, e -> {
                    });
        }
    }

    private void subscribeToUserRepository() {
        // There is no subscribeOn here, so the upstream runs wherever the repository emits. Each
        // emission is moved to the main thread, and errors go to onError.
        userRepositorySubscription = userRepository.registerUserState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onUserStateChanged(user),
                        e -> onError(e));
    }

    /**
     * The emitted user is not read. Both stores are reloaded using the repository's current login
     * state, and the view is told the login state changed.
     */
    private void onUserStateChanged(User user) {
        requestBasketItems();
        requestClosetItems();
        if (isViewAttached())
            view.reloadCurrentFragment(DashboardAction.LOGIN_STATE_CHANGED);
    }

    private void subscribeToClosetRepository() {
        closetRepositorySubscription = closetRepository.observeClosetProductsChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onClosetModelsChanged(list),
                        e -> onError(e));
    }

    /**
     * A null list counts as zero. The badge text is the item count and is visible only above zero:
     * three closet items give "3" shown, and an empty list gives "0" hidden.
     */
    private void onClosetModelsChanged(List<ClosetProductModel> list) {
        if (isViewAttached()) {
            int count = list != null ? list.size() : 0;
            view.setClosetNotification(String.valueOf(count), count > 0);
        }
    }

    private void subscribeToBasketRepository() {
        basketRepositorySubscription = basketRepository.observeBasketProductsChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onBasketModelsChanged(list),
                        e -> onError(e));
    }

    /**
     * Counts summed quantities rather than the number of entries. Products with counts 2 and 1
     * give "3" and a visible badge; a null or empty list gives "0" hidden.
     */
    private void onBasketModelsChanged(List<BasketProduct> list) {
        if (isViewAttached()) {
            int count = list != null ? countBasketProducts(list) : 0;
            view.setBasketNotification(String.valueOf(count), count > 0);
        }
    }

    /**
     * Adds getCount of every entry, so an empty list yields 0.
     */
    private int countBasketProducts(List<BasketProduct> list) {
        int summarize = 0;

        for (BasketProduct product : list) {
            summarize += product.getCount();
        }

        return summarize;
    }

    /**
     * Releases the stream subscriptions before the base detach runs. The null checks cover a
     * detach that had no prior attach.
     */
    @Override
    public void onViewDetached() {
        unsubscribeFromClosetRepository();
        unsubscribeFromBasketRepository();
        ubsubscribeFromUserRepository();

        super.onViewDetached();
    }

    private void ubsubscribeFromUserRepository() {
        if (userRepositorySubscription != null)
            userRepositorySubscription.unsubscribe();
    }

    private void unsubscribeFromClosetRepository() {
        if (closetRepositorySubscription != null)
            closetRepositorySubscription.unsubscribe();
    }

    private void unsubscribeFromBasketRepository() {
        if (basketRepositorySubscription != null)
            basketRepositorySubscription.unsubscribe();
    }

    @Override
    public void requestClosetItems() {
        // Both branches sort by this fixed key. In the merge branch, doOnNext clears the local
        // closet after each merged list arrives and before onClosetListLoaded, so a failed merge
        // leaves the local items in place. The load branch applies no schedulers here, so its
        // callbacks run on whatever thread loadCloset emits on.
        final String defaultSortingType = "priceASC";

        // a logged-in user with a local closet gets it merged into the remote one first
        if (userRepository.isUserLoggedIn() && !closetRepository.isClosetEmpty())
            closetRepository.mergeCloset(defaultSortingType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(list -> removeProductsFromLocalCloset())
                    .subscribe(list -> onClosetListLoaded(list),
                            e -> onError(e));
        else
            closetRepository.loadCloset(userRepository.isUserLoggedIn(), defaultSortingType)
                    .subscribe(list -> onClosetListLoaded(list),
                            e -> onError(e));
    }

    /**
     * The loaded list is not used here, since the badge count comes from the change stream. This
     * callback only refreshes the current fragment and pops an open closet detail.
     */
    private void onClosetListLoaded(List<ClosetProductModel> list) {
        if (isViewAttached()) {
            view.reloadCurrentFragment(DashboardAction.CLOSET_CHANGED);
            view.popClosetIfShowsDetails();
        }
    }

    private void removeProductsFromLocalCloset() {
        closetRepository.removeLocallyStoredProducts();
    }

    @Override
    public void requestBasketItems() {
        // A logged-in user first merges the local basket with the remote one, and onCartMerged
        // then reloads it. Otherwise the basket is read directly, with the login flag read again,
        // which here is false unless the state changed between the two calls.
        if (userRepository.isUserLoggedIn())
            basketRepository.mergeBaskets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cart -> onCartMerged(cart),
                            e -> onError(e));
        else
            basketRepository.getBasket(userRepository.isUserLoggedIn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(basket -> onBasketLoaded(basket),
                            e -> onError(e));
    }

    /**
     * Ignores the merged cart itself and requests the basket again for the current login state, so
     * the view reloads from the merged result.
     */
    private void onCartMerged(Cart cart) {
        basketRepository.getBasket(userRepository.isUserLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basket -> onBasketLoaded(basket),
                        e -> onError(e));
    }

    private void onBasketLoaded(Basket basket) {
        if (isViewAttached()) {
            view.reloadCurrentFragment(DashboardAction.BASKET_CHANGED);
            view.popBasketIfShowsDetails();

            // If the basket carries a warning message, it is also shown as an alert after the
            // reload.
            if (basket.getWarningMessage() != null && isViewAttached())
                view.showAlertView(basket.getWarningMessage(), true);
        }
    }

    /**
     * Passes errors from the user, closet and basket streams and from the load requests to the
     * base handler.
     */
    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * This handler and the next two call the view without checking attachment, so they must only
     * be invoked while a view is attached.
     */
    @Override
    public void onClosetIconClick() {
        view.showCloset();
    }

    @Override
    public void onBasketClick() {
        view.showBasket();
    }

    @Override
    public void onSearchClick() {
        view.openSearchView();
    }

    /**
     * Only shows the tiles; unlike the profile listener's logo handler, it leaves the right drawer
     * as it is.
     */
    @Override
    public void onLogoClicked() {
        if (isViewAttached())
            view.showDashboardTiles();
    }

    @Override
    public boolean isUserLoggedIn() {
        return userRepository.isUserLoggedIn();
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }
}
