/*
 * Dagger members injector that assigns BaseActivity's package-private analyticsUtils field. It
 * sits in the same package because that field is not public. Each injectMembers call takes the
 * current instance from the provider and assigns it.
 */
package pl.cysator.answer.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new BaseActivity_MembersInjector(analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * The assignment has no null check, so a null from the caller simply leaves analyticsUtils null.
   */
  public static void injectAnalyticsUtils(BaseActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
