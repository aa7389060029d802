/*
 * Supplies BrandRepository instances for dependency injection, resolving the network and memory
 * stores from their providers. The instance method and the static helpers all end in the same
 * constructor call.
 */
package pl.cysator.answer.dashboard.brands.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandRepository_Factory implements Factory<BrandRepository> {
  private final Provider<NetworkBrandStore> networkBrandStoreProvider;

  private final Provider<MemoryBrandStore> memoryBrandStoreProvider;

  public BrandRepository_Factory(
      Provider<NetworkBrandStore> networkBrandStoreProvider,
      Provider<MemoryBrandStore> memoryBrandStoreProvider) {
    this.networkBrandStoreProvider = networkBrandStoreProvider;
    this.memoryBrandStoreProvider = memoryBrandStoreProvider;
  }

  @Override
  public BrandRepository get() {
    // Resolves both providers on every call, so each get() builds a new repository. Whether the
    // stores are shared depends on what the providers return.
    return provideInstance(networkBrandStoreProvider, memoryBrandStoreProvider);
  }

  public static BrandRepository provideInstance(
      Provider<NetworkBrandStore> networkBrandStoreProvider,
      Provider<MemoryBrandStore> memoryBrandStoreProvider) {
    return new BrandRepository(networkBrandStoreProvider.get(), memoryBrandStoreProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; nothing is built until get() is called.
   */
  public static BrandRepository_Factory create(
      Provider<NetworkBrandStore> networkBrandStoreProvider,
      Provider<MemoryBrandStore> memoryBrandStoreProvider) {
    return new BrandRepository_Factory(networkBrandStoreProvider, memoryBrandStoreProvider);
  }

  /**
   * Builds a repository directly from stores that are already resolved, without going through
   * providers.
   */
  public static BrandRepository newBrandRepository(
      NetworkBrandStore networkBrandStore, MemoryBrandStore memoryBrandStore) {
    return new BrandRepository(networkBrandStore, memoryBrandStore);
  }
}
