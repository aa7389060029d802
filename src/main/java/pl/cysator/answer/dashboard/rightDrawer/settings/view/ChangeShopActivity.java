/*
 * Screen where the user picks a shop from a vertical list and saves the choice, driven by an
 * injected presenter. The activity forwards save clicks to the presenter, and the presenter
 * answers through showModelList, showConfirmationDialog and restartApp. The chosen shop is not
 * stored here: the adapter records it as checked flags in the model list the presenter supplied.
 * createPresenter returns the field that initInjections fills, so it yields null unless injection
 * has already run.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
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
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ShopCountryModel;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;

public class ChangeShopActivity extends MvpActivity<ChangeShopMvp.ChangeShopView> implements ChangeShopMvp.ChangeShopView {

    public static final String TAG = "ChangeShopActivity";

    /**
     * Set by initInjections through the app component, then returned by createPresenter and used
     * by the save button's listener.
     */
    @Inject ChangeShopMvp.ChangeShopPresenter presenter;

    @BindView(R.id.logo_toolbar) ImageView logoToolbar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_shop_versions) RecyclerView recyclerShopVersions;
    @BindView(R.id.button_shop_save) Button buttonShopSave;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ChangeShopActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after super.onCreate, so they must already be bound
        // by then or this dereferences null.
        recyclerShopVersions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The click only notifies the presenter; which shop was picked is read from the models'
        // checked flags that ChooseShopAdapter changes.
        buttonShopSave.setOnClickListener(view -> this.presenter.onSaveClick());
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<ChangeShopMvp.ChangeShopView> createPresenter() {
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chose_shop;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.choose_shop_title;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void showModelList(List<ShopCountryModel> modelList) {
        // Each call makes a new adapter that keeps this same list object, so taps change the
        // checked flags inside the list the presenter passed in.
        recyclerShopVersions.setAdapter(new ChooseShopAdapter(modelList));
    }

    @Override
    public void showConfirmationDialog(String title, String message, String positive, String negative, Runnable callback) {
        DialogUtils.createConfirmationDialog(this, title, message, positive, negative, callback).show();
    }

    @Override
    public void restartApp() {
        // Components are reset before the welcome screen starts, so that screen's injections run
        // against the components after the reset.
        AnswearApp.get(this).resetComponents();
        Intent intent = WelcomeActivity.getStartingIntent(this);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so the
        // welcome screen becomes the only one and back cannot return to screens of the old shop.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
