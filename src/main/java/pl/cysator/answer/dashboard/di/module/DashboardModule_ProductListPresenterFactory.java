/*
 * Produces the ProductsListMvp.ProductsListPresenter binding from five dependencies:
 * ProductRepository, ResourceProvider, ClosetRepository, UserRepository and
 * AnswearMessagesProvider. get hands the stored module and providers to the static
 * provideInstance, which resolves every provider and calls proxyProductListPresenter. That method
 * calls DashboardModule.productListPresenter and rejects a null result. No presenter is held
 * between calls, so every get repeats the lookups and the module call.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.list.mvp.ProductsListMvp;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

/**
 * Factory extends Provider, so this object can be given anywhere a Provider of the list presenter
 * is expected.
 */
public final class DashboardModule_ProductListPresenterFactory implements Factory<ProductsListMvp.ProductsListPresenter> {
  private final DashboardModule module;

  private final Provider<ProductRepository> repositoryProvider;

  /**
   * Although named resourceProvider, this field is itself a Provider, and resourceProvider.get()
   * yields the ResourceProvider instance that is passed on to the module.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  public DashboardModule_ProductListPresenterFactory(DashboardModule module,
      Provider<ProductRepository> repositoryProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ProductsListMvp.ProductsListPresenter get() {
    return provideInstance(module, repositoryProvider, resourceProvider, closetRepositoryProvider, userRepositoryProvider, messagesProvider);
  }

  public static ProductsListMvp.ProductsListPresenter provideInstance(DashboardModule module,
      Provider<ProductRepository> repositoryProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // The five get calls run left to right, once each per invocation. If one throws, the rest are
    // not resolved and no presenter is built.
    return proxyProductListPresenter(module, repositoryProvider.get(), resourceProvider.get(), closetRepositoryProvider.get(), userRepositoryProvider.get(), messagesProvider.get());
  }

  public static DashboardModule_ProductListPresenterFactory create(DashboardModule module,
      Provider<ProductRepository> repositoryProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Each call builds a new factory that shares the given module and providers but holds no other
    // state.
    return new DashboardModule_ProductListPresenterFactory(module, repositoryProvider, resourceProvider, closetRepositoryProvider, userRepositoryProvider, messagesProvider);
  }

  public static ProductsListMvp.ProductsListPresenter proxyProductListPresenter(
      DashboardModule instance, ProductRepository repository, ResourceProvider resource,
      ClosetRepository closetRepository, UserRepository userRepository,
      AnswearMessagesProvider messages) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.productListPresenter(repository, resource, closetRepository, userRepository, messages), "Cannot return null from a non-@Nullable @Provides method");
  }
}
