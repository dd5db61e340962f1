// Stands in for Realm Java's io.realm.RealmResults, whose store needs Realm's native Android core.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * The objects a query found, in store order until sorted.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }

    public E first() {
        return get(0);
    }

    /**
     * Returns the results ordered by the named field; a null value comes first in ascending order.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Comparable<Object>> values = Comparator.nullsFirst(Comparator.naturalOrder());
        Comparator<E> byField = Comparator.comparing(
                object -> (Comparable<Object>) Realm.fieldValue(object, fieldName), values);
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort(sortOrder == Sort.ASCENDING ? byField : byField.reversed());
        return sorted;
    }

    public void deleteAllFromRealm() {
        for (E object : this) {
            object.deleteFromRealm();
        }
        clear();
    }
}
