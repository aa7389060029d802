/*
 * Fragment that renders a CheckoutResult kept in its arguments: order number, status text, and
 * either the logged-in or the logged-out Answear container. initInjections fills its fields from
 * the dashboard component, and createPresenter hands the injected presenter to MvpFragment.
 * onViewCreated fills the views, wires both buttons to presenter calls plus analytics events, and
 * sends purchase analytics. onResume reports the screen using the presenter's login state and user
 * id. The presenter answers through closeView, which finishes the host activity, or
 * showAnswearClubView, which starts AnswearClubActivity.
 */
package pl.cysator.answer.dashboard.orderSummary.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.checkout.model.OrderStatus;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.helpers.AdwordsUtils;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.FirebaseAnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryMvp;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;

public class OrderSummaryFragment extends MvpFragment implements OrderSummaryMvp.OrderSummaryView {

    public static final String TAG = "OrderSummaryFragment";
    private static final String KEY_CHECKOUT_RESULT = "CHECKOUT_RESULT";

    @Inject
    OrderSummaryMvp.OrderSummaryPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;
    @Inject
    FirebaseAnalyticsUtils firebaseAnalyticsUtils;

    @BindView(R.id.text_order_number)
    TextView textOrderNumber;
    @BindView(R.id.text_order_status)
    TextView textOrderStatus;
    @BindView(R.id.button_join_ac)
    Button buttonJoinAc;
    @BindView(R.id.text_points_count)
    TextView textPointsCount;
    @BindView(R.id.container_answear_logged_out)
    ViewGroup containerAnswearLoggedOut;
    @BindView(R.id.container_answear_logged_in)
    LinearLayout containerAnswearLoggedIn;
    @BindView(R.id.button_back_to_shop)
    Button buttonBackToShop;

    private AnswearActivityComponent component;

    /**
     * The result is put into the argument Bundle rather than a field, so it is kept when the
     * system recreates the fragment.
     */
    public static OrderSummaryFragment getInstance(CheckoutResult result) {
        OrderSummaryFragment fragment = new OrderSummaryFragment();
        fragment.setResult(result);
        return fragment;
    }

    public void setResult(CheckoutResult result) {
        // An existing argument Bundle is reused so its other entries are kept; a new one is
        // created only when none has been set.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putParcelable(KEY_CHECKOUT_RESULT, result);
    }

    private CheckoutResult getResult() {
        // Precondition: setResult or getInstance must have stored the result before the view is
        // created.
        return getArguments().getParcelable(KEY_CHECKOUT_RESULT);
    }

    @Override
    protected void initInjections() {
        // The component is looked up once from the host activity and then cached for later
        // injections. The host activity must be a BaseActivity for the cast.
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

        CheckoutResult result = getResult();
        textOrderNumber.setText(result.getOrderNumber());
        textOrderStatus.setText(createTextForStatus(result.getOrderStatus()));
        // Points text is filled only when the result says the user is in the club, the same flag
        // that showUserInAc uses to pick a container.
        if (result.isInAnswearClub()) {
            textPointsCount.setText(getString(R.string.checkout_order_summary_points_count,
                    result.getNewAnswearClubPoints()));
        }
        showUserInAc(result.isInAnswearClub());
        initListeners();

        // Both purchase events are sent every time the view is created, so recreating the view
        // sends them again.
        AdwordsUtils.sendAdwordsSaleEvent(getContext());
        firebaseAnalyticsUtils.sendEcommercePurchaseEvent(
                getString(R.string.firebase_event_ecommerce_purchase_currency),
                Double.valueOf(String.valueOf(result.getAmount())),
                result.getOrderNumber());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, not only the first, and it reads login state and user id fresh
        // through the presenter each time.
        analyticsUtils.sendShownScreenInfo(getContext(),
                getString(R.string.order_confirmation_screen_name),
                presenter.isUserLoggedIn(),
                presenter.getUserId());
    }

    private void showUserInAc(boolean inAc) {
        // Exactly one container is visible: true shows the logged-in container and hides the
        // logged-out one, and false does the reverse.
        containerAnswearLoggedIn.setVisibility(inAc ? View.VISIBLE : View.GONE);
        containerAnswearLoggedOut.setVisibility(inAc ? View.GONE : View.VISIBLE);
    }

    private void initListeners() {
        // The presenter acts first and the analytics event is sent afterwards, so the activity
        // finish is already requested when Shop Return is logged.
        buttonBackToShop.setOnClickListener(view -> {
            presenter.onBackToShopClick();
            analyticsUtils.sendEvent(
                    "Shop Return",
                    AnalyticsEventActions.CLICK,
                    getString(R.string.order_confirmation_shop_return));

        });
        buttonJoinAc.setOnClickListener(view -> {
            presenter.onJoinAc();
            analyticsUtils.sendEvent(
                    "Join AC",
                    AnalyticsEventActions.CLICK,
                    getString(R.string.order_confirmation_join_ac));
        });
    }

    private String createTextForStatus(OrderStatus orderStatus) {
        // Only waiting and canceled map to text; any other status falls through to an empty
        // string.
        switch (orderStatus) {
            case waiting:
                return getString(R.string.order_status_waiting);
            case canceled:
                return getString(R.string.my_order_status_canceled);
        }
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_summary;
    }

    @Override
    public void closeView() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void showAnswearClubView() {
        // The flag true is passed on to AnswearClubActivity's starting intent unchanged.
        startActivity(AnswearClubActivity.getStartingIntent(getActivity(), true));
    }
}
