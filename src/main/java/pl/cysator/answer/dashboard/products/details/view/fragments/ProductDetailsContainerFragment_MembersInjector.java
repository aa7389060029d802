/*
 * Writes the presenter and the analytics helper into a ProductDetailsContainerFragment's
 * package-visible @Inject fields. The constructor and create only store the two providers.
 * injectMembers asks each provider for a value on every call and hands it to the matching static
 * method, which sets one field and can also be called on its own.
 */
package pl.cysator.answer.dashboard.products.details.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsContainerMvp;

public final class ProductDetailsContainerFragment_MembersInjector
    implements MembersInjector<ProductDetailsContainerFragment> {
  private final Provider<ProductDetailsContainerMvp.ProductDetailsContainerPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ProductDetailsContainerFragment_MembersInjector(
      Provider<ProductDetailsContainerMvp.ProductDetailsContainerPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<ProductDetailsContainerFragment> create(
      Provider<ProductDetailsContainerMvp.ProductDetailsContainerPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new ProductDetailsContainerFragment_MembersInjector(presenterProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(ProductDetailsContainerFragment instance) {
    // The presenter is set before the analytics helper. Whether repeated calls get the same
    // instances depends on each provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectPresenter(
      ProductDetailsContainerFragment instance,
      ProductDetailsContainerMvp.ProductDetailsContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      ProductDetailsContainerFragment instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
