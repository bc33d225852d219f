// Stand-in for the Realm database library: the objects of each class keyed by their @PrimaryKey field,
// held in memory and saved as JSON to a file in the app's files dir, with the schema version and schema.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RealmStore {
    static class Data {
        long version;
        LinkedHashMap<String, LinkedHashMap<String, String>> schema = new LinkedHashMap<>();
        LinkedHashMap<String, LinkedHashMap<String, JsonElement>> tables = new LinkedHashMap<>();
    }

    private static final Gson GSON = new Gson();
    private final File file;
    Data data;

    /**
     * Reads the file; a new store starts at the configured version, an older one is migrated.
     */
    RealmStore(File file, RealmConfiguration configuration) {
        this.file = file;
        data = read();
        if (data == null) {
            data = new Data();
            data.version = configuration.schemaVersion;
            save();
        } else if (data.version < configuration.schemaVersion) {
            if (configuration.migration != null)
                configuration.migration.migrate(new DynamicRealm(this), data.version, configuration.schemaVersion);
            data.version = configuration.schemaVersion;
            save();
        }
    }

    synchronized LinkedHashMap<String, JsonElement> table(String className) {
        if (!data.tables.containsKey(className))
            data.tables.put(className, new LinkedHashMap<>());
        return data.tables.get(className);
    }

    synchronized <E> List<E> all(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        // Realm gives live managed objects; these are detached copies, so edits reach the file
        // only through another put.
        for (JsonElement element : table(clazz.getSimpleName()).values())
            objects.add(GSON.fromJson(element, clazz));
        return objects;
    }

    synchronized void put(Object object) {
        table(object.getClass().getSimpleName()).put(key(object), GSON.toJsonTree(object));
    }

    synchronized void remove(Object object) {
        table(object.getClass().getSimpleName()).remove(key(object));
    }

    synchronized LinkedHashMap<String, LinkedHashMap<String, JsonElement>> copyTables() {
        LinkedHashMap<String, LinkedHashMap<String, JsonElement>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, LinkedHashMap<String, JsonElement>> entry : data.tables.entrySet())
            copy.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
        return copy;
    }

    synchronized void save() {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Data read() {
        if (!file.exists())
            return null;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The primary key value as text; an object of a class without one is keyed by its whole JSON.
     */
    private static String key(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
            for (Field field : c.getDeclaredFields())
                if (field.isAnnotationPresent(PrimaryKey.class))
                    return String.valueOf(fieldValue(object, field.getName()));
        // Realm rejects update writes for a class without a primary key; here such an object is
        // keyed by its JSON, so only an identical object replaces it.
        return GSON.toJson(object);
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getSimpleName());
    }
}
