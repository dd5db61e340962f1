// Stands in for Realm Java's io.realm.RealmConfiguration, whose store needs Realm's native Android
// core.
package io.realm;

/**
 * The in-memory store has no file, no stored schema version and so nothing to migrate: the
 * settings are accepted and every configuration opens the same store.
 */
public class RealmConfiguration {

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
