/*
 * Fills LoginActivity's injected fields from three providers. injectMembers first runs the base
 * activity's analytics injection, then sets the service, the presenter and the activity's own
 * analytics field, taking a value from the matching provider at each step. The static inject
 * methods each set one field and can be called on their own.
 */
package pl.cysator.answer.authorization.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.authorization.login.mvp.LoginMvp;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearAuthorizationService> serviceProvider;

  private final Provider<LoginMvp.LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearAuthorizationService> serviceProvider,
      Provider<LoginMvp.LoginPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearAuthorizationService> serviceProvider,
      Provider<LoginMvp.LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(
        analyticsUtilsProvider, serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The analytics provider is read twice, once for the base-class field and once for this
    // class's own field; whether both get the same object depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectService(instance, serviceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * These methods write the fields directly, so the activity fields must not be private.
   */
  public static void injectService(
      LoginActivity instance, AnswearAuthorizationService service) {
    instance.service = service;
  }

  public static void injectPresenter(
      LoginActivity instance, LoginMvp.LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      LoginActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
