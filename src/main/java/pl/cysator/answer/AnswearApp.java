/*
 * Starts the app's libraries (logging, Realm with its migration, networking) and then builds the
 * application-wide Dagger component, which injects the locale, preferences and resource provider
 * into this object. The other components are built lazily on first request and cached in fields.
 * Each one is built from the component above it: application, then Answear, then dashboard or
 * checkout. That is why the reset methods clear the dependent caches together. A locale change
 * saves the id first, so getSelectedLocale already returns the new value while resources are being
 * updated.
 */
package pl.cysator.answer;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

import javax.inject.Inject;

import pl.cysator.answer.checkout.di.CheckoutActivityComponent;
import pl.cysator.answer.checkout.di.CheckoutComponent;
import pl.cysator.answer.checkout.di.DaggerCheckoutComponent;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.database.AnswearRealmMigration;
import pl.cysator.answer.common.di.components.AnswearComponent;
import pl.cysator.answer.common.di.components.ApplicationComponent;
import pl.cysator.answer.common.di.components.DaggerAnswearComponent;
import pl.cysator.answer.common.di.components.DaggerApplicationComponent;
import pl.cysator.answer.common.di.modules.ApplicationModule;
import pl.cysator.answer.common.helpers.AnsResourceProvider;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.di.module.DashboardModule;
import timber.log.Timber;

/**
 * The application: holds the Dagger components and is the LocaleManager. The locale falls back to
 * "pl" until one is saved, so LocaleUtils.changeLocale never gets null.
 */
public class AnswearApp extends Application implements LocaleManager {

    /**
     * Returned by getSelectedLocale whenever the preferences hold no saved locale.
     */
    private static final String DEFAULT_LOCALE = LOCALE_PL;

    /**
     * Overwritten in setLocaleById with a Locale built from the country id, for example new
     * Locale("cs").
     */
    @Inject
    @Nullable
    Locale locale;
    @Inject
    AnswearPreferences preferences;
    @Inject
    ResourceProvider resourceProvider;

    private ApplicationComponent applicationComponent;
    private AnswearComponent answearComponent;
    private AnswearActivityComponent dashboardComponent;
    /**
     * The activity the cached dashboardComponent was built for. It is compared by identity to
     * decide whether to rebuild, and it stays referenced until resetDashboardComponent.
     */
    private BaseActivity dashboardActivity;
    private CheckoutComponent checkoutComponent;
    private CheckoutActivityComponent checkoutActivityComponent;

    /**
     * Works from any Context because the application context is this class; if the manifest named
     * another Application class, the cast would throw ClassCastException.
     */
    public static AnswearApp get(Context context) {
        return (AnswearApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        // Realm.init must run before setDefaultConfiguration, and the migration given here runs
        // when a stored schema version differs from the current one.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .migration(new AnswearRealmMigration())
                .build());
        AndroidNetworking.initialize(this);
        // Comes last, after the libraries that objects built by the component may use have been
        // initialized.
        buildApplicationComponent();
    }

    private void buildApplicationComponent() {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Until this runs, preferences is null, and both setLocaleById and getSelectedLocale would
        // throw NullPointerException.
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public AnswearComponent getAnswearComponent() {
        // Built once from the current applicationComponent. resetComponents clears this cache
        // before the next call, so a rebuilt application component is picked up.
        if (answearComponent == null) {
            answearComponent = DaggerAnswearComponent.builder()
                    .applicationComponent(applicationComponent)
                    .build();
        }
        return answearComponent;
    }

    /**
     * Fragments ask with their host activity and get the component that activity was given.
     */
    public AnswearActivityComponent getDashboardComponent(BaseActivity activity) {
        // A new activity instance, for example after recreation, gets a fresh component whose
        // DashboardModule is bound to it; the same instance gets the cached one.
        if (dashboardComponent == null || dashboardActivity != activity) {
            dashboardComponent = getAnswearComponent().plus(new DashboardModule(activity));
            dashboardActivity = activity;
        }
        return dashboardComponent;
    }

    public void resetDashboardComponent() {
        dashboardComponent = null;
        dashboardActivity = null;
    }

    public CheckoutComponent getCheckoutComponent() {
        // Goes through getAnswearComponent, so it also builds the Answear component if that cache
        // is empty.
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .answearComponent(getAnswearComponent())
                    .build();
        }
        return checkoutComponent;
    }

    /**
     * Passing null makes the next getCheckoutComponent build a new component.
     */
    public void setCheckoutComponent(CheckoutComponent checkoutComponent) {
        this.checkoutComponent = checkoutComponent;
    }

    /**
     * Null until setCheckoutActivityComponent is called, and again after resetUserComponents.
     */
    public CheckoutActivityComponent getCheckoutActivityComponent() {
        return checkoutActivityComponent;
    }

    public void setCheckoutActivityComponent(CheckoutActivityComponent checkoutActivityComponent) {
        this.checkoutActivityComponent = checkoutActivityComponent;
    }

    /**
     * Drops the user-scoped components: the next screen builds them anew for the current user.
     */
    public void resetUserComponents() {
        answearComponent = null;
        checkoutComponent = null;
        checkoutActivityComponent = null;
        resetDashboardComponent();
    }

    /**
     * Also rebuilds the application component, whose API base URL and messages depend on the shop.
     */
    public void resetComponents() {
        resetUserComponents();
        // inject(this) runs again here, so the three injected fields are replaced with objects
        // from the new component.
        buildApplicationComponent();
    }

    @Override
    public void setLocaleById(String supportedCountryId) {
        // Saved before anything else, so code that reads getSelectedLocale during the following
        // steps sees the new id.
        preferences.saveLocale(supportedCountryId);
        locale = new Locale(supportedCountryId);
        LocaleUtils.changeLocale(this, supportedCountryId);
        ((AnsResourceProvider) resourceProvider).updateResources(getResources());
    }

    @Override
    public String getSelectedLocale() {
        // For example, with nothing saved this returns DEFAULT_LOCALE; after setLocaleById("ro")
        // it returns "ro".
        String savedLocale = preferences.getSavedLocale();
        return savedLocale != null ? savedLocale : DEFAULT_LOCALE;
    }
}
