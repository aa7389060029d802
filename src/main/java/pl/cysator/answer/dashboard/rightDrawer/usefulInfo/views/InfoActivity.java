/*
 * Base screen for a list of info entries. Subclasses supply their injection, the entries and the
 * choice listener, and onCreate wires these into a UsefulInfoAdapter on a vertical recycler. The
 * layout, toolbar and back behaviour are shared by every subclass.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.model.InfoModel;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;

public abstract class InfoActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    UsefulInfoAdapter adapter;

    /**
     * Set during a subclass's initInjections; the listeners call it only when a row is chosen.
     */
    @Inject
    InfoNavigator infoNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createInfoList, because a subclass list may read injected fields; for
        // example, RulesActivity reads answearPreferences there.
        initInjections();
        adapter = new UsefulInfoAdapter(createInfoList());
        // The listener is set once at creation; a row choice calls it with that row's
        // InfoActionModel.
        adapter.setListener(getListener());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    protected abstract void initInjections();

    protected abstract List<InfoModel> createInfoList();

    protected abstract UsefulInfoChoiceListener getListener();

    @Override
    protected int getLayout() {
        return R.layout.activity_useful_info;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so back closes the list.
        finish();
    }
}
