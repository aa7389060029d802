/*
 * Dagger factory for RealmBasketStore: create returns one shared stateless factory, while get,
 * provideInstance and newRealmBasketStore each build a new store, so any scoping has to come from
 * the component.
 */
package pl.cysator.answer.dashboard.storage.basket.model.store;

import dagger.internal.Factory;

public final class RealmBasketStore_Factory implements Factory<RealmBasketStore> {
    private static final RealmBasketStore_Factory INSTANCE = new RealmBasketStore_Factory();

    @Override
    public RealmBasketStore get() {  return provideInstance(); }

    public static RealmBasketStore provideInstance() {
        return new RealmBasketStore();
    }

    public static RealmBasketStore_Factory create() {
        return INSTANCE;
    }

    public static RealmBasketStore newRealmBasketStore() {
        return new RealmBasketStore();
    }
}
