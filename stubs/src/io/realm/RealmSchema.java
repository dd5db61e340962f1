// Stands in for Realm Java's io.realm.RealmSchema, whose store needs Realm's native Android core.
package io.realm;

/**
 * The classes of a Realm, as a migration sees them.
 */
public abstract class RealmSchema {
}
