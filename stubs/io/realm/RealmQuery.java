// Stand-in for the Realm SDK (native code, cannot run on the JVM): a query over one stored class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Conditions match field values by name, read by reflection. Results keep the store's order of
 * insertion unless sorted.
 */
public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> type;
    private final List<Field> conditionFields = new ArrayList<>();
    private final List<Object> conditionValues = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(RealmStore store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    /**
     * Field names are looked up only among the queried class and its superclasses, so a dotted
     * path into a linked object throws IllegalArgumentException here; Realm accepts such a path.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    /** Nulls come last in descending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(type, fieldName);
        Comparator<E> ascending = Comparator.comparing(
                row -> (Comparable) RealmStore.read(field, row), Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    /** The results follow later changes of the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        List<E> result = new ArrayList<>();
        for (E row : store.rows(type)) {
            if (matches(row)) {
                result.add(row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    RealmStore getStore() {
        return store;
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        conditionFields.add(RealmStore.field(type, fieldName));
        conditionValues.add(value);
        return this;
    }

    private boolean matches(E row) {
        for (int i = 0; i < conditionFields.size(); i++) {
            Object actual = RealmStore.read(conditionFields.get(i), row);
            Object expected = conditionValues.get(i);
            boolean equal = actual instanceof Number && expected instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) expected).doubleValue()
                    : Objects.equals(actual, expected);
            if (!equal) {
                return false;
            }
        }
        return true;
    }
}
