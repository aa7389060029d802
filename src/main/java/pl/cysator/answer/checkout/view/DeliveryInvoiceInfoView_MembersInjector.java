/*
 * Fills the three @Inject fields of a DeliveryInvoiceInfoView from Dagger providers. create or the
 * constructor stores one provider per field. injectMembers then calls get on each provider and
 * writes the result straight into the view's package-visible fields, in the order presenter,
 * analytics, preferences. Each static inject method sets a single field and can be called without
 * an injector instance.
 */
package pl.cysator.answer.checkout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.checkout.mvp.DeliveryInvoiceInfoPresenter;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class DeliveryInvoiceInfoView_MembersInjector implements MembersInjector<DeliveryInvoiceInfoView> {
  private final Provider<DeliveryInvoiceInfoPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public DeliveryInvoiceInfoView_MembersInjector(
      Provider<DeliveryInvoiceInfoPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<AnswearPreferences> preferencesProvider) {  
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DeliveryInvoiceInfoView> create(
      Provider<DeliveryInvoiceInfoPresenter> presenterProvider, Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<AnswearPreferences> preferencesProvider) {  
      return new DeliveryInvoiceInfoView_MembersInjector(presenterProvider, analyticsUtilsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DeliveryInvoiceInfoView instance) {
    // Each field gets whatever its provider's get returns, so whether instances are shared between
    // views depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPresenter(DeliveryInvoiceInfoView instance, DeliveryInvoiceInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(DeliveryInvoiceInfoView instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectPreferences(DeliveryInvoiceInfoView instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }
}
