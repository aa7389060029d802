/*
 * Dagger members injector that fills an existing DeliveryPointExtensionView. create wraps the
 * three providers, and injectMembers takes one value from each, then assigns them in the order
 * presenter, analytics, preferences. The static inject methods also let a component assign a
 * single field from a value it already holds.
 */
package pl.cysator.answer.checkout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.mvp.DeliveryPointPresenter;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

/**
 * Fills the presenter, analytics and preferences fields on an existing view. The fields are
 * written directly, so they must not be private.
 */
public final class DeliveryPointExtensionView_MembersInjector implements MembersInjector<DeliveryPointExtensionView> {
  /**
   * Held rather than their values, so each injectMembers call obtains its objects at injection
   * time.
   */
  private final Provider<DeliveryPointPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public DeliveryPointExtensionView_MembersInjector(
      Provider<DeliveryPointPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<AnswearPreferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DeliveryPointExtensionView> create(
      Provider<DeliveryPointPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<AnswearPreferences> preferencesProvider) {
    return new DeliveryPointExtensionView_MembersInjector(presenterProvider, analyticsUtilsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DeliveryPointExtensionView instance) {
    // Each of these three calls asks its provider again, so two injected views share objects only
    // if the provider returns the same instance.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Plain field assignment, so calling it again simply replaces the presenter the view holds.
   */
  public static void injectPresenter(DeliveryPointExtensionView instance, DeliveryPointPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(DeliveryPointExtensionView instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectPreferences(DeliveryPointExtensionView instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }
}
