/*
 * Fills in a DeliveryTypeActivity's injected fields from two providers. The analytics helper goes
 * through the BaseActivity injector, and the presenter is assigned directly. On every call,
 * injectMembers asks each provider for a fresh value, in that order.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypeMvp;

public final class DeliveryTypeActivity_MembersInjector
    implements MembersInjector<DeliveryTypeActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DeliveryTypeMvp.DeliveryTypePresenter> presenterProvider;

  public DeliveryTypeActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DeliveryTypeMvp.DeliveryTypePresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryTypeActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DeliveryTypeMvp.DeliveryTypePresenter> presenterProvider) {
    return new DeliveryTypeActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryTypeActivity instance) {
    // The base class member is set first, then the activity's own presenter field.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static so it can be used without an injector instance. It writes straight into the
   * activity's package-visible presenter field.
   */
  public static void injectPresenter(DeliveryTypeActivity instance,
      DeliveryTypeMvp.DeliveryTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
