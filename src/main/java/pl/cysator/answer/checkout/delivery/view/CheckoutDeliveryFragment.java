/*
 * Shows the checkout delivery-method step: a RecyclerView of delivery sections driven by
 * DeliverySectionAdapter, plus a next button, with an injected presenter handling user actions.
 * The presenter pushes data through showDeliveryList and the error-state setters. The fragment
 * stores the lists so the recycler can be built either at once or in onViewCreated, once the views
 * are bound. Selecting an item reports the new delivery id to the presenter and toggles the next
 * button. An animation callback from the adapter briefly swallows list touches. Analytics calls
 * are forwarded to AnalyticsUtils together with screen and label string resources.
 */
package pl.cysator.answer.checkout.delivery.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class CheckoutDeliveryFragment extends MvpFragment implements CheckoutDeliveryMvp.CheckoutDeliveryView {

    public static final String TAG = "CheckoutDeliveryFragment";

    /**
     * Milliseconds the touch block stays in place after an animation starts; unblockWithDelay
     * passes it to postDelayed.
     */
    public static final int BLOCK_DELAY = 700;

    @BindView(R.id.recycler) RecyclerView recyclerDelivery;
    @BindView(R.id.button_checkout_delivery_next) Button buttonCheckoutDeliveryNext;

    @Inject
    CheckoutDeliveryMvp.CheckoutDeliveryPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;

    private CheckoutActivityComponent checkoutComponent;
    public DeliverySectionAdapter adapter;
    private List<SectionModel> sectionModels;
    private List<DeliveryItem> deliveryItems;

    /**
     * Handed to the adapter, which passes it on to the address extension view; each animation
     * start blocks touches at once and schedules their release BLOCK_DELAY later.
     */
    private AnimationListener animationListener = () -> {
        blockScrollingDuringAnimation();
        unblockWithDelay();
    };

    // Swallows all touches while attached, so the list can't be scrolled mid-animation
    private RecyclerView.OnItemTouchListener blockingListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    @Override
    protected void initInjections() {
        // Injection runs only after withComponent has supplied the component; until then presenter
        // and analyticsUtils stay null, which onResume checks for.
        if (checkoutComponent != null) {
            checkoutComponent.inject(this);
        }
    }

    /**
     * Keeps the component for later injections and injects immediately, so it needs a non-null
     * component.
     */
    public void withComponent(CheckoutActivityComponent checkoutComponent) {
        this.checkoutComponent = checkoutComponent;
        checkoutComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (sectionModels != null) {
            setupRecycler(sectionModels, deliveryItems);
        }
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onViewResumed();
        }
    }

    @Override
    public void sendActionCheckoutDeliveryStepWithBasket(List<BasketProduct> products) {
        analyticsUtils.sendScreenInfoWithCheckoutStep(getContext(),
                getString(R.string.checkout_delivery_screen_name),
                true,
                presenter.getUserId(),
                products,
                AnalyticsUtils.CheckoutStep.CHECKOUT_DELIVERY.step);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    /**
     * Builds a new adapter on each call, so every showDeliveryList rebuilds the list and
     * reattaches all adapter listeners.
     */
    private void setupRecycler(List<SectionModel> sectionModels, List<DeliveryItem> deliveryItems)
    {
        recyclerDelivery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DeliverySectionAdapter(sectionModels, deliveryItems, checkoutComponent);
        adapter.setAdditionalInfoCallback(position -> presenter.onShowAdditionalInfoClick(position));
        recyclerDelivery.setAdapter(adapter);
        // The row at selected + 1 holds the checked item's extension view; with item 3 checked
        // this scrolls to position 4, while -1 means nothing is checked and no scroll happens.
        if (adapter.getSelectedItemPosition() > -1) recyclerDelivery.scrollToPosition(adapter.getSelectedItemPosition() + 1);
        adapter.setAnimationListener(animationListener);
        // The adapter's state flag decides whether Next is enabled; loading is shown before the
        // presenter hears about the new delivery id.
        adapter.setOnItemSelectionListener((state) -> {
                    showLoading();
                    recyclerDelivery.scrollToPosition(adapter.getSelectedItemPosition() + 1);
                    presenter.onDeliveryTypeChanged(adapter.getSelectedItem().getId());
                    buttonCheckoutDeliveryNext.setEnabled(state);
        });
    }

    @Override
    public void sendDeliveryAreaInfoDisplayedEvent(String deliveryMethod) {
        analyticsUtils.sendEvent("Deliver Area",
                AnalyticsEventActions.CLICK,
                getString(R.string.checkout_deliver_tool_tip),
                deliveryMethod);
    }

    @Override
    public void sendDeliveryMethodSelectedEvent(String deliveryMethod) {
        analyticsUtils.sendEvent("Deliver Method",
                AnalyticsEventActions.RADIO,
                getString(R.string.checkout_deliver_method_choice),
                deliveryMethod);
    }

    private void unblockWithDelay() {
        // The Handler posts to the calling thread's looper, and the runnable can run after the
        // views were unbound and nulled, hence the null check.
        new Handler().postDelayed(() -> {
                    if (recyclerDelivery != null) {
                        recyclerDelivery.removeOnItemTouchListener(blockingListener);
                    }
                }, BLOCK_DELAY
        );
    }

    private void blockScrollingDuringAnimation() {
        recyclerDelivery.addOnItemTouchListener(blockingListener);
    }

    private void initListeners() {
        buttonCheckoutDeliveryNext.setOnClickListener(view -> {
            // When nothing is checked a null id goes to the presenter, which decides how to react.
            String deliveryMethodId = adapter.getSelectedItem() != null ? adapter.getSelectedItem().getId() : null;
            presenter.onNextClick(deliveryMethodId);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_checkout_delivery;
    }

    @Override
    public void refreshState() {
        // Re-runs the presenter's attach logic to refresh the screen from its current state.
        presenter.onViewAttached();
    }

    @Override
    public void reloadDeliveryMethodsList() {
        // Only redraws; the adapter keeps the list references it was built with, so it shows their
        // current contents.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearFieldsErrorState() {
        // All five flags are reset before one notifyDataSetChanged, so a single redraw covers
        // them; the flags reach the extension views only when rows are rebound.
        adapter.enableAddressFieldErrorState(false);
        adapter.enableAdditionalAddressFieldErrorState(false);
        adapter.enablePickupPointFieldErrorState(false);
        adapter.enableInvoiceFieldErrorState(false);
        adapter.enableSelectedAddressFieldErrorState(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enableAddressFieldErrorState(boolean state) {
        adapter.enableAddressFieldErrorState(state);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enableAdditionalAddressFieldErrorState(boolean state) {
        adapter.enableAdditionalAddressFieldErrorState(state);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enablePickupPointFieldErrorState(boolean state) {
        adapter.enablePickupPointFieldErrorState(state);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enableInvoiceFieldErrorState(boolean state) {
        adapter.enableInvoiceFieldErrorState(state);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enableSelectedAddressFieldErrorState(boolean state) {
        adapter.enableSelectedAddressFieldErrorState(state);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeliveryList(List<DeliveryItem> deliveryItems, List<SectionModel> pickupPoints, boolean isDeliveryMethodSelected) {
        this.sectionModels = pickupPoints;
        this.deliveryItems = deliveryItems;
        // The views are null before binding; onViewCreated builds the list in that case.
        if (recyclerDelivery != null) {
            buttonCheckoutDeliveryNext.setEnabled(isDeliveryMethodSelected);
            setupRecycler(sectionModels, deliveryItems);
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialogWithInfo(String message) {
        DialogUtils.createInformationDialog(getContext(), message)
                .show();
    }
}
