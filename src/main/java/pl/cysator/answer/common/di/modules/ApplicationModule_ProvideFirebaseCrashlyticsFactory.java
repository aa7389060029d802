/*
 * Exposes the module's provideFirebaseCrashlytics() method as a Factory. The module returns the
 * library's shared FirebaseCrashlytics instance, so repeated get() calls yield that shared object.
 */
package pl.cysator.answer.common.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseCrashlyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideInstance(module);
  }

  public static FirebaseCrashlytics provideInstance(ApplicationModule module) {
    return proxyProvideFirebaseCrashlytics(module);
  }

  public static ApplicationModule_ProvideFirebaseCrashlyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module ever returns null for
   * Crashlytics.
   */
  public static FirebaseCrashlytics proxyProvideFirebaseCrashlytics(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
