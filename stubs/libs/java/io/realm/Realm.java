// Stand-in for Realm (io.realm.Realm): a process-local, in-memory object store. Stored objects are
// the live instances (a setter changes the stored data); queries match fields by reflection.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, List<RealmModel>> STORES = new HashMap<>();
    private static Context sContext;
    private static RealmConfiguration sDefaultConfig;

    final List<RealmModel> store;
    private boolean closed;

    private Realm(RealmConfiguration config) {
        synchronized (STORES) {
            List<RealmModel> objects = STORES.get(config.name);
            if (objects == null) {
                objects = new ArrayList<>();
                STORES.put(config.name, objects);
            }
            store = objects;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfig = configuration;
    }

    public static Realm getDefaultInstance() {
        if (sDefaultConfig == null) {
            if (sContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
            }
            sDefaultConfig = new RealmConfiguration.Builder().build();
        }
        return new Realm(sDefaultConfig);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
        return new RealmQuery<>(this, clazz);
    }

    /** Makes a new object with its no-argument constructor and stores it. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (store) {
            store.add(object);
        }
        return object;
    }

    /** Changes happen on the live objects, so a transaction only marks where they are made. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }
}
