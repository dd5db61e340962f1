// Stands in for Realm Java's io.realm.RealmObject, whose store needs Realm's native Android core.
package io.realm;

/**
 * Base class of the stored models.
 */
public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.table(getClass()).remove(this);
    }
}
