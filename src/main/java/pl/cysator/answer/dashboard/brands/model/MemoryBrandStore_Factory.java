/*
 * Creates MemoryBrandStore objects for injection. The store has no dependencies, so one shared
 * factory instance serves every caller.
 */
package pl.cysator.answer.dashboard.brands.model;

import dagger.internal.Factory;

public final class MemoryBrandStore_Factory implements Factory<MemoryBrandStore> {
  private static final MemoryBrandStore_Factory INSTANCE = new MemoryBrandStore_Factory();

  @Override
  public MemoryBrandStore get() {
    // Each call builds a fresh store; this factory keeps no instance of its own.
    return provideInstance();
  }

  public static MemoryBrandStore provideInstance() {
    return new MemoryBrandStore();
  }

  public static MemoryBrandStore_Factory create() {
    return INSTANCE;
  }

  public static MemoryBrandStore newMemoryBrandStore() {
    return new MemoryBrandStore();
  }
}
