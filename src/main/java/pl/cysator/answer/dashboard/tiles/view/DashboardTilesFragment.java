/*
 * Shows the dashboard tiles in a vertical RecyclerView and carries out the presenter's requests:
 * rendering tiles, opening products, copying discount codes and sending analytics events.
 * Injection through the activity's dashboard component supplies the presenter and the analytics
 * helper, and createPresenter hands that injected presenter to the base fragment. Becoming visible
 * is forwarded to the presenter and also triggers a delayed screen-shown event. The adapter's
 * timer refresh is started and stopped together with resume and pause.
 */
package pl.cysator.answer.dashboard.tiles.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;
import pl.cysator.answer.dashboard.tiles.model.Tile;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilesMvp;

public class DashboardTilesFragment extends MvpFragment implements DashboardTilesMvp.DashboardTilesView {

    public static final String TAG = DashboardTilesFragment.class.getSimpleName();
    private static final String CLIPBOARD_LABEL = "code";

    @Inject
    DashboardTilesMvp.DashboardTilesPresenter tilesPresenter;
    @Inject
    AnalyticsUtils analyticsUtils;

    @BindView(R.id.recycler_tiles_dashboard) RecyclerView recyclerTilesDashboard;

    /**
     * Replaced on every showTiles call and null until the first tiles arrive, which is why
     * onResume and onPause check it.
     */
    private TileAdapter adapter;

    /**
     * Cached after the first lookup, so repeated initInjections calls reuse the same component.
     */
    private AnswearActivityComponent component;

    public static DashboardTilesFragment getInstance() {
        return new DashboardTilesFragment();
    }

    @Override
    protected void initInjections() {
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }

        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tilesPresenter is null when injection has not run, and in that case no screen-shown
        // event is sent.
        if(tilesPresenter != null) sendShownDashboardTilesAnalytics();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can arrive before injection has filled tilesPresenter; the null
            // check keeps the presenter call and the analytics post from running then.
            if(tilesPresenter!=null){
            tilesPresenter.onViewVisibleToUser();
            sendShownDashboardTilesAnalytics();}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.startUpdates();
        }
    }

    @Override
    public void onPause() {
        if (adapter != null) {
            adapter.stopUpdates();
        }
        super.onPause();
    }

    private void sendShownDashboardTilesAnalytics() {
        String dashboardScreenName = getString(R.string.dashboard_screen_name);
        Context context = getContext();
        // The screen name and context are captured now, but the login state and user id are read
        // from the presenter only when the post fires 1000 ms later; the no-argument Handler posts
        // to the calling thread's Looper.
        new Handler().postDelayed(()->analyticsUtils.sendShownScreenInfo(context,
                dashboardScreenName,
                tilesPresenter.isUserLoggedIn(),
                tilesPresenter.getUserId()),
            1000
        );
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns whatever initInjections has assigned, so it is null if injection has not run
        // yet.
        return tilesPresenter;
    }

    @Override
    public void showTiles(List<Tile> tiles) {
        // A fresh adapter is created for each load and wired to the presenter's click handlers;
        // its timer loop starts before it is attached to the list.
        adapter = new TileAdapter(tiles);
        adapter.setOnTileClickAction(tilesPresenter::onTileClick);
        adapter.setOnTileCodeClickAction(tilesPresenter::onTileCodeClick);

        adapter.startUpdates();
        recyclerTilesDashboard.setAdapter(adapter);
        // The layout manager is also set again on every load: vertical and not reversed.
        recyclerTilesDashboard.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showProductsView(SelectedFilterModel filterModel) {
        if (fragmentCommunicationListener != null) {
            // Navigation goes through the host's communication listener, so with no listener the
            // click does nothing; the filter travels wrapped by Parceler under the key
            // filter_model.
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCTS_FROM_TILE, new BundleBuilder().putParcelable("filter_model", Parcels.wrap(filterModel)).build());
        }
    }

    @Override
    public void sendEventTileClicked(int tileNumber, String categoryName) {
        // The event label is the dashboard_baner string resource formatted with the one-based tile
        // number and the category label as its two arguments.
        analyticsUtils.sendEvent("Dashboard", AnalyticsEventActions.CLICK,
            getString(R.string.dashboard_baner, tileNumber, categoryName)
        );
    }

    @Override
    public void copyToClipboard(String code) {
        // getContext() is dereferenced directly, so this needs an attached fragment; the clip is
        // labelled CLIPBOARD_LABEL and a short toast confirms the copy.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(CLIPBOARD_LABEL, code);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.tile_code_copied_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendEventTileCodeClicked(String categoryName) {
        analyticsUtils.sendEvent("Dashboard", AnalyticsEventActions.CLICK,
            getString(R.string.dashboard_banner_code_copy, categoryName));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard_tiles;
    }
}
