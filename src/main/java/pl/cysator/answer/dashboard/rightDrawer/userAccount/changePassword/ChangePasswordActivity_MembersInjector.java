/*
 * Dagger members injector that fills a ChangePasswordActivity's presenter and analyticsUtils
 * fields from two providers. injectMembers first runs the base activity's injector for its own
 * analyticsUtils field, and then sets the two fields declared in this subclass. The static inject
 * methods assign a single field each and can be called directly. Because
 * analyticsUtilsProvider.get() is called twice, whether the base field and the subclass field hold
 * the same instance depends on how that provider is scoped.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp.ChangePasswordMvp;

public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<ChangePasswordMvp.ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ChangePasswordMvp.ChangePasswordPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ChangePasswordMvp.ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The base class's injected field is set first, so the subclass assignments come after it.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      ChangePasswordActivity instance, ChangePasswordMvp.ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      ChangePasswordActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
