/*
 * Stand-in for Realm's object store (io.realm), which is not served here: a small working store with
 * only the members that the app calls. Every instance over one configuration shares the same objects,
 * which are written as JSON to the configuration's file in the app's files folder after each
 * transaction and read back from it when the app starts again.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Gson GSON = new Gson();
    private static final Map<File, Store> STORES = new HashMap<>();
    private static Context context;

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        File file = new File(context.getFilesDir(), configuration.getName());
        synchronized (STORES) {
            Store store = STORES.get(file);
            if (store == null) {
                store = new Store(file, configuration);
                STORES.put(file, store);
            }
            return new Realm(store);
        }
    }

    /**
     * Any thread may query here, while Realm confines an instance to the thread that opened it.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            return new RealmQuery<>(store.rows(clazz));
        }
    }

    /**
     * Replaces the stored object whose @PrimaryKey field holds the same value, or adds a copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // No write transaction is required here, and a class without a @PrimaryKey is simply
        // appended. Realm throws IllegalStateException outside a transaction and
        // IllegalArgumentException for a class with no primary key.
        E copy = copy(object);
        Field key = primaryKey(object.getClass());
        synchronized (store) {
            List<RealmObject> rows = store.rows(object.getClass());
            for (int i = 0; key != null && i < rows.size(); i++) {
                if (Objects.equals(read(copy, key.getName()), read(rows.get(i), key.getName()))) {
                    rows.set(i, copy);
                    return copy;
                }
            }
            rows.add(copy);
            return copy;
        }
    }

    /**
     * Detached copies that can be changed without touching the store.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /**
     * Keeps none of the transaction's writes when it throws.
     */
    public void executeTransaction(Transaction transaction) {
        // Only a RuntimeException rolls the writes back here, so an Error leaves them in memory,
        // unlike Realm, which cancels the transaction on any Throwable.
        synchronized (store) {
            JsonObject before = store.toJson();
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                store.load(before);
                throw e;
            }
            store.save();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Only marks this instance; queries and writes still work afterwards, unlike Realm, which
     * throws IllegalStateException on a closed instance.
     */
    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Reads a model field by its declared name.
     */
    static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass(), e);
        }
    }

    /**
     * The objects of one configuration, by class name, and the file that keeps them.
     */
    private static class Store {
        private final Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
        private final File file;
        private final long schemaVersion;

        Store(File file, RealmConfiguration configuration) {
            this.file = file;
            this.schemaVersion = configuration.getSchemaVersion();
            if (!file.exists()) {
                return;
            }
            try (Reader reader = new FileReader(file)) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                if (json.get("schemaVersion").getAsLong() == schemaVersion) {
                    load(json.getAsJsonObject("tables"));
                } else if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new IllegalStateException("Migration is needed for " + file);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }

        List<RealmObject> rows(Class<?> clazz) {
            List<RealmObject> rows = tables.get(clazz.getName());
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(clazz.getName(), rows);
            }
            return rows;
        }

        JsonObject toJson() {
            return GSON.toJsonTree(tables).getAsJsonObject();
        }

        void load(JsonObject json) {
            tables.clear();
            try {
                for (Map.Entry<String, JsonElement> table : json.entrySet()) {
                    List<RealmObject> rows = rows(Class.forName(table.getKey()));
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        rows.add((RealmObject) GSON.fromJson(row, Class.forName(table.getKey())));
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Unknown class in " + file, e);
            }
        }

        void save() {
            JsonObject json = new JsonObject();
            json.addProperty("schemaVersion", schemaVersion);
            json.add("tables", toJson());
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(json, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + file, e);
            }
        }
    }
}
