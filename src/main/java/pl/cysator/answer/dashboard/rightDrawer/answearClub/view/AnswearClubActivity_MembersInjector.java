/*
 * Fills the injected fields of AnswearClubActivity from two providers: first the analytics field
 * declared in the base activity, then the presenter and this class's own analytics field. Each
 * assignment calls its provider's get() separately. The static inject methods write the fields
 * directly, so those fields in the activity must stay non-private.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubMvp;

public final class AnswearClubActivity_MembersInjector
    implements MembersInjector<AnswearClubActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearClubMvp.AnswearClubPresenter> presenterProvider;

  public AnswearClubActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearClubMvp.AnswearClubPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnswearClubActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearClubMvp.AnswearClubPresenter> presenterProvider) {
    // Factory used in place of the constructor; it only stores the providers, and no value is
    // fetched until injectMembers runs.
    return new AnswearClubActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AnswearClubActivity instance) {
    // The base class keeps its own analyticsUtils field, so that field is set through
    // BaseActivity_MembersInjector before the fields of this class.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      AnswearClubActivity instance, AnswearClubMvp.AnswearClubPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      AnswearClubActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
