/*
 * Fills WelcomeActivity's injected fields from two providers. injectMembers sets the base-class
 * analytics field, then presenter, then the activity's own analyticsUtils field. The static
 * setters write package-private fields, so they work only from WelcomeActivity's package.
 */
package pl.cysator.answer.firstLaunch.welcomeScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.firstLaunch.welcomeScreen.mvp.WelcomeScreenMvp;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<WelcomeScreenMvp.WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<WelcomeScreenMvp.WelcomePresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<WelcomeScreenMvp.WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // analyticsUtilsProvider.get() is called once for the base field and again for the activity's
    // own field. Whether both hold the same object depends on the provider's scope.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      WelcomeActivity instance,
      WelcomeScreenMvp.WelcomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      WelcomeActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
