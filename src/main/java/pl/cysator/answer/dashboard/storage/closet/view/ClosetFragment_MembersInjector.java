/*
 * Sets the fragment's two injected fields, presenter and analyticsUtils. In injectMembers each
 * provider supplies its value, presenter first, and the values are written straight into the
 * package-visible fields. The static inject methods let callers set either field on its own.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetMvp;

public final class ClosetFragment_MembersInjector implements MembersInjector<ClosetFragment> {
  /**
   * Providers are kept rather than values, so each injection asks for a value at that moment;
   * whether that value is shared depends on the provider.
   */
  private final Provider<ClosetMvp.ClosetPresenter> presenterProvider;
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ClosetFragment_MembersInjector(
      Provider<ClosetMvp.ClosetPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<ClosetFragment> create(
      Provider<ClosetMvp.ClosetPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new ClosetFragment_MembersInjector(presenterProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(ClosetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      ClosetFragment instance, ClosetMvp.ClosetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      ClosetFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
