/*
 * Base activity that owns its presenter for the whole activity lifetime. It creates the presenter
 * after injections in onCreate, attaches itself as the view, and detaches in onDestroy. It fills
 * in the MvpView callbacks with toasts, snackbars and the BaseActivity loading dialog. It answers
 * the presenter's version check by starting the update-required or technical-break activity.
 */
package pl.cysator.answer.common.mvp.view;

import android.os.Bundle;
import android.widget.Toast;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.AnswearPreferencesImp;
import pl.cysator.answer.common.Tools;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.update.TechnicalBreakActivity;
import pl.cysator.answer.update.UpdateRequiredActivity;

/**
 * Special type of activity which should be connected with it own MvpPresenter.
 * (If you are not sure just always connect with <code>MvpPresenterImp</code>).
 */
public abstract class MvpActivity<V extends MvpView> extends BaseActivity implements MvpView {

    public static final String TAG = "MvpActivity";

    /**
     * Raw type because this activity passes itself as the view; when it is null, attaching and
     * detaching are skipped.
     */
    private MvpPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjections();
        presenter = createPresenter();

        if (presenter != null) {
            // When the presenter extends MvpPresenterImp, attaching also fires its version check
            // request.
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Detaching clears the presenter's view reference, so later callbacks are dropped by
            // its isViewAttached checks.
            presenter.detachView();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlertView(String message, boolean isPositiveAlert) {
        // The snackbar duration comes from the message via Tools.getMessageSnackbarDuration;
        // isPositiveAlert selects the alert theme.
        new CustomizableSnackbar(this, message, Tools.getMessageSnackbarDuration(message))
                .setAlertTheme(isPositiveAlert).show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.please_wait));
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loading dialog is dismissed whenever the activity pauses, whether or not the work
        // behind it has finished.
        hideLoadingDialog();
    }

    @Override
    public void showDashboardWithClearUserData() {
        // App components are reset before the dashboard activity is started.
        AnswearApp.get(this).resetComponents();
        startActivity(DashboardActivity.getStartingIntent(this, true));
    }

    @Override
    public void displayUpdateRequiredView(String message, String googlePlayUrl) {
        startActivity(UpdateRequiredActivity.getStartingIntent(this, message, googlePlayUrl));
    }

    @Override
    public void displayTechnicalBreakView(String message) {
        startActivity(TechnicalBreakActivity.getStartingIntent(this, message));
    }

    @Override
    public AnswearPreferences getAnswearSharedPreferences() {
        // A new preferences wrapper is built on every call; nothing is cached.
        return new AnswearPreferencesImp(this);
    }

    /**
     * Initialize injections before instantiating the Presenter
     */
    protected abstract void initInjections();

    /**
     * Method should return instance of the Presenter associated with this
     * Activity.
     *
     * @return instance of the Presenter
     */
    protected abstract MvpPresenter<V> createPresenter();
}
