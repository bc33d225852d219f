/*
 * Persists the order of main navigation items as Realm rows keyed by itemId, read back with getAll
 * and rewritten as a whole with saveAll.
 */
package co.dalnetro.iptv.models.realm;

import co.dalnetro.iptv.app.AppManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class MainNavItemOrder extends RealmObject {

    @PrimaryKey
    private int itemId;
    private int order;

    public MainNavItemOrder() {
    }

    public MainNavItemOrder(int itemId, int order) {
        this.itemId = itemId;
        this.order = order;
    }

    public int getItemId() {
        return itemId;
    }

    public int getOrder() {
        return order;
    }

    public static List<MainNavItemOrder> getAll() {
        return AppManager.getInstance().getRealm().where(MainNavItemOrder.class).findAll();
    }


    public static void saveAll(List<MainNavItemOrder> items) {
        // This transaction runs asynchronously, so the method returns before the rows are
        // replaced, and a getAll right after may still see the old order.
        AppManager.getInstance().getRealm().executeTransactionAsync(realm -> replaceAllIn(items, realm));
    }

    /**
     * Deleting first means an item left out of the list loses its stored order.
     */
    private static void replaceAllIn(List items, Realm realm) {
        realm.where(MainNavItemOrder.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(items);
    }
}
