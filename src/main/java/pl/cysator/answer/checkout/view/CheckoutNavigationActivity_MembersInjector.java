/*
 * Dagger members injector for CheckoutNavigationActivity. The class declares no injected fields of
 * its own, so injectMembers only fills the base activity's analytics field from the single
 * provider. create is a static factory with the same effect as the constructor.
 */
package pl.cysator.answer.checkout.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.view.MvpView;

public final class CheckoutNavigationActivity_MembersInjector<V extends MvpView>
    implements MembersInjector<CheckoutNavigationActivity<V>> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public CheckoutNavigationActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static <V extends MvpView> MembersInjector<CheckoutNavigationActivity<V>> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new CheckoutNavigationActivity_MembersInjector<V>(analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(CheckoutNavigationActivity<V> instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }
}
