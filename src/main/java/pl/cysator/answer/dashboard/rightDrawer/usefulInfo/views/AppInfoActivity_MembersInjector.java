/*
 * Injects AppInfoActivity, setting only the AnalyticsUtils field declared in BaseActivity; the
 * provider is asked for a value on each injectMembers call.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class AppInfoActivity_MembersInjector implements MembersInjector<AppInfoActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public AppInfoActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<AppInfoActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new AppInfoActivity_MembersInjector(analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(AppInfoActivity instance) {
    // Delegates to BaseActivity's static helper, because the field lives in that superclass.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }
}
