/*
 * Dagger members injector for CheckoutAddressActivity. injectMembers fills fields down the class
 * chain: the base activity's analytics field, then AddressActivity's analytics and preferences
 * fields, and last this class's presenter. Each is taken from its provider at injection time. The
 * analytics provider is asked twice, once per field of that type.
 */
package pl.cysator.answer.checkout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.address.view.AddressActivity_MembersInjector;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class CheckoutAddressActivity_MembersInjector
    implements MembersInjector<CheckoutAddressActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  private final Provider<AddressMvp.AddressPresenter> presenterProvider;

  public CheckoutAddressActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<AddressMvp.AddressPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckoutAddressActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<AddressMvp.AddressPresenter> presenterProvider) {
    return new CheckoutAddressActivity_MembersInjector(
        analyticsUtilsProvider, answearPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckoutAddressActivity instance) {
    // The base activity's analytics field comes first, then AddressActivity's own analytics field
    // from a second get().
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    AddressActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    AddressActivity_MembersInjector.injectAnswearPreferences(
        instance, answearPreferencesProvider.get());
    // Writes the subclass field that getPresenter returns, which is the presenter bound under the
    // CheckoutAddress qualifier.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CheckoutAddressActivity instance, AddressMvp.AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
