/*
 * Dagger Factory that supplies RealmDataStore: the constructor takes no arguments, so create
 * returns one shared stateless INSTANCE, while get, provideInstance and newRealmDataStore each
 * build a fresh RealmDataStore on every call.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm;

import dagger.internal.Factory;

public final class RealmDataStore_Factory implements Factory<RealmDataStore> {
  private static final RealmDataStore_Factory INSTANCE = new RealmDataStore_Factory();

  @Override
  public RealmDataStore get() {
    return provideInstance();
  }

  public static RealmDataStore provideInstance() {
    return new RealmDataStore();
  }

  public static RealmDataStore_Factory create() {
    return INSTANCE;
  }

  public static RealmDataStore newRealmDataStore() {
    return new RealmDataStore();
  }
}
