/*
 * Supplies FirebaseAnalytics by calling ApplicationModule.providesFirebaseAnalytics, which takes
 * no dependencies, so this factory holds only the module. get() goes through provideInstance to
 * proxyProvidesFirebaseAnalytics, which throws NullPointerException if the module returns null.
 */
package pl.cysator.answer.common.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFirebaseAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module);
  }

  public static FirebaseAnalytics provideInstance(ApplicationModule module) {
    return proxyProvidesFirebaseAnalytics(module);
  }

  /**
   * Static entry point that wraps the given module; it adds no checks beyond the constructor.
   */
  public static ApplicationModule_ProvidesFirebaseAnalyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics proxyProvidesFirebaseAnalytics(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesFirebaseAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
