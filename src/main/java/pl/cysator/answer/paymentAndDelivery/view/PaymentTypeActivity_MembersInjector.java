/*
 * Fills PaymentTypeActivity's injected fields from two providers: the base activity's analytics
 * field first, then this class's presenter and analytics fields. Each field gets its own
 * provider.get() call, so whether the two analytics fields share one instance depends on the
 * provider.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.paymentAndDelivery.mvp.HeaderTypeMvp;

public final class PaymentTypeActivity_MembersInjector implements MembersInjector<PaymentTypeActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<HeaderTypeMvp.HeaderTypePresenter> presenterProvider;

  public PaymentTypeActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<HeaderTypeMvp.HeaderTypePresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentTypeActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<HeaderTypeMvp.HeaderTypePresenter> presenterProvider) {
    return new PaymentTypeActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentTypeActivity instance) {
    // The base activity's field is set through that class's own injector.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * Static setters also usable on their own; they write package-private fields, which is why this
   * class shares the activity's package.
   */
  public static void injectPresenter(
      PaymentTypeActivity instance, HeaderTypeMvp.HeaderTypePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      PaymentTypeActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
