package co.dalnetro.iptv.models.realm;

import co.dalnetro.iptv.app.AppManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Stores one favourite channel per itemId, with itemId as the primary key.
 */
public class FavChannel extends RealmObject {

    @PrimaryKey
    private int itemId;
    private int order;

    public FavChannel(int itemId, int order) {
        this.itemId = itemId;
        this.order = order;
    }

    public FavChannel() {
    }

    public int getItemId() {
        return itemId;
    }

    public int getOrder() {
        return order;
    }

    public static List<FavChannel> getAll() {
        return AppManager.getInstance().getRealm().a(FavChannel.class).a();
    }

    /**
     * An empty list clears all favourites.
     */
    public static void saveAll(List<FavChannel> items) {
        AppManager.getInstance().getRealm().a(realm -> replaceAllIn(items, realm));
    }

    /**
     * Deletes every FavChannel row first and then writes the given items, so the table ends up
     * holding exactly that list.
     */
    private static void replaceAllIn(List items, Realm realm) {
        realm.where(FavChannel.class).a().a();
        realm.a(items);
    }

    /**
     * Adds the channel when no favourite row exists for itemId, otherwise removes it, so two calls
     * restore the starting state.
     */
    public static void toggle(int itemId) {
        if (FavChannel.findByItemId(itemId) == null)
            addFavorite(itemId);
        else
            removeByItemId(itemId);
    }

    private static void removeByItemId(int itemId) {
        AppManager.getInstance().getRealm().a(realm -> deleteByItemId(itemId, realm));
    }

    private static void deleteByItemId(int itemId, Realm realm) {
        realm.where(FavChannel.class)
                .a("itemId", itemId)
                .a()
                .a();
    }

    private static void addFavorite(int itemId) {
        AppManager.getInstance().getRealm().a(realm -> insertFavorite(itemId, realm));
    }

    /**
     * New favourites get Integer.MAX_VALUE as their order, so sorting by order puts them after
     * every saved position.
     */
    private static void insertFavorite(int itemId, Realm realm) {
        realm.c(new FavChannel(itemId, Integer.MAX_VALUE));
    }

    public static FavChannel findByItemId(int itemId) {
        return AppManager.getInstance()
                .getRealm()
                .a(FavChannel.class)
                .a("itemId", itemId)
                .b();
    }

}
