/*
 * Settings menu screen that lists option labels vertically and sends the tapped label to the
 * injected presenter. The presenter drives the screen through setupOptions, through the methods
 * that open the shop-picker and notification screens, and through the clear-search-history
 * confirmation. createPresenter returns the field that initInjections fills, so it yields null
 * unless injection has already run.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsMvp;

public class SettingsActivity extends MvpActivity<SettingsMvp.SettingsView> implements SettingsMvp.SettingsView {

    public static final String TAG = "SettingsActivity";

    @Inject SettingsMvp.SettingsPresenter presenter;

    @BindView(R.id.logo_toolbar) ImageView logoToolbar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_settings) RecyclerView recyclerSettings;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so recyclerSettings must already be bound at this point.
        recyclerSettings.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setupOptions(List<String> optionsList) {
        SettingsAdapter adapter = new SettingsAdapter(optionsList);
        recyclerSettings.setAdapter(adapter);
        // The adapter reads its listener only when a row is tapped, so setting it after setAdapter
        // still covers rows already shown; the method reference needs presenter to be non-null
        // here, or it throws.
        adapter.setListener(presenter::onOptionChosen);
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<SettingsMvp.SettingsView> createPresenter() {
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.settings_title;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void showChooseShopView() {
        // Started with no flags, so this screen stays underneath and back returns to it.
        startActivity(ChangeShopActivity.getStartingIntent(this));
    }

    @Override
    public void showNotificationSettingsScreen() {
        startActivity(NotificationsActivity.getStartingIntent(this));
    }

    @Override
    public void showConfirmClearSearchHistoryDialog(Runnable onPositive) {
        // All four texts come from string resources; only onPositive is handed over, so no
        // callback of this screen is attached to the negative choice.
        DialogUtils.createConfirmationDialog(this, getResources().getString(R.string.settings_clear_search_history),
                getResources().getString(R.string.settings_clear_search_history_confirmation), getResources().getString(R.string.yes),
                getResources().getString(R.string.no), onPositive).show();
    }
}
