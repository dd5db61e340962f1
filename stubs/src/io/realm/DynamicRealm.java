// Stands in for Realm Java's io.realm.DynamicRealm, whose store needs Realm's native Android core.
package io.realm;

/**
 * The untyped view of a Realm that a migration receives.
 */
public abstract class DynamicRealm {

    public abstract RealmSchema getSchema();
}
