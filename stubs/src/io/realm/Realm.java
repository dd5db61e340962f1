// Stands in for Realm Java's store (io.realm.Realm), which needs Realm's native Android core;
// this one keeps the objects in memory, one store for the whole process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every instance works on the same store: one list of objects per model class. Objects are kept
 * as they are handed in, so the stored object and the saved one are the same.
 */
public class Realm {

    private static final Map<Class<?>, List<?>> STORE = new HashMap<>();

    private boolean inTransaction;

    /**
     * The store lives in memory, so there is no file to set up.
     */
    public static void init(Context context) {
    }

    /**
     * Every configuration opens the one in-memory store.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>(table(clazz)));
    }

    /**
     * Stores the object in place of the stored one with the same primary key, or adds it when
     * there is none or the class has no primary key.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<E> table = table((Class<E>) object.getClass());
        Field primaryKey = primaryKey(object.getClass());
        if (primaryKey != null) {
            Object key = fieldValue(object, primaryKey.getName());
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(fieldValue(table.get(i), primaryKey.getName()), key)) {
                    table.set(i, object);
                    return object;
                }
            }
        }
        table.add(object);
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> table(Class<E> clazz) {
        return (List<E>) STORE.computeIfAbsent(clazz, key -> new ArrayList<>());
    }

    /**
     * Reads a field by its Java name, as queries and sorts name them.
     */
    static Object fieldValue(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'", e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }
}
