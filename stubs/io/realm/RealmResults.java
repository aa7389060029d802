// Stand-in for the Realm SDK (native code, cannot run on the JVM): the live result of a query.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each read runs the query again, so the list follows later writes. An iterator walks over the
 * rows as they were when it was made.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.run().get(index);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(query.run()).iterator();
    }

    /** Deletes every matching object. Must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        query.getStore().checkInTransaction();
        List<E> rows = query.run();
        for (E row : rows) {
            row.deleteFromRealm();
        }
        return !rows.isEmpty();
    }
}
