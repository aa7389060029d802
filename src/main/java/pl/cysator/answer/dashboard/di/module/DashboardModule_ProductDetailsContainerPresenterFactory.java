/*
 * Produces the ProductDetailsContainerMvp.ProductDetailsContainerPresenter binding from four
 * dependencies: a ProductRepository, a BasketRepository, a UserRepository and an
 * AnswearMessagesProvider. The instance path runs get, then provideInstance, then
 * proxyProductDetailsContainerPresenter. It resolves each provider and passes the values to
 * DashboardModule.productDetailsContainerPresenter, and returns that method's non-null result. The
 * static create and provideInstance methods let the same work happen for callers that hold only
 * the module and providers. All five fields are final and set once in the constructor.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsContainerMvp;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;

public final class DashboardModule_ProductDetailsContainerPresenterFactory implements Factory<ProductDetailsContainerMvp.ProductDetailsContainerPresenter> {
  private final DashboardModule module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  /**
   * Stores the module and providers as given and checks none of them for null here. A null one
   * fails only later, when get dereferences it.
   */
  public DashboardModule_ProductDetailsContainerPresenterFactory(DashboardModule module,
      Provider<ProductRepository> repositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ProductDetailsContainerMvp.ProductDetailsContainerPresenter get() {
    return provideInstance(module, repositoryProvider, basketRepositoryProvider, userRepositoryProvider, messagesProvider);
  }

  public static ProductDetailsContainerMvp.ProductDetailsContainerPresenter provideInstance(
      DashboardModule module, Provider<ProductRepository> repositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Java evaluates arguments left to right, so the repository, basket, user and messages
    // providers are resolved in that order, each once per call. If one of them throws, the later
    // ones are never asked.
    return proxyProductDetailsContainerPresenter(module, repositoryProvider.get(), basketRepositoryProvider.get(), userRepositoryProvider.get(), messagesProvider.get());
  }

  public static DashboardModule_ProductDetailsContainerPresenterFactory create(
      DashboardModule module, Provider<ProductRepository> repositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    return new DashboardModule_ProductDetailsContainerPresenterFactory(module, repositoryProvider, basketRepositoryProvider, userRepositoryProvider, messagesProvider);
  }

  public static ProductDetailsContainerMvp.ProductDetailsContainerPresenter proxyProductDetailsContainerPresenter(
      DashboardModule instance, ProductRepository repository, BasketRepository basketRepository,
      UserRepository userRepository, AnswearMessagesProvider messages) {
    // A null result from the module method throws NullPointerException carrying this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.productDetailsContainerPresenter(repository, basketRepository, userRepository, messages), "Cannot return null from a non-@Nullable @Provides method");
  }
}
