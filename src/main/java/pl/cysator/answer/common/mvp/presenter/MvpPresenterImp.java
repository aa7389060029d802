/*
 * Base presenter that keeps one view reference from attachView to detachView and stays registered
 * with the LocalMessageManager singleton for that same span. On each attach it asks a remote
 * version endpoint whether this build is still supported. A successful answer may send the view to
 * an update-required or technical-break screen before the onSupportCredentialsLoaded hook runs,
 * and a failure goes to onSupportCredentialsLoadingError. Subclasses report errors through
 * onError, and a local invalid-session message sends the view to a cleared dashboard. View calls
 * are guarded by isViewAttached because responses can arrive after detach.
 */
package pl.cysator.answer.common.mvp.presenter;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import eu.inloop.localmessagemanager.LocalMessage;
import eu.inloop.localmessagemanager.LocalMessageCallback;
import eu.inloop.localmessagemanager.LocalMessageManager;

import pl.cysator.answer.BuildConfig;
import pl.cysator.answer.R;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.model.responses.AppVersionResponse;
import pl.cysator.answer.common.api.model.responses.SupportCredentialsResponse;
import pl.cysator.answer.common.mvp.view.MvpView;

import timber.log.Timber;

/**
 * Implementation of MvpPresenter. This implementation should be used by default
 * to all presenters.
 */
public abstract class MvpPresenterImp<V extends MvpView> implements MvpPresenter<V>, LocalMessageCallback {

    public static final String TAG = "MvpPresenterImp";

    /**
     * Null whenever no view is attached; isViewAttached and every guarded view call depend on
     * this.
     */
    protected V view;

    /**
     * Final, so the view is set and the listener registered before the onViewAttached hook runs;
     * subclasses override the hook instead.
     */
    @Override
    public final void attachView(V view) {
        this.view = view;
        LocalMessageManager.getInstance().addListener(this);
        onViewAttached();
    }

    @Override
    public void onViewAttached() {
        // A subclass that overrides this without calling super skips the version check.
        checkAPISupportsAppVersion();
    }

    protected void checkAPISupportsAppVersion() {
        // Builds an HTTP Basic Authorization header from a fixed user:password string; NO_WRAP
        // keeps the Base64 output on one line, as a header value requires.
        final String auth = "Basic " + Base64.encodeToString("API_USER:API_PASSWORD".getBytes(), Base64.NO_WRAP);

        // The endpoint comes from a system property, with a built-in default when it is unset;
        // getResponseOnlyFromNetwork skips any cached copy, so the support state is always fresh.
        AndroidNetworking.get(System.getProperty("answear.verapi.url", "http://127.0.0.1:18080/verapi.json"))
                .addHeaders("Authorization", auth)
                .setPriority(Priority.HIGH)
                .getResponseOnlyFromNetwork()
                .build()
                .getAsObject(AppVersionResponse.class, new ParsedRequestListener<AppVersionResponse>() {
                    @Override
                    public void onResponse(AppVersionResponse response) {
                        handleApplicationSupport(response);
                        // This hook also runs when the view is already detached, so overrides must
                        // check isViewAttached themselves.
                        onSupportCredentialsLoaded(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d(TAG, "error:" + error.getMessage());
                        // Subclasses get only the message text, not the ANError itself.
                        onSupportCredentialsLoadingError(error.getMessage());
                    }
                });
    }

    private void handleApplicationSupport(AppVersionResponse response) {
        if (isViewAttached()) {
            // Credentials are picked by the locale saved in preferences, so each locale can carry
            // its own minimum version and break flag.
            String savedLocale = view.getAnswearSharedPreferences().getSavedLocale();
            final SupportCredentialsResponse androidSupportCredentials = response.getAndroidSupportCredentials(savedLocale);

            if (androidSupportCredentials == null) {
                // If there is no entry for this locale, no check is made.
                return;
            }

            // Version code of this application build
            final int appVersion = BuildConfig.VERSION_CODE;

            // The check is strictly greater: a minimum above this version shows the update screen,
            // while an equal minimum passes. The update check takes precedence over a technical break.
            if (androidSupportCredentials.getAndroidMinVersion() > appVersion) {
                view.displayUpdateRequiredView(androidSupportCredentials.getUpdateMessage(), androidSupportCredentials.getGooglePlayUrl());
            } else if (androidSupportCredentials.isTechnicalBreak()) {
                view.displayTechnicalBreakView(androidSupportCredentials.getTechnicalBreakMessage());
            }
        }
    }

    protected void onSupportCredentialsLoaded(AppVersionResponse response) {
    }

    protected void onSupportCredentialsLoadingError(String errorMesssage) {
    }


    @Override
    public final void detachView() {
        this.view = null;
        LocalMessageManager.getInstance().removeListener(this);
        onViewDetached();
    }

    @Override
    public void onViewDetached() {
    }

    /**
     * Every error is logged. Loading is hidden only while a view is attached, and an alert appears
     * only for an AnswearApiException with a non-empty message. For other throwables the loading
     * indicator is simply removed.
     */
    protected void onError(Throwable throwable) {
        Timber.e(throwable.getMessage());
        if (isViewAttached()) {
            view.hideLoading();
            if (throwable instanceof AnswearApiException && throwable.getMessage() != null &&
                    throwable.getMessage().length() > 0) {
                view.showAlertView(throwable.getMessage(), false);
            }
        }
    }

    @Override
    public final boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void handleMessage(@NonNull LocalMessage message) {
        // A string resource id serves as the message id, and the invalid-session id sends an
        // attached view to the cleared dashboard.
        int id = message.getId();

        if (id == R.string.invalid_session_local_broadcast_id) {
            logoutUser();
        }
    }

    private void logoutUser() {
        if (isViewAttached()) {
            view.showDashboardWithClearUserData();
        }
    }
}
