/*
 * Runs the main dashboard screen: a pager whose swiping is turned off and whose tabs are container
 * fragments, each holding its own fragment back stack, plus a toolbar of tab icons and a drawer
 * layout that holds a profile view. onCreate wires the listeners and builds the pager, then hands
 * the invalid-session flag from the starting intent to presenter.onViewReady. The presenter drives
 * the screen through the DashboardView callbacks (tab switches, search, badge counts), and child
 * fragments report back through onFragmentAction. The toolbar shows the logo while a tab's root
 * fragment is visible and switches to home plus back buttons once that tab goes deeper. Results
 * from the search, checkout and user-data screens come back through onActivityResult, and the
 * search query is held until onResume.
 */
package pl.cysator.answer.dashboard.board.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.transitionseverywhere.ChangeImageTransform;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.io.FileOutputStream;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.userdata.UserDataActivity;
import pl.cysator.answer.checkout.view.CheckoutActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AppsFlyerUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.board.mvp.DashboardMvp;
import pl.cysator.answer.dashboard.board.navigation.ProfileListener;
import pl.cysator.answer.dashboard.categories.view.CategoriesFragment;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.orderSummary.view.OrderSummaryActivity;
import pl.cysator.answer.dashboard.products.details.view.video.ProductDetailsVideoActivity;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.view.ProfileView;
import pl.cysator.answer.dashboard.search.SearchActivity;
import pl.cysator.answer.dashboard.storage.basket.view.BasketFragment;
import pl.cysator.answer.dashboard.storage.closet.view.ClosetFragment;
import pl.cysator.answer.dashboard.tiles.view.DashboardTilesFragment;

public class DashboardActivity extends MvpActivity implements DashboardMvp.DashboardView, FragmentCommunicationListener {

    /**
     * Filled by initInjections through the dashboard component, so they are null before it runs.
     */
    @Inject DashboardMvp.DashboardPresenter presenter;
    @Inject AnalyticsUtils analyticsUtils;
    @Inject AnswearPreferences preferences;

    /**
     * Assigned by the generated view binder and nulled again on unbind.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_items_container) ViewGroup toolbarItemsContainer;
    @BindView(R.id.home_toolbar) ImageButton homeItem;
    @BindView(R.id.logo_toolbar) ImageView logoToolbar;
    @BindView(R.id.back_toolbar) ImageView backToolbar;
    @BindView(R.id.menu_navigation) ImageView navigationItem;
    @BindView(R.id.menu_search) ImageView searchItem;
    @BindView(R.id.menu_favourites) ToolbarNotificationItem favouritesItem;
    @BindView(R.id.menu_basket) ToolbarNotificationItem basketItem;
    @BindView(R.id.menu_settings) ToolbarNotificationItem settingsItem;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.profile_view) ProfileView profileView;
    @BindView(R.id.dashboard_vp) DisabledScrollViewPager dashboardVp;

    /**
     * Request codes that onActivityResult uses to tell the search, checkout and user-data results
     * apart.
     */
    public static final int REQUEST_CODE_SEARCH = 1111;
    public static final int REQUEST_CODE_CHECKOUT = 1112;
    public static final int REQUEST_CODE_USER_DATA = 1113;
    /**
     * Intent extra read in onCreate and passed on to presenter.onViewReady.
     */
    private static final String KEY_INVALID_SESSION = "INVALID_SESSION";
    private static final Integer MAIN_CATEGORY_DUMMY_ID = -999;

    /**
     * Used both as the toolbar transition length and as the delay, in milliseconds, before
     * switching back to the logo.
     */
    private final int TRANSITION_DURATION = 100;
    private final int HOME_BUTTON_VISIBILITY_UPDATE_DELAY = 300;

    private ProfileListener profileListener;
    private AnswearPagerAdapter pagerAdapter;
    private AnswearActivityComponent answearActivityComponent;

    /**
     * Holds a successful search result until onResume, where showProductListWithQuery consumes it
     * and resets it to null.
     */
    private Intent onActivityResultIntent = null;

    /**
     * Gives each tab's container its root fragment once the container reports that its view
     * exists. The id is compared with each item's getId, while the container is fetched by
     * ordinal. An id that matches none of the four branches, such as the search tab's, adds
     * nothing, so the search container starts empty, and shouldShowSearchInput depends on that.
     */
    private ContainerFragment.OnViewCreatedListener containerFragmentListener = new ContainerFragment.OnViewCreatedListener() {
        @Override
        public void onFragmentCreated(int id) {
            if (id == DashboardPagerItem.HOME.getId()) {
                ContainerFragment containerFragment = (ContainerFragment) pagerAdapter.getFragmentAt(DashboardPagerItem.HOME.ordinal());
                containerFragment.addFragment(DashboardTilesFragment.getInstance(), DashboardTilesFragment.TAG);
            } else if (id == DashboardPagerItem.CLOSET.getId()) {
                ContainerFragment containerFragment = (ContainerFragment) pagerAdapter.getFragmentAt(DashboardPagerItem.CLOSET.ordinal());
                containerFragment.addFragment(ClosetFragment.getInstance(), ClosetFragment.TAG);
            } else if (id == DashboardPagerItem.CATEGORIES.getId()) {
                ContainerFragment containerFragment = (ContainerFragment) pagerAdapter.getFragmentAt(DashboardPagerItem.CATEGORIES.ordinal());
                // The categories root is seeded with the category saved in preferences.
                containerFragment.addFragment(CategoriesFragment.getInstance(preferences.getSavedProductsCategory()), CategoriesFragment.TAG);
            } else if (id == DashboardPagerItem.BASKET.getId()) {
                ContainerFragment containerFragment = (ContainerFragment) pagerAdapter.getFragmentAt(DashboardPagerItem.BASKET.ordinal());
                containerFragment.addFragment(BasketFragment.getInstance(), BasketFragment.TAG);
            }
        }
    };

    public static Intent getStartingIntent(Context context) {
        return getStartingIntent(context, false);
    }

    public static Intent getStartingIntent(Context context, boolean invalidSession) {
        Intent starter = new Intent(context, DashboardActivity.class);
        // The clear-task flags make this screen the root of a fresh task, dropping any activities
        // stacked before it.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.putExtra(KEY_INVALID_SESSION, invalidSession);
        return starter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }

    @Override
    protected void initInjections() {
        // The component is kept so onCreate can pass it to profileView; onDestroy asks the app to
        // reset it.
        answearActivityComponent = AnswearApp.get(this).getDashboardComponent(this);
        answearActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every later step touches bound views or injected fields, so these must be set by this
        // point.
        super.onCreate(savedInstanceState);
        setupListeners();
        profileView.withComponent(answearActivityComponent);
        // Passes whatever setProfileListener has stored so far. A call made later, for example
        // from onViewReady below, updates only the field and does not reach profileView.
        profileView.setProfileListener(profileListener);
        initViewPager();
        // The icons are set explicitly for the starting tab instead of waiting for a page-selected
        // callback.
        updateTabIcons(DashboardPagerItem.HOME.ordinal());
        setupToolbarSize();
        setupToolbarItems();
        setupDrawerListener();
        // Sets the starting toolbar state directly, with no transition.
        showLogo();
        // The presenter is notified last, once all views and listeners are ready.
        presenter.onViewReady(getIntent().getBooleanExtra(KEY_INVALID_SESSION, false));
    }

    @Override
    protected void onDestroy() {
        // The shared dashboard component is released before teardown, so the next dashboard
        // instance builds a new one in initInjections.
        AnswearApp.get(this).resetDashboardComponent();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in this order: close the start drawer, else close the end drawer,
        // else let the current tab's fragment consume it, else ask for confirmation. Only a
        // confirmed dialog reaches super.onBackPressed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            Fragment fragment = getCurrentVisibleFragment();
            // A BaseFragment that returns true from onBackPressed has handled the press itself,
            // for example by popping its own stack.
            boolean isHandled = fragment != null && fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed();
            if (!isHandled) {
                DialogUtils.createConfirmationDialog(this, "",
                        getString(R.string.confirm_close_app_description),
                        () -> super.onBackPressed())
                        .show();
            }
        }
    }

    private void setupToolbarSize() {
        toolbarItemsContainer.setVisibility(View.VISIBLE);
        // The width is read in a posted runnable so that it is taken after layout. Example: a
        // measured width of 500 px with a 360 px maximum dimension gives 360 px.
        toolbarItemsContainer.post(() -> {
            ViewGroup.LayoutParams layoutParams = toolbarItemsContainer.getLayoutParams();
            layoutParams.width = Math.min(toolbarItemsContainer.getWidth(),
                    getResources().getDimensionPixelSize(R.dimen.toolbar_icons_container_max_width));
            toolbarItemsContainer.setLayoutParams(layoutParams);
        });
    }

    private void setupToolbarItems() {
        favouritesItem.setItemIconResource(R.drawable.favorite_black);
        basketItem.setItemIconResource(R.drawable.cart_black);
        settingsItem.setItemIconResource(R.drawable.account_black);
        favouritesItem.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_favourites));
            presenter.onClosetIconClick();
        });
        basketItem.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_basket));
            AppsFlyerUtils.trackEvent(this, R.string.appsflyer_viewbasket_key, R.string.appsflyer_viewbasket_value);
            presenter.onBasketClick();
        });
        navigationItem.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_category));
            onCategoriesClick();
        });
        settingsItem.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_account));
            openRightDrawer();
        });
        searchItem.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_search));
            presenter.onSearchClick();
        });

        // Asks for the initial closet and basket counts, which come back through
        // setClosetNotification and setBasketNotification.
        if (presenter != null) {
            presenter.requestClosetItems();
            presenter.requestBasketItems();
        }
    }

    private void updateToolbarBackButtonVisibility() {
        Fragment fragment = getCurrentVisibleFragment();
        // The home and back buttons appear only when the current tab is a container showing
        // something past its first fragment; every other case, including a null fragment, falls
        // back to the logo.
        if (fragment != null && fragment instanceof ContainerFragment && !((ContainerFragment) fragment).isFirstFragmentVisible()) {
            showHomeAndBack();
        } else {
            showLogoWithAnimation();
        }
    }

    private void showHomeAndBack() {
        beginToolbarTransition();
        homeItem.setVisibility(View.VISIBLE);
        backToolbar.setVisibility(View.VISIBLE);
        logoToolbar.setVisibility(View.GONE);
    }

    private void showLogoWithAnimation() {
        // The Handler posts to the current thread's looper and waits TRANSITION_DURATION (100 ms)
        // before animating back to the logo.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            beginToolbarTransition();
            showLogo();
        }, TRANSITION_DURATION);
    }

    private void showLogo() {
        homeItem.setVisibility(View.GONE);
        backToolbar.setVisibility(View.GONE);
        logoToolbar.setVisibility(View.VISIBLE);
    }

    private void beginToolbarTransition() {
        // Fade and image-transform animations run together for 100 ms on the toolbar. They must be
        // started before the visibility changes so that those changes are animated.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.setDuration(TRANSITION_DURATION);
        transitionSet.addTransition(new Fade());
        transitionSet.addTransition(new ChangeImageTransform());
        TransitionManager.beginDelayedTransition(toolbar, transitionSet);
    }

    private void onCategoriesClick() {
        switchTabOrPopToRoot(DashboardPagerItem.CATEGORIES);
    }

    private void openRightDrawer() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void closeRightDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * Returns null until initViewPager has created the adapter; otherwise returns the fragment at
     * the pager's current position.
     */
    private Fragment getCurrentVisibleFragment() {
        Fragment fragment = null;
        if (pagerAdapter != null) {
            fragment = pagerAdapter.getFragmentAt(dashboardVp.getCurrentItem());
        }
        return fragment;
    }

    private void setupListeners() {
        // The logo and home buttons both return to the dashboard through presenter.onLogoClicked,
        // while the back arrow goes through the same onBackPressed chain as the system back key.
        logoToolbar.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_logo));
            presenter.onLogoClicked();
        });
        homeItem.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_home));
            presenter.onLogoClicked();
        });
        backToolbar.setOnClickListener(view -> {
            analyticsUtils.sendEvent("Tab Bar", AnalyticsEventActions.CLICK, getString(R.string.tabbar_arrow_back));
            onBackPressed();
        });
    }

    private void initViewPager() {
        pagerAdapter = new AnswearPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragmentCommunicationListener(this);
        pagerAdapter.setOnFragmentCreatedListener(containerFragmentListener);
        // The offscreen limit equals the page count, so every tab page stays alive while other
        // tabs are shown. Paging is disabled, so tabs change only through setCurrentItem calls in
        // this class.
        dashboardVp.setOffscreenPageLimit(pagerAdapter.getCount());
        dashboardVp.setAdapter(pagerAdapter);
        dashboardVp.setPagingEnabled(false);
        dashboardVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each tab switch refreshes the icon highlights and the logo or back-button state
                // for the newly shown tab.
                updateTabIcons(i);
                updateToolbarBackButtonVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        dashboardVp.setCurrentItem(DashboardPagerItem.HOME.ordinal());
    }

    @Override
    public void onFragmentAction(FragmentActions action, Bundle bundle) {
        switch (action) {
            case FRAGMENT_BACK_STACK_CHANGED:
                updateToolbarBackButtonVisibility();
                break;
            case SHOW_CLOSET:
                // popCurrentContainerToRoot reads the pager's current item, so it runs after
                // showTab in order to act on the tab just selected.
                showTab(DashboardPagerItem.CLOSET);
                popCurrentContainerToRoot();
                break;
            case SHOW_BASKET:
                showTab(DashboardPagerItem.BASKET);
                popCurrentContainerToRoot();
                break;
            case SHOW_LOGIN:
                startLoginActivity(bundle.getString("analyticsScreenNameKey"),
                        bundle.getString("analyticsCategoryName"));
                break;
            case SHOW_REGISTER:
                startRegisterActivity();
                break;
            case SHOW_ANSWEAR_CLUB:
                startAnswearClubActivity(false);
                break;
            case SHOW_CHECKOUT:
                startCheckoutActivity();
                break;
            case SHOW_USER_DATA:
                startUserDataActivity();
                break;
            case SHOW_PRODUCTS_DETAILS_VIDEO:
                startProductsDetailsVideoActivity(bundle.getString("videoUrlKey"));
                break;
            default:
                break;
        }
    }

    private void startProductsDetailsVideoActivity(String url) {
        startActivity(ProductDetailsVideoActivity.getStartingIntent(this, url));
    }

    private void startUserDataActivity() {
        // A successful user-data result opens checkout from onActivityResult.
        startActivityForResult(UserDataActivity.getStartingIntent(this), REQUEST_CODE_USER_DATA);
    }

    public void startRegisterActivity() {
        startActivity(RegistrationActivity.getStartingIntent(this,
                getString(R.string.registration_empty_favourites_screen_name),
                "Registration (EmptyFavorites)"));
    }

    public void startLoginActivity(String screenName, String category) {
        startActivity(LoginActivity.getStartingIntent(this, screenName, category));
    }

    public void startAnswearClubActivity(boolean fromSettings) {
        startActivity(AnswearClubActivity.getStartingIntent(this, fromSettings));
    }

    public void startCheckoutActivity() {
        // A successful checkout result is turned into an order-summary screen in onActivityResult.
        startActivityForResult(CheckoutActivity.getStartingIntent(this), REQUEST_CODE_CHECKOUT);
    }

    private void popCurrentContainerToRoot() {
        // Does nothing when no tab fragment exists yet or the current one is not a container.
        Fragment currentVisibleFragment = getCurrentVisibleFragment();
        if (currentVisibleFragment != null && currentVisibleFragment instanceof ContainerFragment) {
            ((ContainerFragment) currentVisibleFragment).popStackToRoot();
        }
    }

    private void updateTabIcons(int position) {
        // Each icon is highlighted only when position equals its tab's ordinal. Example: position
        // equal to BASKET's ordinal gives cart_gold and leaves every other icon in its plain
        // state.
        homeItem.setImageResource(position == DashboardPagerItem.HOME.ordinal() ? R.drawable.dashboard_active : R.drawable.dashboard);
        navigationItem.setImageResource(position == DashboardPagerItem.CATEGORIES.ordinal() ? R.drawable.category_gold : R.drawable.category_black);
        searchItem.setImageResource(position == DashboardPagerItem.SEARCH.ordinal() ? R.drawable.search_gold : R.drawable.search_black);
        basketItem.setItemIconResource(position == DashboardPagerItem.BASKET.ordinal() ? R.drawable.cart_gold : R.drawable.cart_black);
        favouritesItem.setItemIconResource(position == DashboardPagerItem.CLOSET.ordinal() ? R.drawable.favorite_active : R.drawable.favorite_black);
    }

    @Override
    public void setProfileListener(ProfileListener profileListener) {
        this.profileListener = profileListener;
    }

    @Override
    public void reloadCurrentFragment(DashboardAction afterLoginData) {
        Fragment currentVisibleFragment = getCurrentVisibleFragment();
        // Lets the visible tab refresh itself with the given action; other fragment types ignore
        // it.
        if (currentVisibleFragment != null && currentVisibleFragment instanceof BaseFragment) {
            ((BaseFragment) currentVisibleFragment).reloadView(afterLoginData);
        }
    }

    @Override
    public void popClosetIfShowsDetails() {
        popFragmentIfShownDetails(DashboardPagerItem.CLOSET);
    }

    @Override
    public void popBasketIfShowsDetails() {
        popFragmentIfShownDetails(DashboardPagerItem.BASKET);
    }

    private void popFragmentIfShownDetails(DashboardPagerItem pagerItem) {
        // A missing fragment counts as showing its root, so nothing is popped. Otherwise the
        // fragment is cast to ContainerFragment and popped only when deeper than its first
        // fragment.
        boolean isRootShown =  pagerAdapter.getFragmentAt(pagerItem.ordinal()) == null
                || ((ContainerFragment) pagerAdapter.getFragmentAt(pagerItem.ordinal())).isFirstFragmentVisible();
        if (!isRootShown) {
            ((ContainerFragment) pagerAdapter.getFragmentAt(pagerItem.ordinal())).popStackToRoot();
        }
    }

    @Override
    public void setClosetNotification(String text, boolean isSet) {
        // Guarded because the badge can be updated after the bound views were cleared.
        if (favouritesItem != null) {
            favouritesItem.setItemText(text, isSet);
        }
    }

    @Override
    public void setBasketNotification(String text, boolean isSet) {
        if (basketItem != null) {
            basketItem.setItemText(text, isSet);
        }
    }

    @Override
    public void saveErrorMessages(String stacktrace, String fileName) {
        try {
            // MODE_PRIVATE writes the file in the app's private storage and replaces any earlier
            // content. The bytes use the platform default charset, and the stream is closed by
            // try-with-resources.
            try (FileOutputStream fileOutputStream = this.openFileOutput(fileName, MODE_PRIVATE)) {
                fileOutputStream.write(stacktrace.getBytes());
            }
        } catch (Exception exception) {
            // Any failure is only printed, so the caller is never told that the write failed.
            exception.printStackTrace();
        }
    }

    @Override
    public void showDashboardTiles() {
        switchTabOrPopToRoot(DashboardPagerItem.HOME);
    }

    @Override
    public void openSearchView() {
        // A search input opens when the search tab is already shown or its container is still
        // empty. Otherwise the app just switches to the search tab, which shows the earlier
        // results. Example: from the home tab after a past search, the first tap returns to the
        // results and a second tap opens the input.
        if (shouldShowSearchInput()) {
            startActivityForResult(SearchActivity.getStartingIntent(this), DashboardActivity.REQUEST_CODE_SEARCH);
        } else {
            showTab(DashboardPagerItem.SEARCH);
        }
    }

    private boolean shouldShowSearchInput() {
        // Casts the search tab's fragment to ContainerFragment without a null check.
        return dashboardVp.getCurrentItem() == DashboardPagerItem.SEARCH.ordinal() ||
                ((ContainerFragment) pagerAdapter.getFragmentAt(DashboardPagerItem.SEARCH.ordinal())).getVisibleFragment() == null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                // The result is only stored here; onResume adds the product list once the activity
                // is resumed.
                onActivityResultIntent = data;
            }
        } else if (requestCode == REQUEST_CODE_CHECKOUT) {
            if (resultCode == Activity.RESULT_OK) {
                // getDataFromIntent may return null, and showCheckoutResult then does nothing.
                showCheckoutResult(CheckoutActivity.getDataFromIntent(data));
            }
        } else if (requestCode == REQUEST_CODE_USER_DATA) {
            if (resultCode == Activity.RESULT_OK) {
                startCheckoutActivity();
            }
        } else {
            // Request codes not listed above go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onActivityResultIntent != null) {
            // Runs only after a successful search result has been stored.
            showProductListWithQuery();
        }
    }

    private void showTab(DashboardPagerItem pagerItem) {
        dashboardVp.setCurrentItem(pagerItem.ordinal());
    }

    private void showProductListWithQuery() {
        // The query is read before the intent is cleared, and clearing it ensures the list is
        // added once rather than on every resume.
        final String query = onActivityResultIntent.getStringExtra("SEARCH_QUERY");
        // The tab must be switched first, because the fragment is added to whichever container is
        // current.
        dashboardVp.setCurrentItem(DashboardPagerItem.SEARCH.ordinal());
        addProductListFragmentToCurrentContainer(ProductListFragment.getInstance(SelectedFilterModel.none(), query));
        onActivityResultIntent = null;
    }

    private void showCheckoutResult(CheckoutResult data) {
        if (data != null) {
            startActivity(OrderSummaryActivity.getStartingIntent(this, data));
        }
    }

    @Override
    public void showCloset() {
        switchTabOrPopToRoot(DashboardPagerItem.CLOSET);
    }

    private void switchTabOrPopToRoot(DashboardPagerItem dashboardPagerItem) {
        // Selecting another tab switches to it; selecting the tab already shown pops its container
        // back to the root. Example: tapping the basket while a basket detail is open returns to
        // the basket root.
        if (dashboardVp.getCurrentItem() != dashboardPagerItem.ordinal()) {
            showTab(dashboardPagerItem);
        } else {
            // Casts without a type check, so the tab shown here is expected to be a
            // ContainerFragment.
            ContainerFragment containerFragment = (ContainerFragment) getCurrentVisibleFragment();
            if (containerFragment != null) {
                containerFragment.popStackToRoot();
            }
        }
    }

    @Override
    public void showBasket() {
        switchTabOrPopToRoot(DashboardPagerItem.BASKET);
    }

    private void addProductListFragmentToCurrentContainer(ProductListFragment fragment) {
        ContainerFragment containerFragment = (ContainerFragment) getCurrentVisibleFragment();
        if (containerFragment != null) {
            // The container is popped to its root before the list replaces the current fragment,
            // so the list sits directly on the root.
            containerFragment.popStackToRoot();
            containerFragment.replaceFragment(fragment, ProductListFragment.TAG, false);
        }
    }

    private void setupDrawerListener() {
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The listener fires for either drawer, so this check limits the screen-shown
                // analytics event to the end drawer that holds the profile.
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    analyticsUtils.sendShownScreenInfo(DashboardActivity.this, getString(R.string.right_drawer_screen_name),
                            presenter.isUserLoggedIn(), presenter.getUserId());
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public void setToolbarVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }
}
