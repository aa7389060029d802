/*
 * Exposes the module's providesAnalyticsTracker() method as a Factory for Tracker. Each get()
 * makes the module create a new tracker from the global_tracker resource, so a shared tracker
 * relies on the component's scoping.
 */
package pl.cysator.answer.common.di.modules;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAnalyticsTrackerFactory implements Factory<Tracker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAnalyticsTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideInstance(module);
  }

  public static Tracker provideInstance(ApplicationModule module) {
    return proxyProvidesAnalyticsTracker(module);
  }

  public static ApplicationModule_ProvidesAnalyticsTrackerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAnalyticsTrackerFactory(module);
  }

  /**
   * Rejects a null tracker from the module by throwing NullPointerException with the given
   * message.
   */
  public static Tracker proxyProvidesAnalyticsTracker(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
