/*
 * Writes a store file holding only version 0 as default.realm in the app's files directory, then
 * reruns the application's start-up and asks the app manager for its database. It then parses the
 * same file back as JSON and checks that the version reached 2 and that the schema holds both
 * channel tables, with an item-order field on the protected one.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.dalnetro.iptv.app.IptvApplication;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A database kept by an older version is migrated when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {
    @Test
    public void olderStoreGetsBothChannelTablesOnStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File store = new File(app.getFilesDir(), "default.realm");
        // The file is written before onCreate, so start-up meets version 0, the state the
        // assertions expect to see raised to 2.
        Files.write(store.toPath(), "{\"version\":0}".getBytes(StandardCharsets.UTF_8));
        ((IptvApplication) app).onCreate();
        // Called only for its effect; the file is read after this call.
        co.dalnetro.iptv.app.AppManager.getInstance().getRealm();
        JsonObject stored = new JsonParser().parse(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(2, stored.get("version").getAsInt());
        JsonObject schema = stored.getAsJsonObject("schema");
        // The schema's text is the failure message, so a missing table shows what was stored.
        assertTrue(schema.toString(), schema.has("FavChannel") && schema.has("ProtectedChannel"));
        assertTrue(schema.getAsJsonObject("ProtectedChannel").has("itemOrder"));
    }
}
