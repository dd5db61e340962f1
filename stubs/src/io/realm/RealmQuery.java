// Stands in for Realm Java's io.realm.RealmQuery, whose store needs Realm's native Android core.
package io.realm;

import java.util.List;
import java.util.Objects;

/**
 * Starts with every stored object of one class; each condition drops the objects that fail it.
 */
public class RealmQuery<E extends RealmObject> {

    private final List<E> matches;

    RealmQuery(List<E> objects) {
        this.matches = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keepEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keepEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keepEqual(fieldName, value);
    }

    private RealmQuery<E> keepEqual(String fieldName, Object value) {
        matches.removeIf(object -> !Objects.equals(Realm.fieldValue(object, fieldName), value));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches);
    }

    /**
     * Runs at once, like findAll.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }
}
