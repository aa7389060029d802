/*
 * Dagger members injector that fills a UserAddressActivity's fields from three providers.
 * injectMembers sets the inherited analytics field of BaseActivity, then AddressActivity's
 * analytics and preferences fields, then this class's presenter. The analytics provider is called
 * once for each of the two analytics fields, so they can get different instances unless that
 * binding is scoped.
 */
package pl.cysator.answer.address.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.address.mvp.UserAddressPresenter;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class UserAddressActivity_MembersInjector implements MembersInjector<UserAddressActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  private final Provider<UserAddressPresenter> presenterProvider;

  public UserAddressActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserAddressPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor directly.
   */
  public static MembersInjector<UserAddressActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserAddressPresenter> presenterProvider) {
    return new UserAddressActivity_MembersInjector(analyticsUtilsProvider, answearPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserAddressActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    AddressActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    AddressActivity_MembersInjector.injectAnswearPreferences(instance, answearPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Kept static so a subclass's injector can set this field without building an injector.
   */
  public static void injectPresenter(UserAddressActivity instance, UserAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
