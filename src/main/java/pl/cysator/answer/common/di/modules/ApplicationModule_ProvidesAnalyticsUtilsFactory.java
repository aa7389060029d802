/*
 * Supplies AnalyticsUtils to the Dagger graph by calling ApplicationModule.providesAnalyticsUtils
 * with a Tracker, preferences and a FirebaseCrashlytics instance drawn from three providers. get()
 * forwards to the static provideInstance, which resolves each provider and hands the values to
 * proxyProvidesAnalyticsUtils; that method calls the module and rejects a null result. Nothing is
 * cached here, so every get() call runs the module method again.
 */
package pl.cysator.answer.common.di.modules;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class ApplicationModule_ProvidesAnalyticsUtilsFactory implements Factory<AnalyticsUtils> {
  private final ApplicationModule module;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public ApplicationModule_ProvidesAnalyticsUtilsFactory(
      ApplicationModule module,
      Provider<Tracker> trackerProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public AnalyticsUtils get() {
    return provideInstance(
        module, trackerProvider, preferencesProvider, firebaseCrashlyticsProvider);
  }

  public static AnalyticsUtils provideInstance(
      ApplicationModule module,
      Provider<Tracker> trackerProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    // Providers are resolved left to right: tracker, then preferences, then Crashlytics; if an
    // earlier provider throws, the later ones are never asked.
    return proxyProvidesAnalyticsUtils(
        module, trackerProvider.get(), preferencesProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static ApplicationModule_ProvidesAnalyticsUtilsFactory create(
      ApplicationModule module,
      Provider<Tracker> trackerProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new ApplicationModule_ProvidesAnalyticsUtilsFactory(
        module, trackerProvider, preferencesProvider, firebaseCrashlyticsProvider);
  }

  public static AnalyticsUtils proxyProvidesAnalyticsUtils(
      ApplicationModule instance,
      Tracker tracker,
      AnswearPreferences preferences,
      FirebaseCrashlytics firebaseCrashlytics) {
    // Preconditions.checkNotNull throws NullPointerException with the message below when the
    // module method returns null, since that provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.providesAnalyticsUtils(tracker, preferences, firebaseCrashlytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
