/*
 * Fills DashboardActivity's injected fields from three providers: presenter, preferences and
 * analytics helper. injectMembers first runs the base activity's analytics injection through
 * BaseActivity_MembersInjector, then sets this class's own fields, calling get on each provider
 * every time. Whether those values are shared instances depends on the providers' scope. The
 * static inject methods assign one field directly and can be called on their own.
 */
package pl.cysator.answer.dashboard.board.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.board.mvp.DashboardMvp;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DashboardMvp.DashboardPresenter> presenterProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public DashboardActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DashboardMvp.DashboardPresenter> presenterProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DashboardMvp.DashboardPresenter> presenterProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new DashboardActivity_MembersInjector(analyticsUtilsProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The base class field is set first. The analytics provider is queried twice, once here and
    // once for this class's own field below.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(DashboardActivity instance, DashboardMvp.DashboardPresenter presenter) {
    // A direct field write, so the field must not be private and must be reachable from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectPreferences(DashboardActivity instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsUtils(DashboardActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
