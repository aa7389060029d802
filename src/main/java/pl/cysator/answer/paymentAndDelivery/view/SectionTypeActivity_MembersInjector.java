/*
 * Fills the injected fields of a SectionTypeActivity. injectMembers takes one AnalyticsUtils from
 * the provider on each call and hands it to the base activity's injector. The provider is only
 * stored at construction and is not resolved until injection.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class SectionTypeActivity_MembersInjector
    implements MembersInjector<SectionTypeActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public SectionTypeActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<SectionTypeActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new SectionTypeActivity_MembersInjector(analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(SectionTypeActivity instance) {
    // The analytics field lives in the base activity, so its injector helper does the assignment.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }
}
