/*
 * Fills the three @Inject fields of a DeliveryAddressExtensionView from Dagger providers. The
 * injector holds one provider per field. injectMembers takes one value from each provider and
 * assigns it to the view's package-private field through a static helper. The same helpers can
 * also be called alone to set a single field.
 */
package pl.cysator.answer.checkout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.mvp.DeliveryExtensionMvp;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class DeliveryAddressExtensionView_MembersInjector implements MembersInjector<DeliveryAddressExtensionView> {
  /**
   * The providers are kept rather than values, so every injectMembers call asks them again.
   * Whether each call yields a new object depends on how each provider is bound.
   */
  private final Provider<DeliveryExtensionMvp.DeliveryExtensionPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  public DeliveryAddressExtensionView_MembersInjector(
      Provider<DeliveryExtensionMvp.DeliveryExtensionPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<AnswearPreferences> answearPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
  }

  /**
   * This factory does only what the constructor does.
   */
  public static MembersInjector<DeliveryAddressExtensionView> create(Provider<DeliveryExtensionMvp.DeliveryExtensionPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<AnswearPreferences> answearPreferencesProvider) {
    return new DeliveryAddressExtensionView_MembersInjector(presenterProvider, analyticsUtilsProvider, answearPreferencesProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressExtensionView instance) {
    // Fields are assigned in this order: presenter, analytics, preferences. Each provider is asked
    // exactly once per call.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectAnswearPreferences(instance, answearPreferencesProvider.get());
  }

  public static void injectPresenter(DeliveryAddressExtensionView instance, DeliveryExtensionMvp.DeliveryExtensionPresenter presenter) {
    // The field is package-private, which is why this helper must sit in the same package as the
    // view.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(DeliveryAddressExtensionView instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectAnswearPreferences(DeliveryAddressExtensionView instance, AnswearPreferences answearPreferences) {
    instance.answearPreferences = answearPreferences;
  }
}
