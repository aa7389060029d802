/*
 * Supplies an InfoNavigator to Dagger by asking the held ActivityModule's infoNavigator method for
 * one on every get call. No instance is cached in this class.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;

public final class ActivityModule_InfoNavigatorFactory implements Factory<InfoNavigator> {
  private final ActivityModule module;

  public ActivityModule_InfoNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public InfoNavigator get() {
    return provideInstance(module);
  }

  public static InfoNavigator provideInstance(ActivityModule module) {
    return proxyInfoNavigator(module);
  }

  public static ActivityModule_InfoNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_InfoNavigatorFactory(module);
  }

  public static InfoNavigator proxyInfoNavigator(ActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message if infoNavigator returns null,
    // so callers never receive null from get.
    return Preconditions.checkNotNull(instance.infoNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
