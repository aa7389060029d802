/*
 * Screen that lists the user's orders, driven by an injected presenter. Each onResume asks the
 * presenter to load orders, and the presenter answers through showOrders or showNoOrdersInfo,
 * which switch between the list and the empty-state text. The adapter is built on the first
 * showOrders and reused after that. A tap on a row goes to presenter.onOrderClicked, and
 * navigateToOrder opens the details screen for a given order.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersMvp;

public class MyOrdersActivity extends MvpActivity<MyOrdersMvp.MyOrdersView> implements MyOrdersMvp.MyOrdersView {

    public static final String TAG = MyOrdersActivity.class.getSimpleName();

    @Inject
    MyOrdersMvp.MyOrdersPresenter presenter;

    @BindView(R.id.logo_toolbar)
    ImageView logoToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_orders)
    RecyclerView recyclerOrders;
    @BindView(R.id.no_orders_history_tv)
    TextView noOrdersTv;

    private MyOrdersAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_orders;
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, MyOrdersActivity.class);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.my_orders_title;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recyclerOrders is used right after super.onCreate, so the views must already be bound by
        // then; the list scrolls vertically in normal order.
        recyclerOrders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start, so the list is reloaded
        // each time the screen comes back.
        presenter.loadUserOrders();
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this)
                .getAnswearComponent()
                .inject(this);
    }

    @Override
    protected MvpPresenter<MyOrdersMvp.MyOrdersView> createPresenter() {
        // Returns the injected field, so initInjections must have run before this, or null is
        // handed to the base class.
        return presenter;
    }

    @Override
    public void showOrders(List<Order> orders) {
        // The first call builds the adapter and wires row taps to the presenter. Later calls pass
        // the new list to setItems, which diffs it against the current one.
        if (adapter == null) {
            adapter = new MyOrdersAdapter(orders);
            recyclerOrders.setAdapter(adapter);
            adapter.setOnOrderClick(presenter::onOrderClicked);
        } else {
            adapter.setItems(orders);
        }
        noOrdersTv.setVisibility(View.GONE);
        recyclerOrders.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoOrdersInfo() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty text is
        // shown.
        recyclerOrders.setVisibility(View.INVISIBLE);
        noOrdersTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToOrder(Order order) {
        startActivity(OrderDetailsActivity.getStartingIntent(this, order));
    }
}
