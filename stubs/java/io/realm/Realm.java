// Stand-in for the Realm database library: the default store of the app (see RealmStore), queries,
// transactions that are saved to the file on commit and undone on an exception, and writes by primary key.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static RealmStore defaultStore;
    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
        defaultStore = null;
    }

    public static synchronized Realm getDefaultInstance() {
        // Realm.init sets a default configuration itself, and getDefaultInstance throws
        // IllegalStateException without init; this stub needs both calls and throws
        // NullPointerException otherwise.
        if (defaultStore == null)
            defaultStore = new RealmStore(new File(context.getFilesDir(), defaultConfiguration.fileName), defaultConfiguration);
        return new Realm(defaultStore);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            LinkedHashMap<String, LinkedHashMap<String, JsonElement>> before = store.copyTables();
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                store.data.tables = before;
                throw e;
            }
            store.save();
        }
    }

    /**
     * Runs the transaction on a background thread, one after another.
     */
    public void executeTransactionAsync(Transaction transaction) {
        ASYNC.execute(() -> new Realm(store).executeTransaction(transaction));
    }

    /**
     * Unlike Realm, no write transaction is required here, and the given objects come back rather
     * than managed copies.
     */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            store.put(object);
            stored.add(object);
        }
        return stored;
    }

    public void insertOrUpdate(RealmObject object) {
        store.put(object);
    }
}
