/*
 * Supplies RealmClosetStore instances to Dagger. A single shared factory is returned by create,
 * while get and the static helpers each construct a new store. As a result, no store instance is
 * cached here.
 */
package pl.cysator.answer.dashboard.storage.closet.model.store;

import dagger.internal.Factory;

public final class RealmClosetStore_Factory implements Factory<RealmClosetStore> {
  private static final RealmClosetStore_Factory INSTANCE = new RealmClosetStore_Factory();

  @Override
  public RealmClosetStore get() {
    return provideInstance();
  }

  public static RealmClosetStore provideInstance() {
    return new RealmClosetStore();
  }

  public static RealmClosetStore_Factory create() {
    return INSTANCE;
  }

  public static RealmClosetStore newRealmClosetStore() {
    return new RealmClosetStore();
  }
}
