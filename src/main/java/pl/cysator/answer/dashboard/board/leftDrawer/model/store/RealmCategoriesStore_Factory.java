/*
 * Dagger factory for RealmCategoriesStore. create hands out one shared instance, and get,
 * provideInstance and newRealmCategoriesStore each build a new store with the no-argument
 * constructor.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.store;

import dagger.internal.Factory;

public final class RealmCategoriesStore_Factory implements Factory<RealmCategoriesStore> {
  /**
   * Shared because the factory holds no dependencies.
   */
  private static final RealmCategoriesStore_Factory INSTANCE = new RealmCategoriesStore_Factory();

  @Override
  public RealmCategoriesStore get() {
    return provideInstance();
  }

  public static RealmCategoriesStore provideInstance() {
    return new RealmCategoriesStore();
  }

  public static RealmCategoriesStore_Factory create() {
    return INSTANCE;
  }

  public static RealmCategoriesStore newRealmCategoriesStore() {
    return new RealmCategoriesStore();
  }
}
