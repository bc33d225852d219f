// Stand-in for the Realm database library: a query over the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /**
     * Realm checks the field name here; this stub fails on an unknown one only when findAll meets
     * a stored object.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(store);
        for (E object : store.all(clazz))
            if (matches(object))
                results.add(object);
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(E object) {
        for (int i = 0; i < fieldNames.size(); i++)
            if (!Objects.equals(RealmStore.fieldValue(object, fieldNames.get(i)), values.get(i)))
                return false;
        return true;
    }
}
