/*
 * Dagger members injector that sets OrderSummaryFragment's three @Inject fields. The constructor
 * and create only store the providers, so nothing is resolved until injectMembers runs.
 * injectMembers then reads the presenter, AnalyticsUtils and FirebaseAnalyticsUtils providers in
 * that order and assigns each value through a static helper. The helpers write the fragment's
 * package-private fields directly, so this class must sit in the fragment's package.
 */
package pl.cysator.answer.dashboard.orderSummary.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.FirebaseAnalyticsUtils;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryMvp;

public final class OrderSummaryFragment_MembersInjector
    implements MembersInjector<OrderSummaryFragment> {
  private final Provider<OrderSummaryMvp.OrderSummaryPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<FirebaseAnalyticsUtils> firebaseAnalyticsUtilsProvider;

  public OrderSummaryFragment_MembersInjector(
      Provider<OrderSummaryMvp.OrderSummaryPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<FirebaseAnalyticsUtils> firebaseAnalyticsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.firebaseAnalyticsUtilsProvider = firebaseAnalyticsUtilsProvider;
  }

  public static MembersInjector<OrderSummaryFragment> create(
      Provider<OrderSummaryMvp.OrderSummaryPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<FirebaseAnalyticsUtils> firebaseAnalyticsUtilsProvider) {
    return new OrderSummaryFragment_MembersInjector(
        presenterProvider, analyticsUtilsProvider, firebaseAnalyticsUtilsProvider);
  }

  @Override
  public void injectMembers(OrderSummaryFragment instance) {
    // Calls get() on every provider at each injection; whether the fragment gets shared or new
    // instances depends on how those providers are bound.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectFirebaseAnalyticsUtils(instance, firebaseAnalyticsUtilsProvider.get());
  }

  /**
   * The static setters let callers inject values they have already resolved, without building an
   * injector.
   */
  public static void injectPresenter(
      OrderSummaryFragment instance, OrderSummaryMvp.OrderSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      OrderSummaryFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectFirebaseAnalyticsUtils(
      OrderSummaryFragment instance, FirebaseAnalyticsUtils firebaseAnalyticsUtils) {
    instance.firebaseAnalyticsUtils = firebaseAnalyticsUtils;
  }
}
