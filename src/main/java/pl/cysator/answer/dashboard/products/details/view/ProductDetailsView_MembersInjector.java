/*
 * Fills ProductDetailsView's @Inject fields from four Dagger providers. injectMembers reads one
 * value from each provider per call and writes it through a static per-field setter.
 * ProductDetailsView triggers this through its component on every window attach, so each attach
 * takes fresh provider values. Whether those are new objects depends on each provider's scope.
 */
package pl.cysator.answer.dashboard.products.details.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsMvp;

public final class ProductDetailsView_MembersInjector implements MembersInjector<ProductDetailsView> {
  private final Provider<ProductDetailsMvp.ProductDetailsPresenter> detailsPresenterProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<LocalImageLoader> localImageLoaderProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  /**
   * The providers are stored as given and read only inside injectMembers.
   */
  public ProductDetailsView_MembersInjector(
      Provider<ProductDetailsMvp.ProductDetailsPresenter> detailsPresenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LocalImageLoader> localImageLoaderProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.detailsPresenterProvider = detailsPresenterProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.localImageLoaderProvider = localImageLoaderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Factory with the same effect as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ProductDetailsView> create(
      Provider<ProductDetailsMvp.ProductDetailsPresenter> detailsPresenterProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LocalImageLoader> localImageLoaderProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new ProductDetailsView_MembersInjector(detailsPresenterProvider, analyticsUtilsProvider, localImageLoaderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProductDetailsView instance) {
    // The presenter is assigned first, but all four assignments finish before ProductDetailsView's
    // attach logic uses any of them.
    injectDetailsPresenter(instance, detailsPresenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectLocalImageLoader(instance, localImageLoaderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Each static setter writes the field directly, which is why the target fields must be at least
   * package-visible.
   */
  public static void injectDetailsPresenter(ProductDetailsView instance,
      ProductDetailsMvp.ProductDetailsPresenter detailsPresenter) {
    instance.detailsPresenter = detailsPresenter;
  }

  public static void injectAnalyticsUtils(ProductDetailsView instance,
      AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectLocalImageLoader(ProductDetailsView instance,
      LocalImageLoader localImageLoader) {
    instance.localImageLoader = localImageLoader;
  }

  public static void injectPreferences(ProductDetailsView instance,
      AnswearPreferences preferences) {
    instance.preferences = preferences;
  }
}
