// Stand-in for the Realm SDK (native code, cannot run on the JVM): the in-memory tables behind a configuration.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One list of stored objects per model class. Stored objects are the store's own copies (like
 * Realm's managed objects): a query hands them out, and setters called on them change the stored
 * data. The objects a caller passes in stay its own. Write transactions are serialised across
 * threads by one lock; a thread may open a transaction inside its own open transaction.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> rollback;

    static synchronized RealmStore forName(String name) {
        return STORES.computeIfAbsent(name, key -> new RealmStore());
    }

    void begin() {
        writeLock.lock();
        // Realm throws IllegalStateException when a thread begins a transaction while its own is
        // still open; this stub allows the nesting instead, and only the outermost begin, with
        // hold count 1, takes the rollback snapshot.
        if (writeLock.getHoldCount() == 1) {
            synchronized (this) {
                rollback = new HashMap<>();
                tables.forEach((type, rows) -> rollback.put(type, new ArrayList<>(rows)));
            }
        }
    }

    void commit() {
        checkInTransaction();
        if (writeLock.getHoldCount() == 1) {
            synchronized (this) {
                rollback = null;
            }
        }
        writeLock.unlock();
    }

    /**
     * Restores which objects are stored. Field values changed on stored objects during the
     * transaction are not restored.
     */
    void cancel() {
        checkInTransaction();
        if (writeLock.getHoldCount() == 1) {
            synchronized (this) {
                tables.values().forEach(rows -> rows.forEach(row -> row.store = null));
                tables.clear();
                tables.putAll(rollback);
                tables.values().forEach(rows -> rows.forEach(row -> row.store = this));
                rollback = null;
            }
        }
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The stored objects handed out here can be read and changed from any thread, whereas Realm
     * ties managed objects to the thread of their Realm and throws on access from another.
     */
    synchronized <E extends RealmObject> List<E> rows(Class<E> type) {
        List<E> copy = new ArrayList<>();
        for (RealmObject row : table(type)) {
            copy.add(type.cast(row));
        }
        return copy;
    }

    synchronized <E extends RealmObject> E copyOrUpdate(E object) {
        checkInTransaction();
        // copyToRealm also lands here, so it too rejects a class without a primary key and updates
        // a stored object with the same key; Realm's copyToRealm accepts such classes and throws
        // on a duplicate key.
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key.");
        }
        return copy(object, new IdentityHashMap<>());
    }

    /** An unmanaged copy of a stored object, with linked objects and lists copied too. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyFrom(E object) {
        // Any object is copied here, managed or not, while Realm's copyFromRealm throws
        // IllegalArgumentException for an object it does not manage.
        E unmanaged = (E) newInstance(object.getClass());
        for (Field field : fields(object.getClass())) {
            write(field, unmanaged, copyFromValue(read(field, object)));
        }
        return unmanaged;
    }

    private Object copyFromValue(Object value) {
        if (value instanceof RealmObject) {
            return copyFrom((RealmObject) value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyFromValue(element));
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    synchronized void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                break;
            }
        }
        object.store = null;
    }

    synchronized void deleteAll() {
        checkInTransaction();
        tables.values().forEach(rows -> rows.forEach(row -> row.store = null));
        tables.clear();
    }

    /**
     * Copies an unmanaged object into the store. Linked objects and list elements are stored too;
     * a class with a primary key updates its stored object with the same key in place.
     */
    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, IdentityHashMap<RealmObject, RealmObject> done) {
        if (object.store == this) {
            return object;
        }
        RealmObject copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Class<?> type = object.getClass();
        List<RealmObject> rows = table(type);
        Field key = primaryKey(type);
        RealmObject target = null;
        if (key != null) {
            Object keyValue = read(key, object);
            for (RealmObject row : rows) {
                if (Objects.equals(read(key, row), keyValue)) {
                    target = row;
                    break;
                }
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(type);
        }
        done.put(object, target);
        for (Field field : fields(type)) {
            write(field, target, copyValue(read(field, object), done));
        }
        if (created) {
            target.store = this;
            rows.add(target);
        }
        return (E) target;
    }

    private Object copyValue(Object value, IdentityHashMap<RealmObject, RealmObject> done) {
        if (value instanceof RealmObject) {
            return copy((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, done));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, key -> new ArrayList<>());
    }

    /** The persisted fields: every instance field declared below RealmObject. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, key -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = key; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model class needs a no-argument constructor: " + type, e);
        }
    }
}
