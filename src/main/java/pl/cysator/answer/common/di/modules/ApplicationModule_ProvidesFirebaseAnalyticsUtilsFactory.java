/*
 * Supplies FirebaseAnalyticsUtils by passing a FirebaseAnalytics instance from its provider to
 * ApplicationModule.providesFirebaseAnalyticsUtils. get() calls provideInstance, which resolves
 * the analytics provider once per call and hands the value to proxyProvidesFirebaseAnalyticsUtils;
 * that method invokes the module and throws NullPointerException on a null result.
 */
package pl.cysator.answer.common.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.FirebaseAnalyticsUtils;

public final class ApplicationModule_ProvidesFirebaseAnalyticsUtilsFactory implements Factory<FirebaseAnalyticsUtils> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(), so whether the analytics object is shared depends on the provider
   * passed in, not on this factory.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ApplicationModule_ProvidesFirebaseAnalyticsUtilsFactory(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsUtils get() {
    return provideInstance(module, analyticsProvider);
  }

  public static FirebaseAnalyticsUtils provideInstance(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    return proxyProvidesFirebaseAnalyticsUtils(module, analyticsProvider.get());
  }

  public static ApplicationModule_ProvidesFirebaseAnalyticsUtilsFactory create(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    return new ApplicationModule_ProvidesFirebaseAnalyticsUtilsFactory(module, analyticsProvider);
  }

  public static FirebaseAnalyticsUtils proxyProvidesFirebaseAnalyticsUtils(
      ApplicationModule instance, FirebaseAnalytics analytics) {
    // The module method runs again on each call; no result is kept here.
    return Preconditions.checkNotNull(
        instance.providesFirebaseAnalyticsUtils(analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
