/*
 * Sets the presenter and analytics helper fields of a ProductsFilterActivity from the two
 * providers given to the constructor or to create. injectMembers first fills the base activity's
 * analytics field through the base injector, then the activity's own presenter and analytics
 * fields. Each assignment makes its own get() call, so each field receives whatever the provider
 * returns on that call. The static inject methods each write one field and can be called on their
 * own.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.products.filters.mvp.ProductsFilterMvp;

public final class ProductsFilterActivity_MembersInjector implements MembersInjector<ProductsFilterActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<ProductsFilterMvp.ProductsFilterPresenter> presenterProvider;

  public ProductsFilterActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ProductsFilterMvp.ProductsFilterPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductsFilterActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ProductsFilterMvp.ProductsFilterPresenter> presenterProvider) {
    return new ProductsFilterActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductsFilterActivity instance) {
    // Base class fields are filled first, so the activity's own assignments run after them.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(ProductsFilterActivity instance,
      ProductsFilterMvp.ProductsFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(ProductsFilterActivity instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
