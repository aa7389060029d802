/*
 * Fills CommentsActivity's injected members, here only the AnalyticsUtils held by BaseActivity,
 * and hands the field write to BaseActivity_MembersInjector.
 */
package pl.cysator.answer.checkout.comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class CommentsActivity_MembersInjector
    implements MembersInjector<CommentsActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public CommentsActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new CommentsActivity_MembersInjector(analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // The provider is asked on every call, so whether instances are shared depends on how it is
    // scoped.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }
}
