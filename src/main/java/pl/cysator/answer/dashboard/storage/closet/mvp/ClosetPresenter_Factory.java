/*
 * Builds ClosetPresenter instances for Dagger. One Provider is held for each constructor argument,
 * and each get() pulls a value from every provider and passes them to the constructor. The static
 * create method wraps a set of providers into a factory, while newClosetPresenter constructs a
 * presenter straight from ready instances. Because the presenter's constructor starts a closet
 * load, each instance built here triggers one load.
 */
package pl.cysator.answer.dashboard.storage.closet.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

/**
 * Each field supplies one constructor argument of ClosetPresenter.
 */
public final class ClosetPresenter_Factory implements Factory<ClosetPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  public ClosetPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ClosetPresenter get() {
    // Builds a new presenter on each call; no instance is cached in this class.
    return provideInstance(userRepositoryProvider, closetRepositoryProvider, productRepositoryProvider, basketRepositoryProvider, resourceProvider, messagesProvider);
  }

  public static ClosetPresenter provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Each Provider.get() is called once, at construction time. The argument order must match the
    // ClosetPresenter constructor: user, closet, product, basket, resources, then messages.
    return new ClosetPresenter(userRepositoryProvider.get(), closetRepositoryProvider.get(), productRepositoryProvider.get(), basketRepositoryProvider.get(), resourceProvider.get(), messagesProvider.get());
  }

  public static ClosetPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new ClosetPresenter_Factory(userRepositoryProvider, closetRepositoryProvider, productRepositoryProvider, basketRepositoryProvider, resourceProvider, messagesProvider);
  }

  public static ClosetPresenter newClosetPresenter(
      UserRepository userRepository,
      ClosetRepository closetRepository,
      ProductRepository productRepository,
      BasketRepository basketRepository,
      ResourceProvider resourceProvider,
      AnswearMessagesProvider messagesProvider) {
    // Bypasses the providers and uses the given instances as they are.
    return new ClosetPresenter(userRepository, closetRepository, productRepository, basketRepository, resourceProvider, messagesProvider);
  }
}
