/*
 * Shared base for the app's screens. onCreate applies the selected locale before super.onCreate,
 * inflates the subclass layout, binds views with ButterKnife and sets up a custom toolbar whose
 * logo and back icons swap visibility. A per-activity Dagger component is built lazily from the
 * application component. Nothing in this class injects analyticsUtils, so the back-icon click
 * checks it for null. A connectivity receiver, registered only while resumed, opens
 * NoInternetActivity when the network drops on blocking screens and calls onConnectionEstablished
 * when it returns. One LoadingDialog, found by tag or created, is shown and dismissed under the
 * isLoadingShown flag.
 */
package pl.cysator.answer.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.NoInternetActivity;
import pl.cysator.answer.common.di.components.ActivityComponent;
import pl.cysator.answer.common.di.components.DaggerActivityComponent;
import pl.cysator.answer.common.di.modules.ActivityModule;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.helpers.NetworkUtils;
import pl.cysator.answer.views.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    private ActivityComponent activityComponent;

    @Inject AnalyticsUtils analyticsUtils;

    Toolbar toolbar;
    private ImageView toolbarBackIcon;
    private ImageView toolbarLogoIcon;

    private boolean backVisible;

    private LoadingDialog loadingDialog;
    private boolean isLoadingShown = false;

    private Unbinder unbinder;

    /**
     * The component is built on the first call and cached, so every later call returns the same
     * graph. It combines the application component with an ActivityModule for this activity.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(AnswearApp.get(this).getApplicationComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item triggers back navigation. Every other item is still reported as
        // handled because the method returns true.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    protected abstract boolean shouldDisplayBackButton();

    /**
     * Precondition: toolbar and the support action bar must be set, which happens only when
     * getToolbar returned a view during onCreate.
     */
    public void setTitleText(String text) {
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_text);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (textView != null) {
            textView.setText(text);
        }
    }

    public void hideLoadingDialog() {
        // After recreation the cached reference is null, so the dialog the FragmentManager
        // restored under LoadingDialog.TAG is looked up instead.
        if(loadingDialog == null) {
            loadingDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag(LoadingDialog.TAG);
        }

        // isLoadingShown starts false on a new instance, so a dialog restored by the
        // FragmentManager is dismissed whenever it is found, regardless of the flag.
        if (loadingDialog != null) {
            // dismissAllowingStateLoss also works after state is saved. executePendingTransactions
            // applies the removal at once, so a following showLoadingDialog does not find the old
            // fragment still attached by tag.
            loadingDialog.dismissAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            loadingDialog = null;
            isLoadingShown = false;
        }
    }

    public void showLoadingDialog(String tag) {
        // The flag turns repeated calls into no-ops until hideLoadingDialog clears it. For
        // example, two overlapping requests show one dialog.
        if (isLoadingShown) {
            return;
        }
        isLoadingShown = true;

        FragmentManager fragmentManager = getSupportFragmentManager();

        if(loadingDialog == null) {
            loadingDialog = (LoadingDialog) fragmentManager.findFragmentByTag(LoadingDialog.TAG);
        }
        // There are three cases. With no dialog anywhere, one is created and shown. A found
        // instance that is not added is shown again. An instance already added is left as is.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.show(fragmentManager, LoadingDialog.TAG);

        } else if (!loadingDialog.isAdded()) {
            loadingDialog.show(fragmentManager, LoadingDialog.TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale must change before super.onCreate and setContentView, so that views inflated
        // here use the selected locale.
        LocaleUtils.changeLocale(this, AnswearApp.get(this).getSelectedLocale());
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding follows setContentView so ButterKnife can find the subclass views. The Unbinder
        // is released in onDestroy.
        this.unbinder = ButterKnife.bind(this);

        // getToolbar is called after binding, so it may return a ButterKnife-bound view.
        setupToolbar();
    }

    @LayoutRes
    abstract protected int getLayout();

    abstract protected Toolbar getToolbar();

    @StringRes
    abstract protected int getToolbarTitleRes();

    private void setupToolbar() {
        // Screens without a toolbar skip all toolbar setup and leave the toolbar and icon fields
        // null.
        if (getToolbar() == null) {
            return;
        }
        toolbar = getToolbar();
        setSupportActionBar(toolbar);

        toolbarLogoIcon = (ImageView) toolbar.findViewById(R.id.logo_toolbar);
        toolbarBackIcon = (ImageView) toolbar.findViewById(R.id.back_toolbar);

        if (getSupportActionBar() == null) {
            return;
        }

        setupToolbarTitle();

        // The action bar's own home/up button is disabled, and back navigation goes through the
        // custom back_toolbar icon instead.
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        setBackButtonVisibility(shouldDisplayBackButton());
        setupToolbarBackButton();
    }

    private void setupToolbarBackButton() {
        if (toolbarBackIcon == null) {
            return;
        }
        BaseActivity that = this;
        // A click first sends a "Tab Bar" analytics event, when analyticsUtils has been injected,
        // and then performs a normal back press.
        toolbarBackIcon.setOnClickListener(view -> {
            if (analyticsUtils != null) {
                analyticsUtils.sendEvent("Tab Bar",
                        AnalyticsEventActions.CLICK,
                        getString(R.string.tabbar_arrow_back));
            }
            that.onBackPressed();
        });
    }

    private void setupToolbarTitle() {
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_text);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (textView != null) {
            int toolbarTitleRes = getToolbarTitleRes();
            // A title resource of 0 means no title, so the text view is hidden instead of showing
            // the layout's text.
            if (toolbarTitleRes != 0) {
                textView.setText(toolbarTitleRes);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike setTitleText, this also makes the text view visible again, undoing the GONE set when
     * the title resource was 0.
     */
    protected void setupToolbarTitle(String text) {
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_text);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The logo and back icon are mutually exclusive. Passing true shows the back arrow and hides
     * the logo, and false does the reverse.
     */
    public void setBackButtonVisibility(boolean visible) {
        if (toolbarLogoIcon != null) {
            toolbarLogoIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        }

        if (toolbarBackIcon != null) {
            toolbarBackIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to every non-null fragment regardless of request code, so each fragment
        // must ignore codes it did not start.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Subclasses return false here for screens that should stay open offline.
     */
    protected boolean shouldBlockWhenNoInternet() {
        return true;
    }

    protected void onConnectionEstablished() {
        //do nothing by default
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only while resumed, so paused activities ignore connectivity
        // changes. The onResume/onPause pair must stay balanced, or unregisterReceiver throws.
        // CONNECTIVITY_ACTION is sticky, so the check also runs right after each registration.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectionReceiver);
    }

    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkForConnection();
        }
    };

    /**
     * The two branches are independent. Offline on a blocking screen starts NoInternetActivity.
     * Online calls onConnectionEstablished. Offline on a non-blocking screen does nothing.
     */
    private void checkForConnection() {
        boolean isConnection = NetworkUtils.isNetworkAvailable(this);
        if (!isConnection && shouldBlockWhenNoInternet()) {
            startActivity(NoInternetActivity.getStartingIntent(this));
        }

        if (isConnection) {
            onConnectionEstablished();
        }
    }
}
