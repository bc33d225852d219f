/*
 * Stores favorite channel ids as Realm rows keyed by itemId, each with an order value. Reads go
 * through getAll or findByItemId. Writes either replace the whole set in saveAll or flip one id in
 * toggle, each inside a synchronous transaction on the Realm that AppManager supplies.
 */
package co.dalnetro.iptv.models.realm;

import co.dalnetro.iptv.app.AppManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class FavChannel extends RealmObject {

    @PrimaryKey
    private int itemId;
    /**
     * Position value for sorting; saveAll keeps whatever the caller set, while a toggle insert
     * uses Integer.MAX_VALUE.
     */
    private int order;

    public FavChannel(int itemId, int order) {
        this.itemId = itemId;
        this.order = order;
    }

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public FavChannel() {
    }

    public int getItemId() {
        return itemId;
    }

    public int getOrder() {
        return order;
    }

    public static List<FavChannel> getAll() {
        return AppManager.getInstance().getRealm().where(FavChannel.class).findAll();
    }

    /**
     * Deletes every stored favorite, then writes the given list in one transaction, so ids not in
     * the list are dropped and an empty list clears all favorites.
     */
    public static void saveAll(List<FavChannel> items) {
        AppManager.getInstance().getRealm().executeTransaction(realm -> replaceAllIn(items, realm));
    }

    private static void replaceAllIn(List items, Realm realm) {
        realm.where(FavChannel.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(items);
    }

    /**
     * Looks the id up outside any transaction, then runs a separate add or remove transaction; two
     * calls with the same id leave the set as it started.
     */
    public static void toggle(int itemId) {
        if (FavChannel.findByItemId(itemId) == null)
            addFavorite(itemId);
        else
            removeByItemId(itemId);
    }

    private static void removeByItemId(int itemId) {
        AppManager.getInstance().getRealm().executeTransaction(realm -> deleteByItemId(itemId, realm));
    }

    private static void deleteByItemId(int itemId, Realm realm) {
        realm.where(FavChannel.class)
                .equalTo("itemId", itemId)
                .findAll()
                .deleteAllFromRealm();
    }

    private static void addFavorite(int itemId) {
        AppManager.getInstance().getRealm().executeTransaction(realm -> insertFavorite(itemId, realm));
    }

    private static void insertFavorite(int itemId, Realm realm) {
        // Integer.MAX_VALUE is the largest int, so an ascending sort on order puts a newly added
        // favorite at or after every other entry.
        realm.insertOrUpdate(new FavChannel(itemId, Integer.MAX_VALUE));
    }

    /**
     * Returns the matching managed object, or null when the id is not stored; itemId is the
     * primary key, so at most one row matches.
     */
    public static FavChannel findByItemId(int itemId) {
        return AppManager.getInstance()
                .getRealm()
                .where(FavChannel.class)
                .equalTo("itemId", itemId)
                .findFirst();
    }

}
