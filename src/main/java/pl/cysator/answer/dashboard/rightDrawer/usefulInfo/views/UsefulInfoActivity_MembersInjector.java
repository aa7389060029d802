/*
 * Injects UsefulInfoActivity with the AnalyticsUtils and infoNavigator fields inherited from its
 * superclasses. It declares no fields of its own, so injectMembers only calls the superclass
 * static helpers, taking values from the providers in class-chain order.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;

public final class UsefulInfoActivity_MembersInjector implements MembersInjector<UsefulInfoActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<InfoNavigator> infoNavigatorProvider;

  public UsefulInfoActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<InfoNavigator> infoNavigatorProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.infoNavigatorProvider = infoNavigatorProvider;
  }

  public static MembersInjector<UsefulInfoActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<InfoNavigator> infoNavigatorProvider) {
    return new UsefulInfoActivity_MembersInjector(analyticsUtilsProvider, infoNavigatorProvider);
  }

  @Override
  public void injectMembers(UsefulInfoActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    // Sets infoNavigator through InfoActivity's helper after the BaseActivity field, matching the
    // order of the class chain.
    InfoActivity_MembersInjector.injectInfoNavigator(instance, infoNavigatorProvider.get());
  }
}
