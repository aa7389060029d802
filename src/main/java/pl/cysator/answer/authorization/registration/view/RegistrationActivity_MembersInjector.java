/*
 * Fills the two injected fields of a RegistrationActivity from providers. injectMembers first sets
 * the analytics helper declared in the base activity, then the presenter, then the activity's own
 * analytics field. The static inject methods perform single assignments and can also be used on
 * their own.
 */
package pl.cysator.answer.authorization.registration.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.authorization.registration.mvp.RegistrationMvp;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<RegistrationMvp.RegistrationPresenter> presenterProvider;

  public RegistrationActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<RegistrationMvp.RegistrationPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<RegistrationMvp.RegistrationPresenter> presenterProvider) {
    return new RegistrationActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Provider.get is called separately for each field, so the two analytics fields hold the same
    // object only if the provider returns the same instance each time.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(RegistrationActivity instance,
      RegistrationMvp.RegistrationPresenter presenter) {
    // Writes directly to the package-private field, which is why this class lives in the
    // activity's package.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(RegistrationActivity instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
