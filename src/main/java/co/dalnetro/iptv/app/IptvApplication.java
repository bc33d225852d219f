package co.dalnetro.iptv.app;

import android.app.Application;

import co.dalnetro.iptv.migration.MyMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets the app up: the app manager, the crash handler, the database with its migration.
 */
public class IptvApplication extends Application {
    static final long SCHEMA_VERSION = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.init(this);
        AppExceptionsHandler.attach(this);
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION).migration(new MyMigration()).build());
    }
}
