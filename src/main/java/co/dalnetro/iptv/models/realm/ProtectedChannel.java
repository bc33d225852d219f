/*
 * Keeps the set of protected channel ids as Realm rows keyed by itemId. Only membership matters:
 * isProtected checks it and toggle flips it, and each write runs in its own synchronous
 * transaction.
 */
package co.dalnetro.iptv.models.realm;

import co.dalnetro.iptv.app.AppManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ProtectedChannel extends RealmObject {


    @PrimaryKey
    private int itemId;
    /**
     * Set only through the constructor, always 0 when added by toggle, and it has no getter.
     */
    private int order;

    public ProtectedChannel(int itemId, int order) {
        this.itemId = itemId;
        this.order = order;
    }

    public ProtectedChannel() {
    }

    public int getItemId() {
        return itemId;
    }

    public static List<ProtectedChannel> getAll() {
        return AppManager.getInstance().getRealm().where(ProtectedChannel.class).findAll();
    }

    /**
     * Reads membership first, then adds or removes in a separate transaction, so two calls with
     * the same id restore the starting state.
     */
    public static void toggle(int itemId) {
        if (ProtectedChannel.findByItemId(itemId) == null)
            addProtected(itemId);
        else
            removeByItemId(itemId);
    }

    private static void removeByItemId(int itemId) {
        AppManager.getInstance().getRealm().executeTransaction(realm -> deleteByItemId(itemId, realm));
    }

    private static void deleteByItemId(int itemId, Realm realm) {
        realm.where(ProtectedChannel.class)
                .equalTo("itemId", itemId)
                .findAll()
                .deleteAllFromRealm();
    }

    private static void addProtected(int itemId) {
        AppManager.getInstance().getRealm().executeTransaction(realm -> insertProtected(itemId, realm));
    }

    private static void insertProtected(int itemId, Realm realm) {
        // insertOrUpdate on the itemId primary key overwrites an existing row instead of failing
        // on a duplicate.
        realm.insertOrUpdate(new ProtectedChannel(itemId, 0));
    }

    public static ProtectedChannel findByItemId(int itemId) {
        return AppManager.getInstance()
                .getRealm()
                .where(ProtectedChannel.class)
                .equalTo("itemId", itemId)
                .findFirst();
    }

    /**
     * True exactly when a row with this itemId exists.
     */
    public static boolean isProtected(int itemId) {
        return ProtectedChannel.findByItemId(itemId) != null;
    }

}
