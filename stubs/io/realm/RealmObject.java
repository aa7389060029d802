// Stand-in for the Realm SDK (native code, cannot run on the JVM): base class of the stored model classes.
package io.realm;

/**
 * A model object is managed once the store holds it: queries hand out managed objects, and
 * setters called on them change the stored data. Objects made with new stay plain until copied in.
 */
public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged or after it was deleted. */
    transient RealmStore store;

    /** Removes this managed object from the store. Must run inside a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
