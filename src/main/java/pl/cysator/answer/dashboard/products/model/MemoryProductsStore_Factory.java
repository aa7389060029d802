/*
 * Dagger factory for MemoryProductsStore: create hands out one shared factory, while get,
 * provideInstance and newMemoryProductsStore each build a fresh store on every call.
 */
package pl.cysator.answer.dashboard.products.model;

import dagger.internal.Factory;

public final class MemoryProductsStore_Factory implements Factory<MemoryProductsStore> {
  private static final MemoryProductsStore_Factory INSTANCE = new MemoryProductsStore_Factory();

  @Override
  public MemoryProductsStore get() {
    return provideInstance();
  }

  public static MemoryProductsStore provideInstance() {
    return new MemoryProductsStore();
  }

  public static MemoryProductsStore_Factory create() {
    return INSTANCE;
  }

  public static MemoryProductsStore newMemoryProductsStore() {
    return new MemoryProductsStore();
  }
}
