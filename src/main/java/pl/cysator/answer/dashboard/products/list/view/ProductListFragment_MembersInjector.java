/*
 * Fills the presenter, analytics helper and image loader fields of a ProductListFragment from
 * three Providers. create or the constructor stores the providers. injectMembers asks each
 * provider for an instance, in the order presenter, analytics, loader, and assigns it through the
 * matching static inject method. Those static methods can also be called on their own to set one
 * field to a given value.
 */
package pl.cysator.answer.dashboard.products.list.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.dashboard.products.list.mvp.ProductsListMvp;

public final class ProductListFragment_MembersInjector
    implements MembersInjector<ProductListFragment> {
  private final Provider<ProductsListMvp.ProductsListPresenter> presenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<LocalImageLoader> localImageLoaderProvider;

  public ProductListFragment_MembersInjector(
      Provider<ProductsListMvp.ProductsListPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LocalImageLoader> localImageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.localImageLoaderProvider = localImageLoaderProvider;
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<ProductsListMvp.ProductsListPresenter> presenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LocalImageLoader> localImageLoaderProvider) {
    return new ProductListFragment_MembersInjector(
        presenterProvider, analyticsUtilsProvider, localImageLoaderProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    // Each Provider.get may hand back a new or a shared instance depending on its scope; the
    // target fields must be non-private for these direct assignments to compile.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectLocalImageLoader(instance, localImageLoaderProvider.get());
  }

  public static void injectPresenter(
      ProductListFragment instance, ProductsListMvp.ProductsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      ProductListFragment instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectLocalImageLoader(
      ProductListFragment instance, LocalImageLoader localImageLoader) {
    instance.localImageLoader = localImageLoader;
  }
}
