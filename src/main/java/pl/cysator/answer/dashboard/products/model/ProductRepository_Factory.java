/*
 * Builds ProductRepository instances for Dagger by holding one Provider per constructor dependency
 * and resolving them only when a repository is requested. get() delegates to the static
 * provideInstance, which calls each provider's get() in constructor order and passes the results
 * to the ProductRepository constructor. create() only wraps the providers into a factory, and
 * newProductRepository builds a repository from dependencies the caller already holds. Providers
 * are resolved again on each get(), so whether dependencies are shared depends on how those
 * providers are scoped.
 */
package pl.cysator.answer.dashboard.products.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  /**
   * The providers are kept unresolved so that no dependency is fetched until a repository is
   * actually requested.
   */
  private final Provider<MemoryProductsStore> memoryProductsStoreProvider;

  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProductRepository_Factory(
      Provider<MemoryProductsStore> memoryProductsStoreProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.memoryProductsStoreProvider = memoryProductsStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call builds a new ProductRepository; this factory caches no instance.
   */
  @Override
  public ProductRepository get() {
    return provideInstance(
        memoryProductsStoreProvider,
        apiServiceProvider,
        closetRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Calls get() once on each of the four providers per invocation, in the order store, API
   * service, closet repository, user repository, matching the constructor's parameter order.
   */
  public static ProductRepository provideInstance(
      Provider<MemoryProductsStore> memoryProductsStoreProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProductRepository(
        memoryProductsStoreProvider.get(),
        apiServiceProvider.get(),
        closetRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Only wires the factory; no provider is called here, so nothing is resolved until get().
   */
  public static ProductRepository_Factory create(
      Provider<MemoryProductsStore> memoryProductsStoreProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProductRepository_Factory(
        memoryProductsStoreProvider,
        apiServiceProvider,
        closetRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all four dependencies.
   */
  public static ProductRepository newProductRepository(
      MemoryProductsStore memoryProductsStore,
      AnswearApiService apiService,
      ClosetRepository closetRepository,
      UserRepository userRepository) {
    return new ProductRepository(
        memoryProductsStore, apiService, closetRepository, userRepository);
  }
}
