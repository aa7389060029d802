/*
 * Assigns the presenter, analytics and preferences fields of a ProfileView from three providers.
 * injectMembers calls each provider's get once per call, in that order, and passes the result to a
 * static setter. The static setters can also be called directly with ready values. They write
 * package-private fields, so this class must share ProfileView's package.
 */
package pl.cysator.answer.dashboard.rightDrawer.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.mvp.ProfileMvp;

public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  /**
   * Providers are kept rather than their values, so whether each injection gets a new or shared
   * instance depends on the provider.
   */
  private final Provider<ProfileMvp.ProfilePresenter> profilePresenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public ProfileView_MembersInjector(
      Provider<ProfileMvp.ProfilePresenter> profilePresenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Factory equal to the constructor.
   */
  public static MembersInjector<ProfileView> create(
      Provider<ProfileMvp.ProfilePresenter> profilePresenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ProfileView_MembersInjector(
        profilePresenterProvider, analyticsUtilsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    // Each get happens at injection time, so a provider that fails stops the later fields from
    // being set.
    injectProfilePresenter(instance, profilePresenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectProfilePresenter(
      ProfileView instance, ProfileMvp.ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectAnalyticsUtils(ProfileView instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectPreferences(ProfileView instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }
}
