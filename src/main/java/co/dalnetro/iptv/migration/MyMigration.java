/*
 * Realm migration that builds the schema step by step: version 0 gains a FavChannel table and
 * version 1 gains a ProtectedChannel table, each with int fields itemId and itemOrder.
 */
package co.dalnetro.iptv.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        // Migrate from previous version
        if (oldVersion == 0) {
            schema.create("FavChannel")
                    .addField("itemId", int.class)
                    .addField("itemOrder", int.class);

            // This lets the version-1 step run next, so a version-0 database gets both tables in
            // one call.
            oldVersion++;
        }
        if (oldVersion == 1) {
            schema.create("ProtectedChannel")
                    .addField("itemId", int.class)
                    .addField("itemOrder", int.class);
        }
    }

}
