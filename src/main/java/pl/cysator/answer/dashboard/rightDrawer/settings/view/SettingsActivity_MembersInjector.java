package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsMvp;

/**
 * @generated
 */
@SuppressWarnings("all")
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<SettingsMvp.SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<SettingsMvp.SettingsPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<SettingsMvp.SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsActivity instance,
      SettingsMvp.SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
