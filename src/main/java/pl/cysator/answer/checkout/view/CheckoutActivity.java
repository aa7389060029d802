/*
 * Hosts the three checkout steps (delivery, payment, summary) in one container. The presenter
 * drives it through setupFragment, setupTitleChange and changeProgressPosition. initInjections
 * builds the activity component and stores it in the application, and each step fragment receives
 * that component when it is first created. Back presses are routed by which step fragment is
 * visible. From the first step the activity closes, and from later steps the presenter is told
 * which step was left. onDestroy removes the components from the application again, keeping the
 * checkout-wide one unless the activity is finishing.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.checkout.delivery.view.CheckoutDeliveryFragment;
import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.di.CheckoutActivityModule;
import pl.cysator.answer.checkout.di.CheckoutComponent;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.mvp.CheckoutMvp;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.checkout.payment.CheckoutPaymentFragment;
import pl.cysator.answer.checkout.summary.view.CheckoutSummaryFragment;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;

public class CheckoutActivity extends CheckoutNavigationActivity implements CheckoutMvp.CheckoutView {
    public static final String TAG = "CheckoutActivity";
    /**
     * Extra name under which a CheckoutResult parcelable is read back by getDataFromIntent.
     */
    public static final String KEY_CHECKOUT_RESULT = "CHECKOUT_RESULT";

    @Inject
    CheckoutNavigator checkoutNavigator;
    @Inject
    CheckoutMvp.CheckoutPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.logo_toolbar)
    ImageView logoToolbar;
    @BindView(R.id.checkout_progress_indicator)
    CheckoutProgressIndicator checkoutProgressIndicator;

    private CheckoutComponent checkoutComponent;
    private CheckoutActivityComponent checkoutActivityComponent;

    private FragmentManager fragmentManager;
    private CheckoutDeliveryFragment deliveryFragment;
    private CheckoutPaymentFragment paymentFragment;
    private CheckoutSummaryFragment summaryFragment;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, CheckoutActivity.class);
    }

    public static CheckoutResult getDataFromIntent(Intent intent) {
        // Intent.getParcelableExtra returns null when the extra is absent, so callers get null for
        // an intent without a result.
        return intent.getParcelableExtra(KEY_CHECKOUT_RESULT);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_checkout;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.checkout_title_default;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The navigator receives this activity before the result is forwarded, so it has an
        // activity to act on while handling it.
        checkoutNavigator.setActivity(this);
        checkoutNavigator.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * At most one fragment is refreshed; while the payment step is visible, or no step is shown
     * yet, nothing happens.
     */
    @Override
    public void onAddressChanged() {
        // A step that was skipped has no fragment yet. The summary is refreshed by calling its
        // onResume directly.
        if (deliveryFragment != null && deliveryFragment.isVisible()) {
            deliveryFragment.refreshState();
        } else if (summaryFragment != null && summaryFragment.isVisible()) {
            summaryFragment.onResume();
        }
    }

    @Override
    public void goNext(String checkoutId) {
        // Step changes are decided by the presenter, which calls back into setupFragment.
        presenter.onNextClick(checkoutId);
    }

    @Override
    public void setupFragment(int checkoutStep) {
        // Step indexes are zero-based: 0 shows delivery, 1 shows payment, and any other value
        // shows summary. For example, 2 and -1 both reach the default branch.
        switch (checkoutStep) {
            case 0:
                replaceFragment(R.id.fragment_container, getDeliveryFragment(), CheckoutDeliveryFragment.TAG);
                break;
            case 1:
                replaceFragment(R.id.fragment_container, getPaymentFragment(), CheckoutPaymentFragment.TAG);
                break;
            default:
                replaceFragment(R.id.fragment_container, getSummaryFragment(), CheckoutSummaryFragment.TAG);
                break;
        }
    }

    /**
     * The fragment is created once and cached, so revisiting a step reuses the same instance.
     * withComponent runs only on creation, which requires initInjections to have set
     * checkoutActivityComponent before the first call.
     */
    private CheckoutSummaryFragment getSummaryFragment() {
        if (summaryFragment == null) {
            summaryFragment = new CheckoutSummaryFragment();
            summaryFragment.withComponent(checkoutActivityComponent);
        }
        return summaryFragment;
    }

    /**
     * Same lazy, cached creation as the summary fragment, with the component handed over once.
     */
    private CheckoutPaymentFragment getPaymentFragment() {
        if (paymentFragment == null) {
            paymentFragment = new CheckoutPaymentFragment();
            paymentFragment.withComponent(checkoutActivityComponent);
        }
        return paymentFragment;
    }

    /**
     * Same lazy, cached creation as the other steps, with the component handed over once.
     */
    private CheckoutDeliveryFragment getDeliveryFragment() {
        if (deliveryFragment == null) {
            deliveryFragment = new CheckoutDeliveryFragment();
            deliveryFragment.withComponent(checkoutActivityComponent);
        }
        return deliveryFragment;
    }

    /**
     * The first fragment is added without animation, and every later step replaces the current one
     * with slide animations. No transaction is put on the back stack, so back navigation between
     * steps is handled only in onBackPressed.
     */
    private void replaceFragment(final int containerId, final BaseFragment fragment, String tag) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // setCustomAnimations takes the enter, exit, pop-enter and pop-exit animations in that
            // order.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_start, R.anim.slide_out_start, R.anim.slide_out_end, R.anim.slide_in_end)
                    .replace(containerId, fragment, tag)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, tag)
                    .commit();
        }
    }

    @Override
    public void setupTitleChange(int currentStep) {
        // currentStep is zero-based, so step 0 is shown as "1" through the checkout_title format
        // string.
        setTitleText(getString(R.string.checkout_title, currentStep + 1));
    }

    @Override
    public void changeProgressPosition(int state) {
        checkoutProgressIndicator.changeProgressPosition(state);
    }

    /**
     * If no fragment is in the container, or delivery is visible, an analytics event is sent and
     * the activity closes. With payment visible, the presenter gets onBackFromFragment(1). With
     * summary visible, the fragment's own onBackPressed runs first and the presenter then gets
     * onBackFromFragment(2). If a fragment is present but none of the three is visible, the press
     * is ignored.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) {
            if (deliveryFragment != null && deliveryFragment.isVisible()) {
                analyticsUtils.sendEvent("Back", AnalyticsEventActions.CLICK, getString(R.string.checkout_deliver_back_to_basket));
                super.onBackPressed();
            } else if (paymentFragment != null && paymentFragment.isVisible()) {
                analyticsUtils.sendEvent("Back", AnalyticsEventActions.CLICK, getString(R.string.checkout_payment_back_to_step_1));
                presenter.onBackFromFragment(1);
            } else if (summaryFragment != null && summaryFragment.isVisible()) {
                analyticsUtils.sendEvent("Back", AnalyticsEventActions.CLICK, getString(R.string.checkout_order_summary_back_to_step_2));
                summaryFragment.onBackPressed();
                presenter.onBackFromFragment(2);
            }
        } else {
            analyticsUtils.sendEvent("Back", AnalyticsEventActions.CLICK, getString(R.string.checkout_deliver_back_to_basket));
            super.onBackPressed();
        }
    }

    @Override
    protected void initInjections() {
        // Order matters: the application must already hold the checkout component, the activity
        // component is built from it with a module holding this activity, the fields are injected,
        // and the component is then stored for CheckoutAddressActivity to inject from.
        checkoutComponent = AnswearApp.get(this).getCheckoutComponent();
        checkoutActivityComponent = checkoutComponent.plus(new CheckoutActivityModule(this));
        checkoutActivityComponent.inject(this);
        AnswearApp.get(this).setCheckoutActivityComponent(checkoutActivityComponent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so it is only non-null once initInjections has run.
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // The checkout-wide component is kept while the activity is being recreated and dropped
        // only when it finishes. The activity component is always cleared, because a new instance
        // builds its own.
        if (isFinishing()) {
            AnswearApp.get(this).setCheckoutComponent(null);
        }

        AnswearApp.get(this).setCheckoutActivityComponent(null);
        super.onDestroy();
    }
}
