/*
 * Dagger factory for the presenter. It stores one Provider per constructor dependency and resolves
 * them only when get() is called, so each get() builds a new presenter from whatever the providers
 * return at that moment. create wraps the providers in a new factory, while
 * newProductDetailsPresenter skips the providers and builds a presenter straight from ready
 * values.
 */
package pl.cysator.answer.dashboard.products.details.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  /**
   * The providers are held unresolved; none of them is queried until get() or provideInstance
   * runs.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  public ProductDetailsPresenter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // Delegates to the static path so that instance and static construction share one argument
    // order.
    return provideInstance(productRepositoryProvider, resourceProvider, closetRepositoryProvider, userRepositoryProvider, messagesProvider);
  }

  public static ProductDetailsPresenter provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Each provider is queried once per call, in constructor parameter order.
    return new ProductDetailsPresenter(productRepositoryProvider.get(), resourceProvider.get(), closetRepositoryProvider.get(), userRepositoryProvider.get(), messagesProvider.get());
  }

  public static ProductDetailsPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Only wraps the providers; no dependency is resolved here.
    return new ProductDetailsPresenter_Factory(productRepositoryProvider, resourceProvider, closetRepositoryProvider, userRepositoryProvider, messagesProvider);
  }

  public static ProductDetailsPresenter newProductDetailsPresenter(
      ProductRepository productRepository, ResourceProvider resourceProvider,
      ClosetRepository closetRepository, UserRepository userRepository,
      AnswearMessagesProvider messagesProvider) {
    // Builds a presenter directly from already resolved values, without using any provider.
    return new ProductDetailsPresenter(productRepository, resourceProvider, closetRepository, userRepository, messagesProvider);
  }
}
