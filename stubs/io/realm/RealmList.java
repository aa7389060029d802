// Stand-in for the Realm SDK (native code, cannot run on the JVM): a to-many link of a model class.
package io.realm;

import java.util.ArrayList;

/**
 * A plain list. When its owner is copied into the store, the store keeps its own list with the
 * stored copies of the elements.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
