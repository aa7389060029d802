// Stand-in for the Realm SDK (native code, cannot run on the JVM): a small in-memory object store.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance opens the store of the default configuration. The data lives in memory for the
 * life of the process and outlasts close().
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration.getStore());
    }

    /** Blocks while another thread has a write transaction open. */
    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    /** Commits when the transaction returns; cancels and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    /**
     * Stores a copy of the object, replacing the stored object with the same primary key, and
     * returns the stored copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copyOrUpdate(object);
    }

    /** Stores a copy of a new object. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store.copyOrUpdate(object);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return store.copyFrom(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(store.copyFrom(object));
        }
        return copies;
    }

    public void insertOrUpdate(RealmObject object) {
        store.copyOrUpdate(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Deletes every stored object. Must run inside a write transaction. */
    public void deleteAll() {
        store.deleteAll();
    }

    /** The data stays in the store. */
    @Override
    public void close() {
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
