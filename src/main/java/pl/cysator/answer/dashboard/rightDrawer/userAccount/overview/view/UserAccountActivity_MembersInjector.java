/*
 * Fills the dependency fields of a UserAccountActivity from three providers given at construction,
 * either through injectMembers or through the static per-field helpers, which other code can call
 * without an instance of this class. create only wraps the constructor. Each injection step asks
 * its provider with get(), so the analytics provider is queried twice for one activity.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp.UserAccountMvp;

public final class UserAccountActivity_MembersInjector implements MembersInjector<UserAccountActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<UserAccountMvp.UserAccountPresenter> presenterProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public UserAccountActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<UserAccountMvp.UserAccountPresenter> presenterProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  public static MembersInjector<UserAccountActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<UserAccountMvp.UserAccountPresenter> presenterProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new UserAccountActivity_MembersInjector(analyticsUtilsProvider, presenterProvider, answearPreferencesProvider);
  }

  @Override
  public void injectMembers(UserAccountActivity instance) {
    // The base-class field is set first through BaseActivity_MembersInjector, then this class's
    // own fields; get() is called once for each analytics field, so whether both hold the same
    // object depends on that provider.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectAnswearPreferences(instance, answearPreferencesProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(UserAccountActivity instance,
      UserAccountMvp.UserAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(UserAccountActivity instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectAnswearPreferences(UserAccountActivity instance,
      AnswearPreferences answearPreferences) {
    instance.answearPreferences = answearPreferences;
  }
}
