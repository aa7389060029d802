/*
 * Injects the fields of InfoActivity. injectMembers first sets BaseActivity's AnalyticsUtils, then
 * infoNavigator, each taken from its provider. The static injectInfoNavigator is also called by
 * the subclass injectors, so this field is assigned in one place.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<InfoNavigator> infoNavigatorProvider;

  public InfoActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<InfoNavigator> infoNavigatorProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.infoNavigatorProvider = infoNavigatorProvider;
  }

  public static MembersInjector<InfoActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<InfoNavigator> infoNavigatorProvider) {
    return new InfoActivity_MembersInjector(analyticsUtilsProvider, infoNavigatorProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectInfoNavigator(instance, infoNavigatorProvider.get());
  }

  /**
   * Static, needing no injector instance, so subclass injectors can reuse it for the field
   * declared here.
   */
  public static void injectInfoNavigator(InfoActivity instance, InfoNavigator infoNavigator) {
    instance.infoNavigator = infoNavigator;
  }
}
