/*
 * Drives the closet screen as the view side of an MVP pair. It receives a presenter and an
 * analytics helper by injection, builds the product list and wires each row action to the
 * presenter, usually after sending an analytics click event. The presenter calls back into the
 * view methods to show the login prompt, fill the list and item count, toggle the sorting list and
 * show dialogs; navigation requests go through fragmentCommunicationListener when one is set.
 * Becoming visible or receiving a closet-changed action asks the presenter to refresh.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.callbacks.SortingMethodSelectionListener;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.list.model.SortingModel;
import pl.cysator.answer.dashboard.products.list.view.ProductSortingListAdapter;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetMvp;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.views.LoadingDotsView;

public class ClosetFragment extends MvpFragment implements ClosetMvp.ClosetView {

    public static final String TAG = "ClosetFragment";
    /**
     * Sets the length of both sorting-list animations and the millisecond delay before the
     * collapse guard is cleared, so the guard lasts exactly one collapse.
     */
    public static final int ANIMATION_DURATION = 200;

    @Inject
    ClosetMvp.ClosetPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;

    @BindView(R.id.empty_closet_container)
    LinearLayout emptyClosetContainer;
    @BindView(R.id.not_logged_container)
    LinearLayout notLoggedUserContainer;
    @BindView(R.id.log_in_btn)
    Button logInButton;
    @BindView(R.id.register_btn)
    Button registerButton;
    @BindView(R.id.closet_products_container)
    RelativeLayout closetProductsContainer;
    @BindView(R.id.products_recycler)
    RecyclerView closetRecycler;
    @BindView(R.id.items_count_label)
    TextView closetItemsCountLabel;
    @BindView(R.id.sort_icon)
    ImageView sortIcon;
    @BindView(R.id.sorting_recycler)
    RecyclerView sortingRecycler;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.view_dots_loading)
    LoadingDotsView loadingDots;

    private AnswearActivityComponent component;
    private ClosetAdapter adapter;
    private ProductSortingListAdapter sortingAdapter;

    /**
     * True while a collapse is running; scroll callbacks arrive many times per gesture, and this
     * stops each one from restarting the animation.
     */
    private boolean isSortingViewCollapsing = false;

    public static ClosetFragment getInstance() {
        return new ClosetFragment();
    }

    @Override
    protected void initInjections() {
        // A component handed in through setComponent is kept; otherwise one is fetched from the
        // application for the host activity, which must be a BaseActivity for the cast to succeed.
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }
        component.inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so initInjections must have run before this is called.
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.checkIfUserIsLoggedIn();
        // Starts with an empty list, so the recycler shows no rows until the presenter passes
        // products to setupProductsList.
        adapter = new ClosetAdapter(new ArrayList<>());
        // Add to basket, edit and remove send their analytics event before calling the presenter.
        // Cancel and save go straight to it, and opening details calls the presenter first and
        // then sends the event.
        adapter.setAddToBasketAction(product -> {
            analyticsUtils.sendEvent("Favorites", AnalyticsEventActions.CLICK, getString(R.string.favourites_add_to_basket));
            presenter.onAddProductToBasket(product);
        });
        adapter.setCancelEditAction(presenter::onCancelEdit);
        adapter.setEditProductAction(product -> {
            analyticsUtils.sendEvent("Favorites", AnalyticsEventActions.CLICK, getString(R.string.favourites_edition));
            presenter.onEditProduct(product);
        });
        adapter.setRemoveProductAction(product -> {
            analyticsUtils.sendEvent("Favorites", AnalyticsEventActions.CLICK, getString(R.string.favourites_remove));
            presenter.onDeleteProduct(product);
        });
        adapter.setSaveProductAction(presenter::onSaveProduct);
        adapter.setOpenDetailsAction(product -> {
            presenter.onProductClicked(product);
            analyticsUtils.sendEvent("Favorites", AnalyticsEventActions.CLICK, getString(R.string.favourites_product_details));
        });

        closetRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        closetRecycler.setAdapter(adapter);

        setupProductsRecyclerScrollListener();
    }

    private void setupProductsRecyclerScrollListener() {
        // Any scroll movement while the sorting list is shown collapses it; the null check covers
        // callbacks that arrive after unbinding has cleared the field.
        closetRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (sortingRecycler != null && sortingRecycler.getVisibility() == View.VISIBLE) {
                    collapseSortingList();
                }
            }
        });
    }

    public boolean isViewScrolling() {
        // Any state other than idle, including settling after a fling, counts as scrolling.
        return closetRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can be reported before injection has set presenter, so the null check skips
        // the refresh and analytics then; analyticsUtils is injected together with presenter.
        if (isVisibleToUser && presenter != null) {
            presenter.refreshCloset();
            analyticsUtils.sendShownScreenInfo(getContext(), getString(R.string.closet_screen_name),
                    presenter.isUserLoggedIn(), presenter.getUserId());
        }
    }

    @Override
    public void reloadView(DashboardAction dashboardAction) {
        super.reloadView(dashboardAction);
        // Only the closet-changed action triggers a refresh here; every action still reaches the
        // base class first.
        if (presenter != null && dashboardAction == DashboardAction.CLOSET_CHANGED) {
            presenter.refreshCloset();
        }
    }

    public void setComponent(AnswearActivityComponent component) {
        this.component = component;
    }

    @Override
    public void setupProperView(boolean loggedIn) {
        // Logged-in users get the prompt hidden and the login and register listeners cleared,
        // while logged-out users see it with both buttons wired. The sort icon is wired in both
        // cases.
        notLoggedUserContainer.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        logInButton.setOnClickListener(loggedIn ? null : v -> presenter.onLogInClick());
        registerButton.setOnClickListener(loggedIn ? null : v -> presenter.onRegisterClick());
        sortIcon.setOnClickListener(v -> presenter.onSortIconClick());
    }

    @Override
    public void showRegistrationView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_REGISTER, null);
        }
    }

    @Override
    public void showLoginView() {
        if (fragmentCommunicationListener != null) {
            // The extras tell the login screen which analytics screen name and category to report
            // for this entry point.
            Bundle extras = new Bundle();
            extras.putString("analyticsScreenNameKey",
                    getContext().getString(R.string.login_empty_favourites_screen_name));
            extras.putString("analyticsCategoryName", "Log in (EmptyFavorites)");
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_LOGIN, extras);
        }
    }

    @Override
    public void showBasketView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_BASKET, null);
        }
    }

    @Override
    public void showProductDetails(int selectedId, int selectedVariantId, List<Integer> productIds, List<Integer> variantIds) {
        if (fragmentCommunicationListener != null) {
            // The lists are copied into new ArrayLists because the Bundle stores only
            // ArrayList<Integer>. The source is passed as the ordinal of the CLOSET constant, so
            // the receiver must map the int back with the same enum order.
            Bundle args = new BundleBuilder()
                    .putInt("selected_id", selectedId)
                    .putInt("selected_variant_id", selectedVariantId)
                    .putIntegerArrayList("product_ids", new ArrayList<>(productIds))
                    .putIntegerArrayList("variant_ids", new ArrayList<>(variantIds))
                    .putInt("add_to_basket_source", ProductDetailsContainerFragment.DetailsSource.CLOSET.ordinal())
                    .build();
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCT_DETAILS, args);
        }
    }

    @Override
    public void setupProductsList(List<StorageProductListModel> products) {
        adapter.setClosetProductObjects(products);
        // Example: three products give the plural string chosen for quantity 3 with 3 filled in,
        // while an empty list gets the fixed no-items text and the empty container instead of the
        // list.
        if (products.size() > 0) {
            closetItemsCountLabel.setText(
                    getResources().getQuantityString(R.plurals.items_count_label_text, products.size(), products.size()));
        } else {
            closetItemsCountLabel.setText(getResources().getString(R.string.no_items_in_closet_text));
        }
        setupIfEmpty(notEmpty(products));
    }

    @Override
    public void changeSortingListVisibility() {
        // Acts as a toggle: a visible list collapses, and a hidden one expands only while the
        // product list is idle, so a tap during scrolling does nothing.
        if (isSortingRecyclerVisible()) {
            collapseSortingList();
        } else if (!isViewScrolling()) {
            AnimationUtils.expandView(sortingRecycler, ANIMATION_DURATION);
            sortIcon.setImageResource(R.drawable.sort_on_active);
        }
    }

    @Override
    public void sendEventSortingChanged() {
        analyticsUtils.sendEvent("Favorites", AnalyticsEventActions.CLICK, getString(R.string.favourites_sorting));
    }

    private boolean isSortingRecyclerVisible() {
        return sortingRecycler.getVisibility() == View.VISIBLE;
    }

    private void collapseSortingList() {
        // The flag is cleared by a Handler on the calling thread's looper after ANIMATION_DURATION
        // ms; any call in between is ignored.
        if (!isSortingViewCollapsing) {
            isSortingViewCollapsing = true;
            AnimationUtils.collapseView(sortingRecycler, ANIMATION_DURATION);
            sortIcon.setImageResource(R.drawable.sort_on);
            new Handler().postDelayed(() -> isSortingViewCollapsing = false, ANIMATION_DURATION);
        }
    }

    @Override
    public void setupSortingSelectionListener(SortingMethodSelectionListener sortingSelectionListener) {
        // Requires setupSortingModelList to have run first, since that method creates
        // sortingAdapter.
        sortingAdapter.setListener(sortingSelectionListener);
    }

    @Override
    public void setupSortingModelList(List<SortingModel> sortingModels) {
        // Each call builds a new adapter, so a listener set on the previous one is lost and
        // setupSortingSelectionListener must follow.
        sortingAdapter = new ProductSortingListAdapter(sortingModels);
        sortingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sortingRecycler.setAdapter(sortingAdapter);
        sortIcon.setSelected(true);
    }

    @Override
    public void refresh() {
        // Redraws all rows from the list already held, without replacing it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showConfirmationDialog(String title, String message, String positiveButtonText, String negativeButtonTetX, Runnable positiveButtonListener) {
        // Builds the dialog on this fragment's context and shows it at once.
        DialogUtils.createConfirmationDialog(getContext(), title, message, positiveButtonText, negativeButtonTetX, positiveButtonListener)
                .show();
    }

    private void setupIfEmpty(boolean isNotEmpty) {
        // Exactly one of the list container and the empty-state container is visible.
        closetProductsContainer.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
        emptyClosetContainer.setVisibility(isNotEmpty ? View.GONE : View.VISIBLE);
    }

    private boolean notEmpty(List<?> from) {
        return from.size() != 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_closet;
    }

}
