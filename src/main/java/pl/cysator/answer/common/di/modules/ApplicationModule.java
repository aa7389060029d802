/*
 * A Dagger module that exposes the application object and app-wide services to the object graph.
 * The same AnswearApp instance is bound as Application, as the @ApplicationContext Context and as
 * LocaleManager, so those three bindings are one object. Methods marked @Singleton are built once
 * per component that installs this module. Unscoped ones run on every injection. Several providers
 * take other bindings as parameters, such as preferences, the resource provider, the API service,
 * the tracker and Crashlytics, so Dagger builds those first.
 */
package pl.cysator.answer.common.di.modules;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Singleton;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.AnswearPreferencesImp;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearDoubleFileMessagesProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.ApplicationContext;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.fcm.NetworkFCMCommunicationService;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AnsResourceProvider;
import pl.cysator.answer.common.helpers.FirebaseAnalyticsUtils;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.image.AnswearLocalImageLoader;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.StatisticsRepositoryImp;

@dagger.Module
public class ApplicationModule {

    private static final String TAG = "ApplicationModule";

    /**
     * Protected, so subclasses can read the same application instance.
     */
    protected final AnswearApp application;

    public ApplicationModule(final AnswearApp application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }

    /**
     * This compiles only because AnswearApp implements LocaleManager. Consumers of LocaleManager
     * therefore talk to the application object itself.
     */
    @Provides
    LocaleManager localeManager() {
        return application;
    }

    @Nullable
    @Provides
    Locale defaultLocale(final AnswearPreferences preferences) {
        final String savedLocale = preferences.getSavedLocale();
        // The whole saved string becomes the language code of a new Locale. For example, a saved
        // "pl" gives a Locale with language pl and no country.
        return savedLocale != null ? new Locale(savedLocale) : null;
    }

    @Provides
    @Singleton
    AnswearPreferences answerPreferences() {
        return new AnswearPreferencesImp(application);
    }

    @Provides
    @Singleton
    ResourceProvider answearResourceProvider() {
        // Built from the application's Resources, so it carries no activity-specific
        // configuration.
        return new AnsResourceProvider(application.getResources());
    }

    @Provides
    @Singleton
    AnswearMessagesProvider answearMessagesProvider(
            AnswearAPIConfigurationProvider configurationProvider, LocaleManager localeManager) {
        // The locale manager passed here is bound by localeManager() above, so the messages
        // provider ends up holding the application twice: once directly and once as its
        // LocaleManager.
        return new AnswearDoubleFileMessagesProvider(
                application,
                configurationProvider,
                localeManager
        );
    }

    @Provides
    @Singleton
    StatisticsRepository statisticsRepository(AnswearApiService answearApiService, ResourceProvider resourceProvider, AnswearPreferences answearPreferences) {
        // Takes getApplicationContext() rather than the application field, together with the
        // injected API service, resource provider and preferences.
        return new StatisticsRepositoryImp(
                application.getApplicationContext(),
                answearApiService,
                resourceProvider,
                answearPreferences
        );
    }

    @Provides
    @Singleton
    Tracker providesAnalyticsTracker() {
        // The tracker is configured from the global_tracker XML resource. Because it is
        // singleton-scoped, everything injected from this component reports through this one
        // tracker.
        return GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker);
    }

    @Provides
    @Singleton
    FirebaseCrashlytics provideFirebaseCrashlytics() {
        // The @Singleton scope here only caches the library's own shared instance for the
        // component.
        return FirebaseCrashlytics.getInstance();
    }

    @Provides
    @Singleton
    AnalyticsUtils providesAnalyticsUtils(Tracker analyticsTracker, AnswearPreferences answearPreferences, FirebaseCrashlytics firebaseCrashlytics) {
        // Combines the tracker, preferences and Crashlytics bindings above, so Dagger must be able
        // to build all three first.
        return new AnalyticsUtils(analyticsTracker, answearPreferences, firebaseCrashlytics);
    }

    @Provides
    @Singleton
    FirebaseAnalytics providesFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    @Provides
    @Singleton
    FirebaseAnalyticsUtils providesFirebaseAnalyticsUtils(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseAnalyticsUtils(firebaseAnalytics);
    }

    @Provides
    @Singleton
    FCMCommunicationService provideFCMCommunicationService() {
        return new NetworkFCMCommunicationService();
    }

    @Provides
    @Singleton
    LocalImageLoader provideLocalImageLoader() {
        return new AnswearLocalImageLoader();
    }
}
