/*
 * Fills AddressActivity's injected fields from Dagger providers. injectMembers first runs the base
 * activity's injection of analyticsUtils, then sets this class's analyticsUtils and
 * answearPreferences, each through its own get() call. The static inject methods each assign one
 * field, so other injectors can reuse them.
 */
package pl.cysator.answer.address.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public AddressActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<AnswearPreferences> answearPreferencesProvider) {
    return new AddressActivity_MembersInjector(analyticsUtilsProvider, answearPreferencesProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // analyticsUtils is fetched twice: once for the base activity's field and once for this
    // class's field. Whether both get() calls return the same object depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectAnswearPreferences(instance, answearPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package and must not be private.
   */
  public static void injectAnalyticsUtils(AddressActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectAnswearPreferences(AddressActivity instance,
      AnswearPreferences answearPreferences) {
    instance.answearPreferences = answearPreferences;
  }
}
