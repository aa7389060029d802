/*
 * Shows a one-row list with the build version under a toolbar with a back button. onCreate builds
 * an AppInfoAdapter from createInfoList and attaches it to the recycler with a vertical
 * LinearLayoutManager. The layout, toolbar and title come from overrides of BaseActivity hooks,
 * and back simply finishes the screen.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.BuildConfig;
import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

public class AppInfoActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    AppInfoAdapter adapter;

    public AppInfoActivity() {
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, AppInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AppInfoAdapter(createInfoList());
        // Uses recycler right after super.onCreate, so the views must already be bound by then or
        // this throws.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    private List<AppInfoDataModel> createInfoList() {
        List<AppInfoDataModel> infoList = new ArrayList<>();
        String version = "1.2.16" + "." + BuildConfig.VERSION_CODE;
        // The single row pairs the build_version label with that string, so the adapter shows
        // exactly one item.
        infoList.add(new AppInfoDataModel(getResources().getString(R.string.build_version), version));
        return infoList;
    }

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
    protected int getToolbarTitleRes() {
        return R.string.app_info;
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, so back closes this screen without the default handling.
        finish();
    }
}
