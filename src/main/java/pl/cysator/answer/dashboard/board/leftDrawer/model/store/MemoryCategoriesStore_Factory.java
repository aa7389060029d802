/*
 * Dagger factory for MemoryCategoriesStore. Each get or static creator builds a new store with the
 * no-argument constructor.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import dagger.internal.Factory;

public final class MemoryCategoriesStore_Factory implements Factory<MemoryCategoriesStore> {
  /**
   * The factory keeps no state, so create returns this one shared instance.
   */
  private static final MemoryCategoriesStore_Factory INSTANCE = new MemoryCategoriesStore_Factory();

  @Override
  public MemoryCategoriesStore get() {
    return provideInstance();
  }

  public static MemoryCategoriesStore provideInstance() {
    return new MemoryCategoriesStore();
  }

  public static MemoryCategoriesStore_Factory create() {
    return INSTANCE;
  }

  public static MemoryCategoriesStore newMemoryCategoriesStore() {
    return new MemoryCategoriesStore();
  }
}
