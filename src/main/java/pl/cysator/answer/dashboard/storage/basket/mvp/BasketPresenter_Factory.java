/*
 * Builds BasketPresenter instances for dependency injection by holding one javax.inject Provider
 * per constructor argument and resolving all seven only when a presenter is requested. get()
 * passes the stored providers to provideInstance, which calls get() on each and hands the results,
 * in constructor order, to a new BasketPresenter, so every call yields a new presenter object.
 * create() wraps a set of providers into a factory, while newBasketPresenter builds a presenter
 * straight from dependencies that are already resolved.
 */
package pl.cysator.answer.dashboard.storage.basket.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

/**
 * Implements Dagger's Factory so the injector can ask for a BasketPresenter through get() without
 * knowing its constructor.
 */
public final class BasketPresenter_Factory implements Factory<BasketPresenter> {
  /**
   * The seven provider fields are never reassigned; their order matches the BasketPresenter
   * constructor parameters, which provideInstance relies on when passing values positionally.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ArticlesMessagesRepository> articlesRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created here, so a failing provider shows up on
   * the first get() rather than at construction.
   */
  public BasketPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ArticlesMessagesRepository> articlesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.resourceProvider = resourceProvider;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public BasketPresenter get() {
    // Each call re-resolves every provider, so whether repositories are shared between presenters
    // depends on what those providers return, not on this factory.
    return provideInstance(userRepositoryProvider, productRepositoryProvider, closetRepositoryProvider, basketRepositoryProvider, messagesProvider, resourceProvider, articlesRepositoryProvider);
  }

  public static BasketPresenter provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ArticlesMessagesRepository> articlesRepositoryProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // user, product, closet, basket, messages, resources, articles.
    return new BasketPresenter(userRepositoryProvider.get(), productRepositoryProvider.get(), closetRepositoryProvider.get(), basketRepositoryProvider.get(), messagesProvider.get(), resourceProvider.get(), articlesRepositoryProvider.get());
  }

  public static BasketPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ArticlesMessagesRepository> articlesRepositoryProvider) {
    // Same parameter order as the constructor; swapping two providers of the same type here would
    // not be caught by the compiler.
    return new BasketPresenter_Factory(userRepositoryProvider, productRepositoryProvider, closetRepositoryProvider, basketRepositoryProvider, messagesProvider, resourceProvider, articlesRepositoryProvider);
  }

  public static BasketPresenter newBasketPresenter(UserRepository userRepository,
      ProductRepository productRepository, ClosetRepository closetRepository,
      BasketRepository basketRepository, AnswearMessagesProvider messagesProvider,
      ResourceProvider resourceProvider, ArticlesMessagesRepository articlesRepository) {
    // Skips providers entirely, which lets callers build a presenter from values they already
    // hold, for example in tests.
    return new BasketPresenter(userRepository, productRepository, closetRepository, basketRepository, messagesProvider, resourceProvider, articlesRepository);
  }
}
