// Stand-in for the Realm database library: the stored schema, a table of fields per class name.
package io.realm;

import java.util.LinkedHashMap;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema create(String className) {
        store.data.schema.put(className, new LinkedHashMap<>());
        store.table(className);
        return new RealmObjectSchema(store.data.schema.get(className));
    }
}
