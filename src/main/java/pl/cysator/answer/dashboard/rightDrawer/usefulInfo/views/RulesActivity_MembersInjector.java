/*
 * Injects RulesActivity through its class chain, top down: BaseActivity's AnalyticsUtils, then
 * InfoActivity's infoNavigator through that class's static helper, then this class's
 * answearPreferences. Each value is read from its provider when injectMembers runs, so the
 * providers must be able to supply values when initInjections calls the component.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;

public final class RulesActivity_MembersInjector implements MembersInjector<RulesActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<InfoNavigator> infoNavigatorProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public RulesActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<InfoNavigator> infoNavigatorProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.infoNavigatorProvider = infoNavigatorProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  public static MembersInjector<RulesActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<InfoNavigator> infoNavigatorProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new RulesActivity_MembersInjector(analyticsUtilsProvider, infoNavigatorProvider, answearPreferencesProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    // Reuses InfoActivity's helper, since infoNavigator is declared there, not here.
    InfoActivity_MembersInjector.injectInfoNavigator(instance, infoNavigatorProvider.get());
    injectAnswearPreferences(instance, answearPreferencesProvider.get());
  }

  /**
   * Static and used as the last step of injectMembers; it only assigns the field.
   */
  public static void injectAnswearPreferences(RulesActivity instance,
      AnswearPreferences answearPreferences) {
    instance.answearPreferences = answearPreferences;
  }
}
