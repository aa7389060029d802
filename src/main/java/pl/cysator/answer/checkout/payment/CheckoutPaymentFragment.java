/*
 * Shows the checkout payment methods as a sectioned list and enables the save button only while a
 * method is checked. The presenter and analytics are injected from a CheckoutActivityComponent
 * supplied through withComponent. The presenter calls back into showPayments and
 * sendActionCheckoutPaymentStepWithBasket. The fragment forwards save clicks, resume and
 * refreshState to the presenter.
 */
package pl.cysator.answer.checkout.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.payment.mvp.CheckoutPaymentMvp;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.paymentAndDelivery.view.HeaderRecyclerAdapter;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class CheckoutPaymentFragment extends MvpFragment implements CheckoutPaymentMvp.PaymentCheckoutView {

    public static final String TAG = "CheckoutPaymentFragment";

    @BindView(R.id.recycler)
    RecyclerView recyclerDelivery;

    @BindView(R.id.button_delivery_save)
    Button buttonDeliverySave;

    @Inject
    CheckoutPaymentMvp.PaymentCheckoutPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    private CheckoutActivityComponent checkoutComponent;
    public HeaderRecyclerAdapter adapter;

    @Override
    protected void initInjections() {
        // Injection is skipped until withComponent has set the component, which injects right away
        // itself.
        if (checkoutComponent != null) checkoutComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_checkout_payment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept disabled until showPayments knows whether any method is already checked.
        buttonDeliverySave.setEnabled(false);
        buttonDeliverySave.setOnClickListener(view1 -> presenter.onSaveClick());
    }

    @Override
    public void refreshState() {
        presenter.onViewAttached();
    }

    @Override
    public boolean isFragmentVisible() {
        // Visibility follows the user-visible hint set by the pager or host, not whether the view
        // is on screen.
        return getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewAttached runs on every resume, before onResumed; refreshState reuses it to reload
        // without a resume.
        presenter.onViewAttached();
        presenter.onResumed();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return presenter;
    }

    /**
     * Must be called before the presenter is used, because presenter and analyticsUtils stay null
     * until inject runs.
     */
    public void withComponent(CheckoutActivityComponent component) {
        checkoutComponent = component;
        checkoutComponent.inject(this);
    }

    @Override
    public void showPayments(List<SectionModel> sectionModelList, boolean isFreeDeliveryAvailable) {
        // Each call sets a new layout manager and adapter, so a second call replaces the whole
        // list instead of merging into it.
        recyclerDelivery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new HeaderRecyclerAdapter(sectionModelList);
        // The listener gets only a flag, so the title for analytics is found again by scanning the
        // list for the first checked item.
        adapter.setOnItemSelectionListener(isAnyMethodSelected -> {
            buttonDeliverySave.setEnabled(isAnyMethodSelected);
            SectionModel selectedItem = getSelectedItem(sectionModelList);
            if (selectedItem != null) {
                analyticsUtils.sendEvent("Payment Method", AnalyticsEventActions.RADIO,
                        getString(R.string.checkout_payment_method_choice), selectedItem.getTitle());
            }
        });
        // Covers a list that arrives with a method already checked, where no selection event would
        // fire.
        buttonDeliverySave.setEnabled(isAnyMethodSelected(sectionModelList));
        recyclerDelivery.setAdapter(adapter);
    }

    /**
     * Returns the first checked entry in list order, or null for an empty list or one with nothing
     * checked.
     */
    private SectionModel getSelectedItem(List<SectionModel> sectionModelList) {
        for (SectionModel sectionModel : sectionModelList) {
            if (sectionModel.isChecked()) return sectionModel;
        }
        return null;
    }

    private boolean isAnyMethodSelected(List<SectionModel> sectionModelList) {
        for (SectionModel sectionModel : sectionModelList) {
            if (sectionModel.isChecked()) return true;
        }
        return false;
    }

    @Override
    public void sendActionCheckoutPaymentStepWithBasket(List<BasketProduct> basketProducts) {
        analyticsUtils.sendScreenInfoWithCheckoutStep(getContext(), getString(R.string.checkout_payment_screen_name),
                true, presenter.getUserId(), basketProducts, AnalyticsUtils.CheckoutStep.CHECKOUT_PAYMENT.step);
    }
}
