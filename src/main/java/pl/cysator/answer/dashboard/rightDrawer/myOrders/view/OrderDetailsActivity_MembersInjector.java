/*
 * Fills the injected fields of OrderDetailsActivity from two providers. injectMembers first sets
 * the field declared in the base activity, then this class's presenter and analytics fields. Each
 * assignment pulls its own value from its provider.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsMvp;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<OrderDetailsMvp.OrderDetailsPresenter> presenterProvider;

  public OrderDetailsActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<OrderDetailsMvp.OrderDetailsPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<OrderDetailsMvp.OrderDetailsPresenter> presenterProvider) {
    return new OrderDetailsActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // The analytics provider is asked twice, here and below. Whether both fields end up holding
    // the same instance depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * Static, so the activity's presenter can also be set directly without a provider.
   */
  public static void injectPresenter(OrderDetailsActivity instance, OrderDetailsMvp.OrderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(OrderDetailsActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
