// Stands in for Realm Java's io.realm.RealmMigration, whose store needs Realm's native Android core.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
