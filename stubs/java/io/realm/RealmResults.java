// Stand-in for the Realm database library: the objects a query found, as copies, able to delete them from the store.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
    private final RealmStore store;

    RealmResults(RealmStore store) {
        this.store = store;
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty())
            return false;
        for (E object : this)
            store.remove(object);
        clear();
        return true;
    }
}
