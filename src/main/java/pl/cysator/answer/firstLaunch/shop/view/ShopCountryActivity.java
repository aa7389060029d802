/*
 * Country-selection screen: after injection, the presenter fills the spinner with country names
 * while a parallel list keeps their locale codes; Next hands the code at the spinner's position to
 * the presenter and opens the welcome screen. The layout, hidden toolbar and absent back button
 * are given to the base activity through the overrides.
 */
package pl.cysator.answer.firstLaunch.shop.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.AppVersionResponse;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.firstLaunch.di.component.DaggerFirstLaunchComponent;
import pl.cysator.answer.firstLaunch.shop.mvp.ShopCountryMvp;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;

public class ShopCountryActivity extends MvpActivity implements ShopCountryMvp.ShopCountryView {
    public static final String TAG = "ShopCountryActivity";

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ShopCountryActivity.class);
    }

    @BindView(R.id.spinner_shops)
    Spinner spinnerShops;
    @BindView(R.id.button_next)
    Button buttonNext;
    private SpinnerAdapter adapter;

    @Inject
    ShopCountryMvp.ShopCountryPresenter presenter;

    private List<String> items;
    private List<String> localeCodeList;

    @Override
    public void setSelectedLocale(String selectedLocale) {
        // Needs displayLocaleList to have run first, since localeCodeList is null until then.
        // indexOf gives -1 for an unknown code, and index 0 is skipped too, so both leave the
        // spinner where it is, which starts at position 0.
        int index = localeCodeList.indexOf(selectedLocale);
        if (index > 0) {
            spinnerShops.setSelection(index);
        }
    }

    @Override
    protected void initInjections() {
        DaggerFirstLaunchComponent.builder().applicationComponent(AnswearApp.get(this).getApplicationComponent()).build().inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so it is only set once initInjections has run.
        return presenter;
    }

    private void onNextClick(View view) {
        // The spinner position indexes the code list, so names and codes must come back in the
        // same order; this activity is not finished here when the welcome screen opens.
        presenter.onNextClicked(localeCodeList.get(spinnerShops.getSelectedItemPosition()));
        startActivity(WelcomeActivity.getStartingIntent(this));
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_country;
    }

    @Override
    public void displayLocaleList(AppVersionResponse appVersionResponse) {
        items = LocaleUtils.getSupportCountryNames(this, appVersionResponse);
        localeCodeList = LocaleUtils.getSupportCountryCodes(appVersionResponse);
        adapter = new SpinnerAdapter(items);
        spinnerShops.setAdapter(adapter);
        // The button only becomes active once the locale codes are known
        buttonNext.setOnClickListener(this::onNextClick);
    }
}
